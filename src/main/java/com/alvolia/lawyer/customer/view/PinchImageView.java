/*
 * Image view whose matrix is changed by pinch and drag gestures. Each touch goes to both
 * detectors, and either gesture first switches the view to matrix scaling. The switch copies the
 * matrix the current scale type produced, so the image does not jump.
 */
package com.alvolia.lawyer.customer.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动的图片
 */
public class PinchImageView extends ImageView {
    private Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector dragDetector;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startMatrix();
                // Applies the step since the last event around the pinch focus; factor 1.1 at
                // (100, 200) enlarges the image by 10% about that point.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startMatrix();
                // Distances run from the previous event to the current one, so negating them moves
                // the image with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** 从当前显示位置开始用矩阵变换 */
    private void startMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            // Copied before switching type, while getImageMatrix still reflects the old scale
            // type.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        dragDetector.onTouchEvent(event);
        // Returning true keeps later events of the gesture coming to this view.
        return true;
    }
}
