/*
 * Subclass that inflates item_starlawyer into a StarLawyerItem and binds its four child views by
 * id. Each constructor runs init_, which registers this view with its own OnViewChangedNotifier.
 * onFinishInflate inflates once and fires that notifier, which calls onViewChanged to fill tvName,
 * tvTel, imgPic and labels. The build factories call onFinishInflate at once, so a view made in
 * code is ready for init. A view inflated from XML gets that call from the framework.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.alvolia.lawyer.customer.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StarLawyerItem_
        extends StarLawyerItem
        implements HasViews, OnViewChangedListener {
    /**
     * Set before inflating, so a repeated onFinishInflate call skips inflation but still reaches
     * the superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public StarLawyerItem_(Context context) {
        super(context);
        init_();
    }

    public StarLawyerItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public StarLawyerItem_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static StarLawyerItem build(Context context) {
        StarLawyerItem_ instance = new StarLawyerItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static StarLawyerItem build(Context context, AttributeSet attrs) {
        StarLawyerItem_ instance = new StarLawyerItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static StarLawyerItem build(Context context, AttributeSet attrs, int defStyleAttr) {
        StarLawyerItem_ instance = new StarLawyerItem_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_starlawyer, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration targets the current notifier, so this view's notifier is put in first and
        // the caller's one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation; a field stays null if the layout lacks that id.
        tvName = hasViews.internalFindViewById(R.id.tvName);
        tvTel = hasViews.internalFindViewById(R.id.tvTel);
        imgPic = hasViews.internalFindViewById(R.id.imgPic);
        labels = hasViews.internalFindViewById(R.id.labels);
    }
}
