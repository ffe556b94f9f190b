/*
 * A RecyclerView that can draw a vertical-list divider between items on request and otherwise
 * behaves like the platform widget.
 */
package com.alvolia.brvahlib.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView，可加分割线
 */
public class MyRecycleview extends RecyclerView {

    public MyRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 列表项之间加分割线 */
    public void setDivider() {
        // Each call adds one more decoration.
        addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }
}
