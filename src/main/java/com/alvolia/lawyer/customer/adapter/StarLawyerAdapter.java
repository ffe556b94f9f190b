/*
 * AndroidAnnotations bean adapter that shows LawyerModel entries from the inherited listData as
 * StarLawyerItem views. It builds a new view only when no convertView is given.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvolia.lawyer.customer.itemview.StarLawyerItem;
import com.alvolia.lawyer.customer.itemview.StarLawyerItem_;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class StarLawyerAdapter extends ABSAdapter<com.alvolia.lawyer.customer.model.LawyerModel> {

    /**
     * Injected by AndroidAnnotations with the context the bean was created from.
     */
    @RootContext
    Context context;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StarLawyerItem item = null;
        if (view == null) {
            item = StarLawyerItem_.build(context);
        } else {
            item = (StarLawyerItem) view;
        }

        // init rebinds a reused view to the lawyer at position i.
        item.init(listData.get(i));
        return item;
    }
}
