/*
 * Shows CaseProgressModel entries as QiYeCaseItemView rows. Each row is told its position and
 * whether it is the last row.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvolia.lawyer.customer.itemview.QiYeCaseItemView;
import com.alvolia.lawyer.customer.itemview.QiYeCaseItemView_;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class QiyeCaseAdapter extends ABSAdapter<com.alvolia.lawyer.customer.model.CaseProgressModel> {

    /**
     * Injected by AndroidAnnotations with the context the bean was created from.
     */
    @RootContext
    Context context;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        QiYeCaseItemView item = null;
        if (view == null) {
            item = QiYeCaseItemView_.build(context);
        } else {
            item = (QiYeCaseItemView) view;
        }

        // The second argument is true only for the final row. Example: with 3 items, i = 2 gives
        // size 3 == 2 + 1, so it is true; i = 1 gives false.
        item.init(i, listData.size() == i+1, listData.get(i));
        return item;
    }
}
