/*
 * A TextView that reacts to each press while enabled. It grows a translucent circle from the touch
 * point over 300 ms, up to the view's diagonal, then clears it. onTouchEvent drives the radius and
 * onDraw paints the circle over the text.
 */
package com.alvolia.lawyer.customer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点击时有水波纹扩散效果的按钮
 */
public class RippleView extends TextView {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x, y, radius;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33FFFFFF);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();
            // The end radius is the diagonal, so the circle covers the view from any touch point;
            // for example, 300×400 px gives 500.
            ValueAnimator animator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()));
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // On the last frame (fraction 1) the radius drops to 0, so the circle vanishes
                    // instead of staying drawn. A press during a running ripple starts a second
                    // animator writing the same fields.
                    radius = animation.getAnimatedFraction() < 1 ? (Float) animation.getAnimatedValue() : 0;
                    invalidate();
                }
            });
            animator.start();
        }
        // The ripple does not consume the event; super still handles press and click, so click
        // listeners fire as usual.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius > 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
