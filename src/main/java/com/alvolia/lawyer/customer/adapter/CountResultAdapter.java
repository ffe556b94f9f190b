/*
 * Adapter for a ListView-style widget that builds CountResultView rows through the generated
 * CountResultView_. Each row gets its position, a last-row flag, its item and the current
 * listType. The context is injected as the root context of this bean.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvolia.lawyer.customer.itemview.CountResultView;
import com.alvolia.lawyer.customer.itemview.CountResultView_;
import com.alvolia.lawyer.customer.model.CountResultModel;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class CountResultAdapter extends ABSAdapter<CountResultModel> {
    /**
     * Applies only to rows bound after it is set, so set it before the list is shown.
     */
    private int listType;

    @RootContext
    Context context;

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CountResultView itemView;
        // Reuses the recycled row when one is given; otherwise a new one is built.
        if (view == null) {
            itemView = CountResultView_.build(context);
        } else {
            itemView = (CountResultView) view;
        }
        // The last-row flag is true when position + 1 equals the list size. For example, with 4
        // items it is true only at position 3.
        itemView.init(position, listData.size() == position + 1, listData.get(position), listType);
        return itemView;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }
}
