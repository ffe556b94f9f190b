/*
 * Stand-in for the StepView library's FlowViewHorizontal (com.xyz.step.FlowViewHorizontal): a horizontal step
 * indicator. setProgress(progress, totalStep, titles, times) shows one cell per step - its number, title and time -
 * and marks the first `progress` steps as reached (selected, highlighted).
 * The library is not served here; this stand-in has only the members the app calls.
 */
package com.xyz.step;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FlowViewHorizontal extends LinearLayout {
    private static final int REACHED_COLOR = Color.rgb(47, 223, 189);
    private static final int UNREACHED_COLOR = Color.rgb(153, 153, 153);

    public FlowViewHorizontal(Context context) {
        this(context, null);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setProgress(int progress, int totalStep, String[] titles, String[] times) {
        removeAllViews();
        for (int i = 0; i < totalStep; i++) {
            StringBuilder text = new StringBuilder().append(i + 1);
            if (titles != null && i < titles.length && titles[i] != null) {
                text.append('\n').append(titles[i]);
            }
            if (times != null && i < times.length && times[i] != null) {
                text.append('\n').append(times[i]);
            }
            TextView step = new TextView(getContext());
            step.setGravity(Gravity.CENTER);
            step.setText(text);
            step.setSelected(i < progress);
            step.setTextColor(i < progress ? REACHED_COLOR : UNREACHED_COLOR);
            addView(step, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
