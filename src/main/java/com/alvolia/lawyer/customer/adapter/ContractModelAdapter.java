/*
 * Shows contract template cards with a title, a price prefixed with ￥ and a preview image, and
 * hides the edit button on every row.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.ContractDataModel;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;

import java.util.List;

public class ContractModelAdapter extends BaseQuickAdapter<ContractDataModel, BaseViewHolder> {

    public ContractModelAdapter(Context context, List data) {
        super(R.layout.item_contractmodel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractDataModel item) {
        helper.setText(R.id.tvName, item.getTitle());
        helper.setText(R.id.tvPrice, "￥" + item.getMoney());
        if (AllUtil.matchString(item.getPreview())) {
            GlideUtil.displayImage(mContext, item.getPreview(), (ImageView) helper.getView(R.id.img));
        } else {
            // Clears the image view when there is no preview, so a reused row does not keep
            // showing the previous item's picture.
            Glide.clear((ImageView) helper.getView(R.id.img));
        }
        // Hidden on every row here.
        helper.getView(R.id.tvEdit).setVisibility(View.GONE);
    }

}
