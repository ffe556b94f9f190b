/*
 * Turns a FreeAakItemView into a usable row by adding the item_ask_free_edit_msg layout to the
 * view itself and then filling six inherited child-view fields from it. Each constructor registers
 * the instance on its own OnViewChangedNotifier. onFinishInflate runs after XML inflation, or is
 * called directly by the static build methods. It inflates the layout once and fires that
 * notifier, whose callback onViewChanged looks up the children by id. Until then those fields are
 * null, so callers must create the row through build or XML before using them.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FreeAakItemView_
    extends FreeAakItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is added only once, even if both build and
     * the framework call that method.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FreeAakItemView_(Context context) {
        super(context);
        init_();
    }

    public FreeAakItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FreeAakItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Makes this object's notifier the current one just long enough to register this view on it,
     * then puts back whatever notifier was current, so views being set up at the same time keep
     * their own registrations.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_ask_free_edit_msg, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static FreeAakItemView build(Context context) {
        FreeAakItemView_ instance = new FreeAakItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FreeAakItemView build(Context context, AttributeSet attrs) {
        FreeAakItemView_ instance = new FreeAakItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FreeAakItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FreeAakItemView_ instance = new FreeAakItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    /**
     * Reached through notifyViewChanged after inflation; each id must name a view of the cast type
     * in item_ask_free_edit_msg, or the cast throws ClassCastException.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tvCaseType = ((TextView) hasViews.internalFindViewById(R.id.tvCaseType));
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tvName));
        tvReplyCount = ((TextView) hasViews.internalFindViewById(R.id.tvReplyCount));
        tvTime = ((TextView) hasViews.internalFindViewById(R.id.tvTime));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tvContent));
        imgHead = ((ImageView) hasViews.internalFindViewById(R.id.imgHead));
    }

}
