/*
 * Base screen that wraps each subclass's layout in a shared frame with a header, a back button and
 * a loading overlay. onCreate installs model_layout through the superclass's setContentView. The
 * overridden setContentView variants then place subclass content inside layoutContent, so
 * subclasses must call setContentView after super.onCreate. A receiver registered in onCreate
 * listens for the progress broadcast sent by showLoadingProgressDialog and dismissProgressDialog
 * and shows or hides the overlay. A show request is honoured only while the screen is in front,
 * and a hide request always. The receiver is unregistered in onDestroy.
 */
package com.alvolia.lawyer.customer.modelactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.view.MarqueeText;

public class ModelActivity extends AbstractAsyncActivity {
    /** 容器 */
    private RelativeLayout layoutContent;
    protected Button btnBack;
    private ImageView imgGuide;
    private RelativeLayout relativeLoaind;
    protected RelativeLayout headLayout;
    /**
     * Set true in onResume and false in onPause; the receiver reads it to decide whether a show
     * request applies to this screen.
     */
    private boolean IsFront;

    /**
     * Handles only the back button in the frame, which closes the screen; other ids fall through
     * and do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnModelBack:
                    finish();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Returns the process-wide AppContext singleton rather than this activity.
     */
    public AppContext getAppContext() {
        return AppContext.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass method directly, because the overrides below add into
        // layoutContent, which is still null at this point.
        super.setContentView(R.layout.model_layout);
        // Must run before initView, which sets the listener on btnBack and would fail while it is
        // null.
        findView();
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The subclass layout is inflated with no parent and added to fill layoutContent in both
        // width and height.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutContent.addView(View.inflate(this, layoutResID, null), rl);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // A null view is skipped without error, so the content area stays empty.
        if (view != null)
            layoutContent.addView(view, params);
    }

    @Override
    public void setContentView(View view) {
        // Passes match-parent LinearLayout params into the RelativeLayout container; only the
        // width and height carry meaning here.
        setContentView(
                view,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void findView() {
        layoutContent = (RelativeLayout) findViewById(R.id.layoutContent);
        btnBack = (Button) findViewById(R.id.btnModelBack);
        // This is the loading overlay that the broadcast receiver shows and hides.
        relativeLoaind = (RelativeLayout) findViewById(R.id.relativeLayout);
        headLayout = (RelativeLayout) findViewById(R.id.headLayout);
    }

    private void initView() {
        btnBack.setOnClickListener(clickListener);
        // Registers the receiver once per onCreate; onDestroy unregisters it, and the two calls
        // must stay paired.
        registerBroad();
    }

    private void registerBroad() {
        IntentFilter filter = new IntentFilter("com.alvolia.lawyer.customer.broadcast.progress");
        registerReceiver(broadcastReceiver, filter);
    }

    protected void setTitle(String title) {
        // Looks the header text up on each call, so it only works after onCreate has installed
        // model_layout.
        MarqueeText txtHeadline = (MarqueeText) findViewById(R.id.txtHeadline);
        txtHeadline.setText(title);
        txtHeadline.startMarquee(6);
    }

    /**
     *
     * @param animation
     *            是否带有动画，true为有动画，false为没有动画
     */
    public void hideTitle(Boolean animation) {
        final View view = findViewById(R.id.includeHead);
        if (animation) {
            // Measuring with UNSPECIFIED gives the header its natural height even before layout
            // has run, so the slide distance is known at once.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
            // Slides the header up by its own height; a header measured at 48 px moves from y 0 to
            // y -48 over 800 ms after a 300 ms delay.
            TranslateAnimation mAnimation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0.0f,
                    Animation.ABSOLUTE, 0.0f,
                    Animation.ABSOLUTE, 0.0f,
                    Animation.ABSOLUTE, -view.getMeasuredHeight());
            mAnimation.setDuration(800);
            mAnimation.setStartOffset(300);
            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A TranslateAnimation only moves the drawing, not the layout, so the view is
                    // set to GONE at the end to free its space and keep it from snapping back.
                    view.setVisibility(View.GONE);
                }
            });
            view.startAnimation(mAnimation);
        } else
            view.setVisibility(View.GONE);
    }

    public void showTitle() {
        // Shows the header at once with no animation, whether or not it was hidden with one.
        findViewById(R.id.includeHead).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When a guide image is visible, Back clicks it, closes the screen and consumes the
            // key instead of using the default Back handling.
            if (imgGuide != null && imgGuide.getVisibility() == View.VISIBLE) {
                imgGuide.performClick();
                finish();
                result = true;
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else
            result = super.onKeyDown(keyCode, event);
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initView registered, so it stops getting broadcasts after
        // the screen is gone.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        IsFront = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        IsFront = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts when this screen is in front or the request is a hide. If screen A opens B and
            // B broadcasts true, A's overlay stays hidden and B's shows. A later false hides both.
            if (intent.getAction().equals("com.alvolia.lawyer.customer.broadcast.progress") && (IsFront || !intent.getExtras().getBoolean("state"))) {
                if (intent.getExtras().getBoolean("state"))
                    relativeLoaind.setVisibility(View.VISIBLE);
                else
                    relativeLoaind.setVisibility(View.GONE);
            }
        }
    };
}
