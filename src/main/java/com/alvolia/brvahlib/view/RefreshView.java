/*
 * Wraps a pull-to-refresh layout around one list that it creates itself, so callers set the layout
 * manager, adapter, listeners, divider and padding through this view. The adapter given to
 * setAdapter is kept in a field. The click, child-click and empty-view methods all forward to that
 * adapter, so setAdapter must run before them. The pull gesture stays off until a refresh listener
 * is set.
 */
package com.alvolia.brvahlib.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 下拉刷新列表：SwipeRefreshLayout + RecyclerView
 */
public class RefreshView extends SwipeRefreshLayout {
    private MyRecycleview recyclerView;
    private BaseQuickAdapter adapter;

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is built with no attributes, so XML attributes on this view style the refresh
        // layout, not the list.
        recyclerView = new MyRecycleview(context, null);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setEnabled(false);// 设置刷新监听后才能下拉
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /** 须在 setAdapter 之后调用 */
    public void setItemClickListener(final ItemClickListener listener) {
        // The app listener receives the adapter's item at the clicked position instead of the row
        // view.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onItemClick(adapter.getItem(position), position);
            }
        });
    }

    /** 须在 setAdapter 之后调用 */
    public void setItemChildViewClickListener(final ItemChildViewClickListener listener) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the clicked child's view id and the row position are passed on.
                listener.onItemChildViewClick(view.getId(), position);
            }
        });
    }

    public void setOnRefreshListener(final com.alvolia.brvahlib.i.OnRefreshListener listener) {
        // Turns on the pull gesture that the constructor turned off.
        setEnabled(true);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    /** 本控件不做加载更多（没有加载更多的监听），所以这里无事可做 */
    public void setOnLoadMoreEnable(boolean enable) {
    }

    public void setEmptyView(View view) {
        // The adapter shows the empty view, so this also needs setAdapter first.
        adapter.setEmptyView(view);
    }

    public void setDivider() {
        recyclerView.setDivider();
    }

    public void setRecycleviewPadding(int left, int top, int right, int bottom) {
        // Pads the inner list, not this refresh layout.
        recyclerView.setPadding(left, top, right, bottom);
    }
}
