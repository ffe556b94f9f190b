/*
 * Shows a grid of picked images where the first cell acts as the add button. Position 0 shows the
 * launcher icon with no delete button. Every other position loads its item's URL and sends delete
 * taps to the adapter's child-click listener. setWidth optionally makes cells square.
 */
package com.alvolia.lawyer.customer.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.ImageModel;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;

import java.util.List;

public class AddImageAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {
    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public AddImageAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ImageModel item) {
        ImageView img = ((ImageView) helper.getView(R.id.img));
        // A width of 0, the default, keeps the layout's size; e.g. 200 makes the image 200 x 200.
        // The cast needs the image's parent to be a RelativeLayout.
        if (width > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
            params.width = width;
            params.height = width;
        }
        // The item at position 0 is never read, so its data does not matter.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.imgDelete, false);
            helper.setImageResource(R.id.img, R.mipmap.ic_launcher);
        } else {
            GlideUtil.displayImage(mContext, item.getImgUrl(), img);
            helper.setVisible(R.id.imgDelete, true);
            helper.addOnClickListener(R.id.imgDelete);
        }

    }
}
