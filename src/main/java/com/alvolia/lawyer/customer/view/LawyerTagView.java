/*
 * Horizontal tag strip. On creation it inflates a layout and keeps that layout's inner llContent
 * container. initTagviews then turns a comma-separated string into up to three styled TextView
 * chips inside it, each built by getTagTextview from the view's own context and resources.
 */
package com.alvolia.lawyer.customer.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.utils.AllUtil;

public class LawyerTagView extends LinearLayout {
    private int clientFlag;
    View content;
    Context context;
    LinearLayout llContent;

    public LawyerTagView(Context context) {
        super(context);
        init(context);
    }

    public LawyerTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public LawyerTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * The layout is inflated with a null parent, so its root layout params are not applied, and
     * the inflated tree becomes this view's child. Every constructor calls this, so llContent is
     * set before initTagviews can run.
     */
    public void init(Context context) {
        this.context = context;
        content = LayoutInflater.from(context).inflate(R.layout.view_lawyer_tag, null);
        llContent = (LinearLayout) content.findViewById(R.id.llContent);
        addView(content);
    }

    public TextView getTagTextview(String text) {
        // The same pixel size serves as the right margin between chips and as the inner padding on
        // all sides.
        int size5 = getResources().getDimensionPixelOffset(R.dimen.nSize5);
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, size5, 0);
        tv.setLayoutParams(params);
        tv.setPadding(size5, size5, size5, size5);
        tv.setBackgroundResource(R.drawable.whilegray);
        tv.setTextColor(getResources().getColor(R.color.txt_black));
        tv.setText(text);
        return tv;
    }

    /**
     * Example: "a,b,c,d" clears the old chips and shows a, b and c. Input that fails
     * AllUtil.matchString leaves the existing chips untouched. String.split drops trailing empty
     * parts, so "a,b," gives two chips.
     */
    public void initTagviews(String data) {
        if (AllUtil.matchString(data)) {
            String[] array;
            array = data.split(",");
            if (AllUtil.isObjectNotNull(array) && array.length > 0) {
                llContent.removeAllViewsInLayout();
                for (int i = 0; i < array.length; i++) {
                    if (i < 3) {
                        String tag = array[i];
                        llContent.addView(getTagTextview(tag));
                    }

                }
            }
        }
    }

}
