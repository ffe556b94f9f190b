/*
 * AndroidAnnotations bean adapter that shows each LawyerServertype from the inherited listData in
 * a LawyerServiceView item.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvolia.lawyer.customer.itemview.LawyerServiceView;
import com.alvolia.lawyer.customer.itemview.LawyerServiceView_;
import com.alvolia.lawyer.customer.model.LawyerServertype;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class LawyerServiceAdapter extends ABSAdapter<LawyerServertype> {

    /**
     * Injected by AndroidAnnotations with the context the bean was created from; used to build new
     * item views.
     */
    @RootContext
    Context context;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LawyerServiceView item = null;
        // A given convertView is reused as is, so it must be a LawyerServiceView from this
        // adapter. init then rebinds it to the item at position i.
        if (view == null) {
            item = LawyerServiceView_.build(context);
        } else {
            item = (LawyerServiceView) view;
        }

       item.init(listData.get(i));
        return item;
    }
}
