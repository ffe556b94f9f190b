/*
 * Builds a full-width dialog in code, anchored to the bottom, with three stacked text rows.
 * Tapping any row dismisses it. The first two rows forward to the listener's takePic or selectPic,
 * and the third only closes.
 */
package com.alvolia.lawyer.customer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.i.SelectImageListener;

/**
 * 底部弹框：拍照 / 从相册选择 / 取消
 */
public class SelectImageDialog extends Dialog implements View.OnClickListener {
    private SelectImageListener listener;
    private TextView tvTakePic, tvSelectPic;

    public SelectImageDialog(Context context, SelectImageListener listener) {
        super(context);
        this.listener = listener;
        // Must run before setContentView, because Android rejects feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        tvTakePic = addItem(layout, "拍照");
        tvSelectPic = addItem(layout, "从相册选择");
        addItem(layout, "取消");
        setContentView(layout);
        // Window settings follow setContentView. MATCH_PARENT stretches the sheet across the
        // screen, and WRAP_CONTENT keeps it only as tall as the rows.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView addItem(LinearLayout layout, String text) {
        // 15 dp converted to pixels, applied top and bottom; for example, density 2.0 gives 30 px.
        int padding = (int) (15 * getContext().getResources().getDisplayMetrics().density);
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, padding, 0, padding);
        tv.setOnClickListener(this);
        layout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback runs. The cancel row matches neither field, so for it
        // nothing beyond the dismiss happens.
        dismiss();
        if (v == tvTakePic) {
            listener.takePic();
        } else if (v == tvSelectPic) {
            listener.selectPic();
        }
    }
}
