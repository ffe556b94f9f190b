/*
 * Renders one step of a case progress timeline from a CaseProgressModel: title, date, an optional
 * picture, connector lines around the step marker, and a marker style for the current step. init
 * resets every visibility it touches before applying the position rules, so an instance can be
 * reused for another step. QiYeCaseItemView_ fills the child fields after inflation, so init needs
 * an instance built through that class.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.CaseProgressModel;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;

import java.text.SimpleDateFormat;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.qiyecase_item)
public class QiYeCaseItemView extends LinearLayout {
    Context context;
    @ViewById
    LinearLayout llMain;
    @ViewById
    ImageView lineTop;
    @ViewById
    ImageView imgCircle;
    @ViewById
    ImageView lineBottom;
    @ViewById
    ImageView imgPic;
    @ViewById
    ImageView lineFirst;
    @ViewById
    TextView tvTitle;
    @ViewById
    TextView tvTime;
    @ViewById
    TextView tvAddProgress;

    private CaseProgressModel model;


    public QiYeCaseItemView(Context context) {
        super(context);
        this.context = context;
    }

    public QiYeCaseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public QiYeCaseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void init(int pos, boolean isBottom, CaseProgressModel model) {
        this.model = model;
        //初始化 各控件显示状态
        lineTop.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        tvAddProgress.setVisibility(GONE);
        lineFirst.setVisibility(GONE);
        llMain.setVisibility(VISIBLE);
        // INVISIBLE keeps the line's space in layout; in a three-step list, position 0 hides the
        // top line, the step passed with isBottom hides the bottom one, and a lone step hides
        // both.
        if (pos == 0) {
            lineTop.setVisibility(View.INVISIBLE);
        }
        if (isBottom) {
            lineBottom.setVisibility(View.INVISIBLE);
        }
        tvTitle.setText(AllUtil.getSelfValue(model.getTitle()));
        tvTime.setText(AllUtil.getSelfValue(getDateTime(model.getBusi_node_time())));
        String imgUrl = model.getImg();
        // The picture is loaded and shown only when AllUtil.matchString accepts the URL; otherwise
        // the image view is removed from layout.
        if (AllUtil.matchString(imgUrl)) {
            GlideUtil.displayImage(context, imgUrl, imgPic);
            imgPic.setVisibility(VISIBLE);
        } else {
            imgPic.setVisibility(GONE);
        }
        if (model.isCurrentStep()) {
            imgCircle.setBackgroundResource(R.drawable.casecircle_select);
        } else {
            imgCircle.setBackgroundResource(R.drawable.casecircle);
        }
    }

    private void setImgPic(){
        
    }

    /**
     * Formats a millisecond epoch value as year-month-day in the default time zone (0 gives
     * 1970-01-01 in UTC) and logs it before returning.
     */
    public String getDateTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(timestamp);
        AllUtil.printMsg("时间==" + time);
        return time;
    }

}
