/*
 * Inflates the layout and binds the three text views of PersonSelfServiceItemView. Each
 * constructor registers this object as a listener on its own notifier. onFinishInflate then
 * inflates once and notifies, and that runs onViewChanged to look up tvTitle, tvDes and tvPrice.
 * The build factories call onFinishInflate themselves, so a view made in code is ready for init
 * straight away.
 */
package com.alvolia.lawyer.customer.personitemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonSelfServiceItemView_
    extends PersonSelfServiceItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated a second time if onFinishInflate is called again on the
     * same instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PersonSelfServiceItemView_(Context context) {
        super(context);
        init_();
    }

    public PersonSelfServiceItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PersonSelfServiceItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static PersonSelfServiceItemView build(Context context) {
        PersonSelfServiceItemView_ instance = new PersonSelfServiceItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.selfservieceitemview_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, even when inflation was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // Puts this view's notifier in place only for the registration, then puts the previous one
        // back so it is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterHidesVisibleType"
    })
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is assigned.
        return ((T) findViewById(id));
    }

    public static PersonSelfServiceItemView build(Context context, AttributeSet attrs) {
        PersonSelfServiceItemView_ instance = new PersonSelfServiceItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PersonSelfServiceItemView build(Context context, AttributeSet attrs, int defStyle) {
        PersonSelfServiceItemView_ instance = new PersonSelfServiceItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup whose id is missing from the inflated layout leaves that field null.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        tvDes = ((TextView) hasViews.internalFindViewById(R.id.tvDes));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tvPrice));
    }

}
