/*
 * Subclass of MarqueeText that adds an inflation hook, and each constructor runs init_. The static
 * build methods create an instance and call onFinishInflate themselves, so a view made in code
 * goes through the same finish step as one inflated from XML. The per-instance
 * OnViewChangedNotifier is notified at most once, guarded by alreadyInflated_.
 */
package com.alvolia.lawyer.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarqueeText_
        extends MarqueeText
        implements HasViews {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MarqueeText_(Context context) {
        super(context);
        init_();
    }

    public MarqueeText_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MarqueeText_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MarqueeText build(Context context) {
        MarqueeText_ instance = new MarqueeText_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a repeated onFinishInflate call from notifying again, while the
        // superclass step still runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Installs this instance's notifier as the static current one and then puts the previous one
     * straight back, leaving the static notifier as it was.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View>T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MarqueeText build(Context context, AttributeSet attrs, int defStyle) {
        MarqueeText_ instance = new MarqueeText_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static MarqueeText build(Context context, AttributeSet attrs) {
        MarqueeText_ instance = new MarqueeText_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
