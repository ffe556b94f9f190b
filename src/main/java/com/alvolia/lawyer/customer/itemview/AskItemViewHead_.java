/*
 * Extends AskItemViewHead to inflate askitemviewhead_layout into itself and bind the askItem
 * field. Each constructor registers the view as a listener on its own notifier. onFinishInflate
 * inflates the layout once and fires that notifier, which runs onViewChanged. The build factories
 * construct an instance and call onFinishInflate directly, because a view created in code is not
 * inflated from XML and so is never given that call by the inflater.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alvolia.lawyer.customer.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AskItemViewHead_
    extends AskItemViewHead
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if onFinishInflate runs more than once on the same
     * instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AskItemViewHead_(Context context) {
        super(context);
        init_();
    }

    public AskItemViewHead_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AskItemViewHead_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static AskItemViewHead build(Context context) {
        AskItemViewHead_ instance = new AskItemViewHead_(context);
        // Called by hand so a view made in code gets its layout and bound child, just as an
        // XML-inflated one would.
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
            // Inflates the layout with this view as parent, then notifies so the child field is
            // looked up right away.
            inflate(getContext(), R.layout.askitemviewhead_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this instance's notifier so the static registration attaches to it,
        // then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own hierarchy, which holds the inflated layout.
        return ((T) findViewById(id));
    }

    public static AskItemViewHead build(Context context, AttributeSet attrs) {
        AskItemViewHead_ instance = new AskItemViewHead_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AskItemViewHead build(Context context, AttributeSet attrs, int defStyleAttr) {
        AskItemViewHead_ instance = new AskItemViewHead_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }
    
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every notification, so askItem always points at the child from the most recent
        // inflation.
        askItem = ((FreeAakItemView) hasViews.internalFindViewById(R.id.askItem));
    }

}
