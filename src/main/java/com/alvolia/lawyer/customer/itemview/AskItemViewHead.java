/*
 * Header view for an ask detail: it holds one FreeAakItemView named askItem from
 * askitemviewhead_layout and hands the model on to it. The view is only set up through its
 * AskItemViewHead_ subclass, which inflates the layout and binds askItem.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.AskDetailModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.askitemviewhead_layout)
public class AskItemViewHead extends RelativeLayout {

    @ViewById
    FreeAakItemView askItem;

    public AskItemViewHead(Context context) {
        super(context);
    }

    public AskItemViewHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AskItemViewHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(AskDetailModel askDetailModel) {

        // askItem is null until the layout has been inflated and bound, so calling init before
        // that throws a NullPointerException.
        askItem.init(askDetailModel);
    }
}
