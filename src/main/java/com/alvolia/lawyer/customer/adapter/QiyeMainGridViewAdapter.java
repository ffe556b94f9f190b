/*
 * AndroidAnnotations bean adapter that builds QiyeGridViewItem cells. Each element of the
 * inherited listData is an Integer passed to the cell's init.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvolia.lawyer.customer.itemview.QiyeGridViewItem;
import com.alvolia.lawyer.customer.itemview.QiyeGridViewItem_;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class QiyeMainGridViewAdapter extends ABSAdapter {

    @RootContext
    Context context;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        QiyeGridViewItem item = null;
        if (view == null) {
            // New cells are built through the generated QiyeGridViewItem_ class; a given
            // convertView is reused.
            item = QiyeGridViewItem_.build(context);
        } else {
            item = (QiyeGridViewItem) view;
        }

       // The adapter extends the raw ABSAdapter, so each element must be cast. A non-Integer
       // element fails with ClassCastException.
       item.init((Integer) listData.get(i));
        return item;
    }
}
