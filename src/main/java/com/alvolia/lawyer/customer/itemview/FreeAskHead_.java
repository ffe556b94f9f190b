/*
 * Extends FreeAskHead so that it adds the item_ask_free_edit_msg_head layout to itself once, in
 * onFinishInflate. The framework calls that method after XML inflation, and the static build
 * methods call it directly. The class implements HasViews but not OnViewChangedListener and binds
 * no child fields, so this class registers no listener on its notifier before notifyViewChanged
 * runs.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alvolia.lawyer.customer.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FreeAskHead_
    extends FreeAskHead
    implements HasViews
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FreeAskHead_(Context context) {
        super(context);
        init_();
    }

    public FreeAskHead_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FreeAskHead_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Swaps its notifier in and straight back out without registering anything, leaving the
     * previously current notifier as it was.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_ask_free_edit_msg_head, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Use build rather than the bare constructor to get the children, since the constructor alone
     * never inflates the layout.
     */
    public static FreeAskHead build(Context context) {
        FreeAskHead_ instance = new FreeAskHead_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FreeAskHead build(Context context, AttributeSet attrs) {
        FreeAskHead_ instance = new FreeAskHead_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FreeAskHead build(Context context, AttributeSet attrs, int defStyleAttr) {
        FreeAskHead_ instance = new FreeAskHead_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

}
