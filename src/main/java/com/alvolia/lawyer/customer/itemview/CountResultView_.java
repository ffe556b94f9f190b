/*
 * Extends CountResultView to inflate item_count_result into itself and bind the title block, three
 * text views and divider that init uses. Each constructor registers the row on its own notifier.
 * onFinishInflate inflates the layout once and fires that notifier, and onViewChanged then looks
 * up each child by id. The three build factories mirror the constructors and call onFinishInflate
 * themselves, since a row created in code gets no inflater callback. A row must therefore come
 * from build, or from XML inflation, before CountResultView.init is called; otherwise its view
 * fields are still null.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountResultView_
    extends CountResultView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so later calls skip inflation and only reach super.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-row notifier; registration in init_ and the fire in onFinishInflate both go through it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CountResultView_(Context context) {
        super(context);
        init_();
    }

    public CountResultView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CountResultView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static CountResultView build(Context context) {
        CountResultView_ instance = new CountResultView_(context);
        // Inflating here means callers get a row whose fields are bound and ready for init.
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Inflates the layout once, then notifies that the views are available.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's children under this LinearLayout, then notifies so the fields are
            // bound before super.onFinishInflate returns.
            inflate(getContext(), R.layout.item_count_result, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped only for the registration call and then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks only within this row, so ids found belong to its own inflated layout.
        return ((T) findViewById(id));
    }

    public static CountResultView build(Context context, AttributeSet attrs) {
        CountResultView_ instance = new CountResultView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CountResultView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CountResultView_ instance = new CountResultView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }
    
    @Override
    public void onViewChanged(HasViews hasViews) {
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tvName));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tvPrice));
        tvTile = ((TextView) hasViews.internalFindViewById(R.id.tvTile));
        llTitle = ((LinearLayout) hasViews.internalFindViewById(R.id.llTitle));
        // The divider is kept as a plain View, since init only toggles its visibility.
        lineBottom = hasViews.internalFindViewById(R.id.lineBottom);
    }

}
