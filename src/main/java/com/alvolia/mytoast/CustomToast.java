/*
 * Shows toasts with a custom layout of an icon and a message, placed a third of the screen height
 * below the top. One Toast and its views are kept in static fields. They are built lazily on first
 * use from the application context and reused by every later call, which only swaps the text, icon
 * and duration.
 */
package com.alvolia.mytoast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast {
    public static Toast toast;
    private static ImageView mImageView;
    private static TextView mTextView;

    private static void setToast(Context context) {
        // The application context keeps the static toast from holding on to an activity.
        context = context.getApplicationContext();
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.mytoast_layout, null);
        mTextView = (TextView) toastRoot.findViewById(R.id.tvToastMsg);
        mImageView = (ImageView) toastRoot.findViewById(R.id.imgToast);
        toast = new Toast(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // Example: a default display 1920 pixels tall gives a y offset of 640 from the top.
        toast.setGravity(Gravity.TOP, 0, height / 3);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastRoot);
    }


    public static void showErrorToast(Context context, String msg, int time) {
        setToast(context, msg, R.drawable.common_toast_icon_info, time);
    }

    public static void showRightToast(Context context, String msg, int time) {
        setToast(context, msg, R.drawable.common_toast_right, time);
    }


    private static void setToast(Context context, String msg, int res, int time) {
        // Built only once; later calls reuse the same views, so showing again replaces the content
        // of the shared toast.
        if (toast == null) {
            setToast(context);
        }
        if (mImageView != null) {
            mImageView.setBackgroundResource(0);
        }

        mTextView.setText(msg);
        mImageView.setBackgroundResource(res);
        // The LENGTH_LONG set at build time is overridden here by each caller's duration.
        toast.setDuration(time);
        toast.show();
    }

}
