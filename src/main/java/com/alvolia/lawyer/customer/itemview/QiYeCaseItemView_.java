/*
 * Completes QiYeCaseItemView by adding qiyecase_item to it and binding the nine child views the
 * timeline row uses. Each constructor registers the instance on its own OnViewChangedNotifier.
 * onFinishInflate is called by the framework after XML inflation or directly by build. It adds the
 * layout at most once and then fires the notifier, whose onViewChanged callback looks up every
 * child by id. The child fields are null until that sequence has run, so init must follow build or
 * XML inflation.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QiYeCaseItemView_
    extends QiYeCaseItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Flipped before inflating so a repeated onFinishInflate call cannot add the layout's children
     * a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public QiYeCaseItemView_(Context context) {
        super(context);
        init_();
    }

    public QiYeCaseItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public QiYeCaseItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.qiyecase_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static QiYeCaseItemView build(Context context) {
        QiYeCaseItemView_ instance = new QiYeCaseItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static QiYeCaseItemView build(Context context, AttributeSet attrs) {
        QiYeCaseItemView_ instance = new QiYeCaseItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static QiYeCaseItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        QiYeCaseItemView_ instance = new QiYeCaseItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The cast is unchecked here, so a wrong expected type fails only where the result is
     * assigned, as a ClassCastException in onViewChanged.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    /**
     * Each id must exist in qiyecase_item; a missing one leaves that field null, and init would
     * then fail when it uses it.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        lineTop = ((ImageView) hasViews.internalFindViewById(R.id.lineTop));
        imgCircle = ((ImageView) hasViews.internalFindViewById(R.id.imgCircle));
        lineBottom = ((ImageView) hasViews.internalFindViewById(R.id.lineBottom));
        imgPic = ((ImageView) hasViews.internalFindViewById(R.id.imgPic));
        lineFirst = ((ImageView) hasViews.internalFindViewById(R.id.lineFirst));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        tvTime = ((TextView) hasViews.internalFindViewById(R.id.tvTime));
        tvAddProgress = ((TextView) hasViews.internalFindViewById(R.id.tvAddProgress));
        llMain = ((LinearLayout) hasViews.internalFindViewById(R.id.llMain));
    }

}
