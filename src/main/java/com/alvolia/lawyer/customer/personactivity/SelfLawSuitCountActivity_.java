/*
 * Binds SelfLawSuitCountActivity to its layout and gives other screens a way to open it. onCreate
 * makes this object a view-change listener and creates the two list adapters before the parent's
 * onCreate runs, then inflates page_self_lawsuit_count. Every setContentView override then reports
 * the new content, so onViewChanged looks up each view field, attaches the click and
 * checked-change handlers and calls the parent's init() last. The nested IntentBuilder_ builds an
 * intent for this activity from a Context, a platform Fragment or a support Fragment, and picks
 * the matching start call.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.CountResultAdapter_;
import com.alvolia.lawyer.customer.view.NoScrollListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelfLawSuitCountActivity_
    extends SelfLawSuitCountActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. onCreate installs it as the current notifier first, so the listener
     * registered in init_ is stored here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that the registration inside init_ lands on it. The
        // previous notifier is restored after super.onCreate, so the static current notifier goes
        // back to what it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here reaches onViewChanged through the setContentView override
        // below. The view fields are therefore still null while super.onCreate runs.
        setContentView(R.layout.page_self_lawsuit_count);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Each lookup in onViewChanged goes through here. An id that is not in the current layout
        // yields null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both adapter fields are assigned before super.onCreate and before any view is bound.
        // They come from two separate getInstance_ calls.
        resultAdapter = CountResultAdapter_.getInstance_(this);
        otherAdapter = CountResultAdapter_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification is sent only after the parent has inflated the content, so the ids can
        // be resolved. The other two overloads follow the same order.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for callers outside this class: intent(this).start() or startForResult(code)
     * launches the activity.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds each field by id. A view that is absent from the layout leaves its field null, and
        // the null checks below skip attaching listeners to such views.
        tvOk = ((TextView) hasViews.internalFindViewById(R.id.tvOk));
        tvCaseType = ((TextView) hasViews.internalFindViewById(R.id.tvCaseType));
        etInvolveMoney = ((EditText) hasViews.internalFindViewById(R.id.etInvolveMoney));
        rlCaseType = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlCaseType));
        rlOrderTime = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlOrderTime));
        rlInvolve = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlInvolve));
        rlSelectInvolve = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlSelectInvolve));
        rbYes = ((RadioButton) hasViews.internalFindViewById(R.id.rbYes));
        rbNo = ((RadioButton) hasViews.internalFindViewById(R.id.rbNo));
        rbHigh = ((RadioButton) hasViews.internalFindViewById(R.id.rbHigh));
        rbLow = ((RadioButton) hasViews.internalFindViewById(R.id.rbLow));
        llContent = ((LinearLayout) hasViews.internalFindViewById(R.id.llContent));
        llInvolve = ((LinearLayout) hasViews.internalFindViewById(R.id.llInvolve));
        line = hasViews.internalFindViewById(R.id.line);
        involveLine = hasViews.internalFindViewById(R.id.involveLine);
        lvResult = ((NoScrollListView) hasViews.internalFindViewById(R.id.lvResult));
        lvOther = ((NoScrollListView) hasViews.internalFindViewById(R.id.lvOther));
        if (tvOk!= null) {
            tvOk.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    tvOk();
                }
            });
        }
        if (rlCaseType!= null) {
            rlCaseType.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    rlCaseType();
                }
            });
        }
        // All four radio buttons share checkSelect, which receives the toggled button and its new
        // checked state, so one handler tells them apart by buttonView.
        if (rbYes!= null) {
            rbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkSelect(buttonView, isChecked);
                }
            });
        }
        if (rbNo!= null) {
            rbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkSelect(buttonView, isChecked);
                }
            });
        }
        if (rbHigh!= null) {
            rbHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkSelect(buttonView, isChecked);
                }
            });
        }
        if (rbLow!= null) {
            rbLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkSelect(buttonView, isChecked);
                }
            });
        }
        // init() runs only after every view field and listener is set, so it can use any of them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SelfLawSuitCountActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the intent context. The fragment itself is kept so
            // that startForResult can launch through it and the result returns to that fragment.
            super(fragment.getActivity(), SelfLawSuitCountActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SelfLawSuitCountActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the launcher in this order: support fragment, platform fragment, Activity
         * context, then any other Context. lastOptions is passed only on JELLY_BEAN and later for
         * the Fragment and plain Context overloads. A plain Context cannot receive a result, so it
         * falls back to startActivity and requestCode is not used.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity)context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
