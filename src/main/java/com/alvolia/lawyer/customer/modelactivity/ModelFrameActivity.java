/*
 * Base screen for Fragment pages. It lays its own frame (title bar, back button, loading overlay)
 * over the page, and each subclass layout goes into the frame's content area. A broadcast on
 * Config.PROGRESS shows or hides the overlay. onResume and onPause track whether the screen is in
 * front, so that only the visible screen raises the overlay.
 */
package com.alvolia.lawyer.customer.modelactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.lawyer.customer.view.MarqueeText;

/**
 * 带 Fragment 的页面基类：同 ModelActivity（标题栏、返回、加载中遮罩）
 */
public class ModelFrameActivity extends AbstractAsyncFramtActivity {
    /** 容器 */
    private RelativeLayout layoutContent;
    /**
     * The loading overlay that the progress broadcast shows and hides.
     */
    private RelativeLayout relativeLoaind;
    /**
     * True between onResume and onPause, which the broadcast receiver reads to decide whether it
     * may show the overlay.
     */
    private boolean IsFront;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame must go in through super, because the overridden setContentView adds to
        // layoutContent, which is still null at this point.
        super.setContentView(R.layout.model_layout);
        layoutContent = (RelativeLayout) findViewById(R.id.layoutContent);
        relativeLoaind = (RelativeLayout) findViewById(R.id.relativeLayout);
        findViewById(R.id.btnModelBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The receiver is registered here and unregistered in onDestroy, so each screen gets
        // progress broadcasts for its whole life.
        registerReceiver(broadcastReceiver, new IntentFilter(Config.PROGRESS));
    }

    @Override
    public void setContentView(int layoutResID) {
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // A subclass layout is inflated into the frame's content area at full size rather than
        // replacing the frame.
        layoutContent.addView(View.inflate(this, layoutResID, null), rl);
    }

    protected void setTitle(String title) {
        MarqueeText txtHeadline = (MarqueeText) findViewById(R.id.txtHeadline);
        txtHeadline.setText(title);
        txtHeadline.startMarquee(6);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IsFront = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        IsFront = true;
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A hide (state false or missing) always applies, while a show applies only to the
            // screen in front. For example, state=true reaching a paused screen is ignored.
            if (IsFront || !intent.getBooleanExtra("state", false)) {
                relativeLoaind.setVisibility(intent.getBooleanExtra("state", false) ? View.VISIBLE : View.GONE);
            }
        }
    };
}
