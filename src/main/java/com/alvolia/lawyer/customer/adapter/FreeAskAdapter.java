/*
 * Binds each AskModel into a question row: name, reply count, time, content and a circular avatar.
 */
package com.alvolia.lawyer.customer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.AskModel;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;

import java.util.List;

public class FreeAskAdapter extends BaseQuickAdapter<AskModel, BaseViewHolder> {

    public FreeAskAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskModel item) {
        helper.setText(R.id.tvName, item.getName());
        // The count is turned into a string first, because an int passed to setText would be taken
        // as a string resource id.
        helper.setText(R.id.tvReplyCount, "" + item.getReplyCount());
        helper.setText(R.id.tvTime, item.getTime());
        helper.setText(R.id.tvContent, item.getContent());
        GlideUtil.displayImage_circle(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.imgHead));
    }
}
