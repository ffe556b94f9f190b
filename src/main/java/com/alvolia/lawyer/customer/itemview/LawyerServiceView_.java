/*
 * Completes LawyerServiceView by adding item_lawyer_service to it and binding tvName, tvPrice,
 * logo and rlMask once the children exist. Each constructor registers the view on its own
 * OnViewChangedNotifier. onFinishInflate is called by the framework after XML inflation or
 * directly by build; it inflates at most once and fires that notifier. The notifier then calls
 * onViewChanged to look up the children by id. Until then the bound fields are null, so init and
 * setSelectStatus must not run on a bare constructor result.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LawyerServiceView_
    extends LawyerServiceView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when onFinishInflate runs more than once, which would add a
     * second set of children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LawyerServiceView_(Context context) {
        super(context);
        init_();
    }

    public LawyerServiceView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LawyerServiceView_(Context context, AttributeSet attrs, int defStyleAttr) {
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
            inflate(getContext(), R.layout.item_lawyer_service, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, inflated or not, so the parent's finish-inflate handling is never
        // skipped.
        super.onFinishInflate();
    }

    public static LawyerServiceView build(Context context) {
        LawyerServiceView_ instance = new LawyerServiceView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static LawyerServiceView build(Context context, AttributeSet attrs) {
        LawyerServiceView_ instance = new LawyerServiceView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LawyerServiceView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LawyerServiceView_ instance = new LawyerServiceView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    /**
     * Ids must exist in item_lawyer_service with the cast types used here.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tvName));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tvPrice));
        logo = ((ImageView) hasViews.internalFindViewById(R.id.logo));
        rlMask = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlMask));
    }

}
