/*
 * Binds lawyer records to item_starlawyer rows showing the name, the city, a circular photo and
 * the lawyer's tags as labels.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;

import java.util.List;

public class LawyersAdapter extends BaseQuickAdapter<LawyerModel,BaseViewHolder> {

    Context context;
    public LawyersAdapter(Context context,List<LawyerModel> data) {
        super(R.layout.item_starlawyer,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerModel item) {

        helper.setText(R.id.tvName,item.getName());
        // The city goes into the view with id tvTel, an id shared by the item_starlawyer layout.
        helper.setText(R.id.tvTel,item.getCity());
        // The photo is loaded through the base adapter's mContext.
        GlideUtil.displayImage_circle(mContext, item.getPhoto_img(), (ImageView) helper.getView(R.id.imgPic));
        final LabelsView labels= helper.getView(R.id.labels);
        // Labels are set on every bind, so a recycled row is rebound to this lawyer's tag list.
        labels.setLabels(item.getListTag());
    }
}
