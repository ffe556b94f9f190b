/*
 * A LinearLayout header with no fields or logic of its own; @EViewGroup ties it to the
 * item_ask_free_edit_msg_head layout, which FreeAskHead_ adds to it.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alvolia.lawyer.customer.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.item_ask_free_edit_msg_head)
public class FreeAskHead extends LinearLayout {
    public FreeAskHead(Context context) {
        super(context);
    }

    public FreeAskHead(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeAskHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
