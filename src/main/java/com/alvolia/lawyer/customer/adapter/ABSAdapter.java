/*
 * Base adapter for list and grid views that holds the row data and answers count, item and id from
 * it, leaving row views to subclasses.
 */
package com.alvolia.lawyer.customer.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 适配器基类
 */
public abstract class ABSAdapter<T> extends BaseAdapter {
    protected List<T> listData = new ArrayList<>();

    public void setListData(List<T> listData) {
        // Stores the list without notifying, so the view only refreshes on a later
        // notifyDataSetChanged.
        this.listData = listData;
    }

    /** 更新数据并刷新 */
    public void upData(List<T> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }
}
