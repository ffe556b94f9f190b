/*
 * Subclass that does the work the annotations on QiyeGridViewItem ask for: it loads the six
 * strings at construction, inflates qiyeitem into itself and binds imgHostItem and textView by id.
 * Each constructor runs init_, which registers this view with its own notifier. onFinishInflate
 * inflates once and fires that notifier, which calls onViewChanged to bind the views. The static
 * build methods call onFinishInflate at once, so a cell made in code is ready for init. A cell
 * inflated from XML gets that call from the framework.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QiyeGridViewItem_
        extends QiyeGridViewItem
        implements HasViews, OnViewChangedListener {
    /**
     * Set before inflating, so a second onFinishInflate call, such as the framework's after build,
     * skips inflation but still reaches the superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public QiyeGridViewItem_(Context context) {
        super(context);
        init_();
    }

    public QiyeGridViewItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public QiyeGridViewItem_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static QiyeGridViewItem build(Context context) {
        QiyeGridViewItem_ instance = new QiyeGridViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static QiyeGridViewItem build(Context context, AttributeSet attrs) {
        QiyeGridViewItem_ instance = new QiyeGridViewItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static QiyeGridViewItem build(Context context, AttributeSet attrs, int defStyleAttr) {
        QiyeGridViewItem_ instance = new QiyeGridViewItem_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.qiyeitem, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this view's notifier is put in
        // first and the previous one is restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        tax_avoidance = resources_.getString(R.string.tax_avoidance);
        loan = resources_.getString(R.string.loan);
        creditinquiry = resources_.getString(R.string.creditinquiry);
        enterprise_gift = resources_.getString(R.string.enterprise_gift);
        personalized_customization = resources_.getString(R.string.personalized_customization);
        brand_planning = resources_.getString(R.string.brand_planning);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs through the notifier right after inflation; a field stays null if the layout has no
        // view with that id.
        imgHostItem = hasViews.internalFindViewById(R.id.imgHostItem);
        textView = hasViews.internalFindViewById(R.id.textView);
    }
}
