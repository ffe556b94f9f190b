/*
 * Completes PersonMainGridView by adding personal_grid_item to it and binding imgHostItem and
 * textView. The constructor registers the instance on a private OnViewChangedNotifier.
 * onFinishInflate, reached from XML inflation or from build, adds the layout once and fires that
 * notifier so onViewChanged can find the two children by id. The fields stay null until then, so
 * cells should be created through build before init is called.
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

public final class PersonMainGridView_
    extends PersonMainGridView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PersonMainGridView_(Context context) {
        super(context);
        init_();
    }

    public PersonMainGridView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PersonMainGridView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Registration must happen while this view's notifier is current, and the earlier notifier is
     * restored afterwards so views being set up elsewhere keep their own listeners.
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
            inflate(getContext(), R.layout.personal_grid_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Calls onFinishInflate by hand because the framework never gives that callback to a view
     * created in code.
     */
    public static PersonMainGridView build(Context context) {
        PersonMainGridView_ instance = new PersonMainGridView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PersonMainGridView build(Context context, AttributeSet attrs) {
        PersonMainGridView_ instance = new PersonMainGridView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PersonMainGridView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PersonMainGridView_ instance = new PersonMainGridView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgHostItem = ((ImageView) hasViews.internalFindViewById(R.id.imgHostItem));
        textView = ((TextView) hasViews.internalFindViewById(R.id.textView));
    }

}
