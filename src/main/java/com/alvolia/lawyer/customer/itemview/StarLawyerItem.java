/*
 * A list row for one lawyer: a round photo, the name, the city (shown in the view named tvTel) and
 * a row of tag labels. The StarLawyerItem_ subclass binds the views after inflation, so init and
 * initLablesView need an inflated instance from its build methods.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_starlawyer)
public class StarLawyerItem extends RelativeLayout {
    @ViewById
    TextView tvName;
    @ViewById
    TextView tvTel;
    @ViewById
    ImageView imgPic;
    @ViewById
    LabelsView labels;
    Context context;

    public StarLawyerItem(Context context) {
        super(context);
        this.context = context;
    }

    public StarLawyerItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public StarLawyerItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Labels come straight from item.getListTag(); the photo is loaded through GlideUtil as a
     * circle, using the context saved by the constructor.
     */
    public void init(LawyerModel item) {
        GlideUtil.displayImage_circle(context,
                item.getPhoto_img()
                , imgPic);
        tvName.setText(AllUtil.getSelfValue(item.getName()));
        tvTel.setText(AllUtil.getSelfValue(item.getCity()));
        labels.setLabels(item.getListTag());
    }

    /**
     * Splits a comma-separated string and keeps at most the first three parts; for example,
     * "a,b,c,d" shows a, b and c. If matchString rejects the input, the labels stay as they were.
     */
    public void initLablesView(String data) {
        if (AllUtil.matchString(data)) {
            String[] array = data.split(",");
            if (AllUtil.isObjectNotNull(array) && array.length > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < array.length; i++) {
                    if (i < 3) {
                        list.add(array[i]);
                    }
                }
                labels.setLabels(list);
            }
        }
    }
}
