/*
 * Draws a solid colour band beside each RecyclerView row. getItemOffsets reserves dividerHeight
 * pixels after every item, and onDraw paints a rectangle of that size into the gap for each
 * attached child, so both methods must use the same edge.
 */
package com.alvolia.lawyer.customer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private int orientation;
    private int dividerHeight;
    private Paint paint = new Paint();

    /**
     * @param orientation   LinearLayoutManager.HORIZONTAL：横线（项的下方）；VERTICAL：竖线（项的右侧）
     * @param dividerHeight 分割线宽度(px)
     * @param dividerColor  分割线颜色
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // HORIZONTAL means a horizontal line, so the space goes below the item; any other value
        // puts it on the right. For example, dividerHeight 2 gives Rect(0,0,0,2) or Rect(0,0,2,0).
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Visits only the children currently attached. onDraw paints before the items draw, so the
        // band shows only in the reserved gap.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerHeight, child.getBottom(), paint);
            }
        }
    }
}
