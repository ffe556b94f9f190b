/*
 * AndroidAnnotations bean adapter for a fixed set of five self-service entries. Each
 * PersonSelfServiceItemView is configured from its position alone, and listData is never read.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvolia.lawyer.customer.personitemview.PersonSelfServiceItemView;
import com.alvolia.lawyer.customer.personitemview.PersonSelfServiceItemView_;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class SelfServiceAdapter extends ABSAdapter{

    @RootContext
    Context context;

    @Override
    public int getCount() {
        // The count is fixed at 5 whatever listData holds, so init is only ever called with
        // positions 0 to 4.
        return 5;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PersonSelfServiceItemView item = null;
        if (view == null) {
            // New items are built through the generated PersonSelfServiceItemView_ class; a given
            // convertView is reused.
            item = PersonSelfServiceItemView_.build(context);
        } else {
            item = (PersonSelfServiceItemView) view;
        }

        // The position alone decides which entry the item shows.
        item.init(i);
        return item;
    }
}
