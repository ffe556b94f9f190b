/*
 * Renders lawyer replies with the item_ask_free_detail_reply layout: name, formatted creation
 * time, content and a circular photo. Taps on the photo and on llConnect go to the adapter's
 * child-click listener.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.LayAnswerModel;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AskLawyerAnserAdapter extends BaseQuickAdapter<LayAnswerModel, BaseViewHolder> {
    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Set from the constructor argument. It shadows the base adapter's mContext, so the photo load
     * below uses this passed context.
     */
    private Context mContext;
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public AskLawyerAnserAdapter(Context context, List data) {
        super(R.layout.item_ask_free_detail_reply, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LayAnswerModel item) {
        helper.setText(R.id.tvName, item.getLawyer_name());
        // The time is shown as yyyy-MM-dd HH:mm:ss using df, which formats in the device's default
        // time zone.
        helper.setText(R.id.tvTime, df.format(new Date(item.getCreate_time())));
        helper.setText(R.id.tvContent, item.getContent());
        GlideUtil.displayImage_circle(mContext, item.getLawyer_photo(), (ImageView) helper.getView(R.id.imgHead));
        helper.addOnClickListener(R.id.imgHead).addOnClickListener(R.id.llConnect);

    }
}
