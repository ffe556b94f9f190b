/*
 * Binds paid-ask option entries to item_personal_case_item rows. Each row shows a title, a
 * description, a recommendation badge shown only when isRecomand is true, and a logo loaded from a
 * resource id.
 */
package com.alvolia.lawyer.customer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.PayAskTypeModel;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;

import java.util.List;

public class PayAskTypeAdapter extends BaseQuickAdapter<PayAskTypeModel, BaseViewHolder> {

    public PayAskTypeAdapter(List data) {
        super(R.layout.item_personal_case_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayAskTypeModel item) {

        // The calls are chained because each BaseViewHolder setter returns the holder. The badge's
        // visibility is set on every bind, so a recycled row never keeps another item's badge.
        helper.setText(R.id.tvName,item.getTitle())
        .setText(R.id.tvDes,item.getDes())
        .setVisible(R.id.tvRecomand,item.isRecomand());

        // getResId supplies a resource id, not a URL, and GlideUtil.displayImage loads it.
        GlideUtil.displayImage(mContext,item.getResId(),(ImageView)helper.getView(R.id.logo));

    }
}
