/*
 * A two-type list where the top question uses item_ask_free_detail and each reply uses
 * item_ask_free_detail_reply. The layout is picked from each AskDetailModel's item type. One
 * convert binds both types, so both layouts must hold tvName, tvTime, tvContent and imgHead.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.AskDetailModel;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FreeAskDetailAdapter extends BaseMultiItemQuickAdapter<AskDetailModel, BaseViewHolder> {
    /**
     * Set from the constructor argument and shadows the base adapter's mContext, so avatar loads
     * use this passed context.
     */
    Context mContext;
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public FreeAskDetailAdapter(Context context, List data) {
        super(data);
        mContext = context;
        // 设置对应布局
        addItemType(AskDetailModel.TOP_ITEM, R.layout.item_ask_free_detail);
        addItemType(AskDetailModel.REPLY_ITEM, R.layout.item_ask_free_detail_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskDetailModel item) {
        // Name and photo come from ref_users, so every item needs a non-null ref_users.
        helper.setText(R.id.tvName, item.getRef_users().getNick_name());
        helper.setText(R.id.tvTime, df.format(new Date(item.getCreate_time())));
        helper.setText(R.id.tvContent, item.getContent());
        GlideUtil.displayImage_circle(mContext, item.getRef_users().getPhoto_img(),
                (ImageView) helper.getView(R.id.imgHead));

        // Avatar taps go to the adapter's child-click listener for both row types.
        helper.addOnClickListener(R.id.imgHead);

    }
}
