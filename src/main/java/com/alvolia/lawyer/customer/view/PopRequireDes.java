/*
 * Plain text popup. The constructor sizes it to half the window width with a height that wraps its
 * content, inflates a layout holding one TextView and sets the animation style. setContentText
 * then writes text into that TextView. Unlike the case type popups, it does not change the
 * activity window's alpha when shown or dismissed.
 */
package com.alvolia.lawyer.customer.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.GetWindowSize;

import java.util.List;

public class PopRequireDes extends PopupWindow {
    private View view;
    private Context context;
    private GetWindowSize getWindowSize;
    private TextView tvText;
    int scw;
    private List<CaseTypeModel> list;
    private String strContent;

    public PopRequireDes(Context context) {
        this.context = context;
        if (getWindowSize == null) {
            getWindowSize = new GetWindowSize(context);
            // Integer half: a 1080 px window gives a 540 px wide popup.
            scw = (getWindowSize.getWindowWidth() / 2);
        }
        findView();
        setAnimationStyle(R.style.popwin_anim_style);
    }

    private void findView() {
        view = LayoutInflater.from(context).inflate(R.layout.view_pop_require_des, null);
        tvText = (TextView) view.findViewById(R.id.tvText);
        setContentView(view);
        setWidth(scw);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }
    /**
     * The text goes through AllUtil.getSelfValue before display. tvText is assigned during
     * construction, so the check passes for any constructed instance.
     */
    public void setContentText(String content){
        strContent=content;
        if (AllUtil.isObjectNotNull(tvText)){
            tvText.setText(AllUtil.getSelfValue(content));
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        if (AllUtil.isObjectNotNull(view)) {
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);

        if (AllUtil.isObjectNotNull(view)) {
        }
    }

}
