/*
 * Shows a confirm dialog with an HTML-rendered message and left and right buttons; each button
 * reports to a BaseListener and then dismisses the dialog. Constructors set the message,
 * optionally the button labels, and optionally the right button color. The shortest constructor
 * keeps the default labels, and a right color left at 0 is swapped for a grey in onCreate. Content
 * set before the dialog is created is stored and applied when onCreate builds the views.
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

public class TwoButtonDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String strContent;
    private String strLeft = "取消";
    private String strRight = "确定";
    private int rightColor = 0;
    private BaseListener baseListener;

    /**
     * Keeps the default labels and a right-button color of 0.
     */
    public TwoButtonDialog(Context context, BaseListener baseListener, String str_contentText) {
        super(context, R.style.basedialog);
        this.baseListener = baseListener;
        this.context = context;
        strContent = str_contentText;
    }

    /**
     * Labels are used as given; passing null shows an empty button text.
     */
    public TwoButtonDialog(Context context, BaseListener baseListener, String str_contentText, String left, String right) {
        super(context, R.style.basedialog);
        this.baseListener = baseListener;
        this.context = context;
        strContent = str_contentText;
        this.strLeft = left;
        this.strRight = right;
    }

    public TwoButtonDialog(Context context, BaseListener baseListener, String str_contentText, String left, String right, int rightColor) {
        super(context, R.style.basedialog);
        this.baseListener = baseListener;
        this.context = context;
        strContent = str_contentText;
        this.strLeft = left;
        this.strRight = right;
        this.rightColor = rightColor;
    }

    public TextView tvDialogContentContent, tvDialogLeft, tvDialogRight;

    /**
     * Before onCreate this only stores the text; once the views exist it also re-renders it as
     * HTML.
     */
    public void setStrContent(String strContent) {
        this.strContent = strContent;
        if (tvDialogContentContent != null)
            tvDialogContentContent.setText(Html.fromHtml(strContent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView below, otherwise the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //不显示标题栏
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        setContentView(view);
        // An explicit 0 is also treated as unset, giving the opaque grey 0xff666666. The left
        // button keeps the layout's text color.
        if (rightColor == 0)
            rightColor = 0xff666666;
        tvDialogContentContent = (TextView) findViewById(R.id.tvDialogContent);
        tvDialogContentContent.setText(Html.fromHtml(strContent));
        tvDialogLeft = (TextView) findViewById(R.id.tvDialogLeft);
        tvDialogLeft.setOnClickListener(this);
        tvDialogLeft.setText(strLeft);
        tvDialogRight = (TextView) findViewById(R.id.tvDialogRight);
        tvDialogRight.setText(strRight);
        tvDialogRight.setTextColor(rightColor);
        tvDialogRight.setOnClickListener(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View view) {
        // Clicks on other views do nothing. For the two buttons the callback runs first and the
        // dialog is dismissed after it returns, so the listener must not be null.
        if (view.getId() == R.id.tvDialogLeft) {
            baseListener.onLeft();
            dismiss();
        } else if (view.getId() == R.id.tvDialogRight) {
            baseListener.onRight();
            dismiss();
        }
    }

    public interface BaseListener {
        void onLeft();

        void onRight();
    }


}
