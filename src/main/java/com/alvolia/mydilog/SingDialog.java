/*
 * Shows a single-button dialog whose body is rendered from HTML and whose button text and color
 * come from the constructor. Views are created in onCreate, so content set earlier is stored and
 * applied there. Tapping the button calls the SingerDilog listener and then dismisses the dialog.
 */
package com.alvolia.mydilog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class SingDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String strContent;
    private String strOk = "我知道了";
    private int strOkColor = 0;
    private SingerDilog baseListener;

    public SingDialog(Context context, SingerDilog baseListener, String strContent, String strOk, int strOkColor) {
        super(context, R.style.basedialog);
        this.baseListener = baseListener;
        this.context = context;
        this.strContent = strContent;
        this.strOk = strOk;
        this.strOkColor = strOkColor;

    }

    /**
     * Leaves strOkColor at 0, so onCreate substitutes the default button color.
     */
    public SingDialog(Context context, SingerDilog baseListener, String strContent, String strOk) {
        super(context, R.style.basedialog);
        this.baseListener = baseListener;
        this.context = context;
        this.strContent = strContent;
        this.strOk = strOk;
    }

    public TextView tvDialogContentContent, tvOk;

    /**
     * Before onCreate the view is still null, so the text is only stored and shown once the dialog
     * is created. After that it is re-rendered at once.
     */
    public void setStrContent(String strContent) {
        this.strContent = strContent;
        if (tvDialogContentContent != null)
            tvDialogContentContent.setText(Html.fromHtml(strContent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //不显示标题栏
        View view = LayoutInflater.from(context).inflate(R.layout.singerdialog_layout, null);
        setContentView(view);
        // 0 means no color was given, and an explicit 0 is treated the same way, so fully
        // transparent text cannot be chosen. 0xff106198 is an opaque ARGB value.
        if (strOkColor == 0) {
            strOkColor = 0xff106198;
        }
        tvDialogContentContent = (TextView) findViewById(R.id.tvDialogContent);
        tvDialogContentContent.setText(Html.fromHtml(strContent));
        tvOk = (TextView) findViewById(R.id.tvOk);
        tvOk.setOnClickListener(this);
        tvOk.setText(strOk);
        tvOk.setTextColor(strOkColor);
        // A transparent window background means only the inflated layout's own drawing is visible,
        // not the default window frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View view) {
        // The listener must be non-null. It runs before dismiss, so it sees the dialog still
        // showing.
        if (view.getId() == R.id.tvOk) {
            baseListener.onOk();
            dismiss();
        }
    }

    public interface SingerDilog {
        void onOk();
    }
}
