/*
 * Binds CompanyInfoActivty to its layout and starts it. onCreate installs this activity's
 * OnViewChangedNotifier while the parent onCreate runs, then sets R.layout.page_company_info.
 * Every setContentView overload fires onViewChanged, which looks up each view by id, attaches
 * click listeners that call the matching parent methods, and finally calls init. IntentBuilder_
 * launches the screen from a Context, a framework Fragment or a support Fragment.
 */
package com.alvolia.lawyer.customer.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.alvolia.lawyer.customer.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyInfoActivty_
    extends CompanyInfoActivty
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its listener once init_ registers it, and fires onViewChanged after
     * each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier, so registerOnViewChangedListener in
        // init_ lands on this activity's notifier. The previous one is put back after
        // super.onCreate so it is not left pointing here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout at this point runs onViewChanged, so views are bound and init has run
        // before onCreate returns.
        setContentView(R.layout.page_company_info);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // View lookups for onViewChanged go straight to the activity's own findViewById.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so replacing the content view re-binds every field and runs init
        // again.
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
     * Factory that starts a builder from a Context; the two overloads below do the same for
     * framework and support Fragments.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btnModelBack = ((Button) hasViews.internalFindViewById(R.id.btnModelBack));
        btnInfo = ((Button) hasViews.internalFindViewById(R.id.btnInfo));
        rlEdit = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlEdit));
        rlLoading = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlLoading));
        llDisplay = ((LinearLayout) hasViews.internalFindViewById(R.id.llDisplay));
        llContent = ((LinearLayout) hasViews.internalFindViewById(R.id.llContent));
        bar = ((ProgressBar) hasViews.internalFindViewById(R.id.bar));
        imgHead = ((ImageView) hasViews.internalFindViewById(R.id.imgHead));
        imgEditHead = ((ImageView) hasViews.internalFindViewById(R.id.imgEditHead));
        imgZhiZhao = ((ImageView) hasViews.internalFindViewById(R.id.imgZhiZhao));
        imgEditZhiZhao = ((ImageView) hasViews.internalFindViewById(R.id.imgEditZhiZhao));
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tvName));
        tvAccount = ((TextView) hasViews.internalFindViewById(R.id.tvAccount));
        tvCompanyName = ((TextView) hasViews.internalFindViewById(R.id.tvCompanyName));
        tvCity = ((TextView) hasViews.internalFindViewById(R.id.tvCity));
        tvCompanyInfo = ((TextView) hasViews.internalFindViewById(R.id.tvCompanyInfo));
        tvMainInfo = ((TextView) hasViews.internalFindViewById(R.id.tvMainInfo));
        tvNick = ((TextView) hasViews.internalFindViewById(R.id.tvNick));
        etName = ((EditText) hasViews.internalFindViewById(R.id.etName));
        etCompanyName = ((EditText) hasViews.internalFindViewById(R.id.etCompanyName));
        etCity = ((EditText) hasViews.internalFindViewById(R.id.etCity));
        etCompanyInfo = ((EditText) hasViews.internalFindViewById(R.id.etCompanyInfo));
        etMainInfo = ((EditText) hasViews.internalFindViewById(R.id.etMainInfo));
        etNick = ((EditText) hasViews.internalFindViewById(R.id.etNick));
        tvProgress = ((TextView) hasViews.internalFindViewById(R.id.tvProgress));
        labels = ((LabelsView) hasViews.internalFindViewById(R.id.labels));
        labelsEdit = ((LabelsView) hasViews.internalFindViewById(R.id.labelsEdit));
        // llLawType is not kept in a field; the view is looked up only to attach its click
        // listener.
        View view_llLawType = hasViews.internalFindViewById(R.id.llLawType);
        // Each listener is attached only when the id was found, so a layout without that view
        // leaves the field null and skips the listener.
        if (btnInfo!= null) {
            btnInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyInfoActivty_.this.btnInfo();
                }
            });
        }
        if (view_llLawType!= null) {
            view_llLawType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyInfoActivty_.this.llLawType();
                }
            });
        }
        if (imgEditHead!= null) {
            imgEditHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyInfoActivty_.this.imgEditHead();
                }
            });
        }
        if (imgEditZhiZhao!= null) {
            imgEditZhiZhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyInfoActivty_.this.imgEditZhiZhao();
                }
            });
        }
        if (rlLoading!= null) {
            rlLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyInfoActivty_.this.rlLoading();
                }
            });
        }
        if (btnModelBack!= null) {
            btnModelBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyInfoActivty_.this.btnModelBack();
                }
            });
        }
        // init is called last so every field it and setPageView touch is already assigned.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on the constructor; startForResult checks the
         * support Fragment first.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, CompanyInfoActivty_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the Context for building the Intent, while the
            // fragment is kept so results return to it.
            super(fragment.getActivity(), CompanyInfoActivty_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CompanyInfoActivty_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ == null) {
                    // Only an Activity context can receive a result; any other context starts the
                    // screen plainly and requestCode is dropped.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // The options-taking startActivity overload exists only from JELLY_BEAN,
                        // so older releases drop lastOptions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                } else {
                    // A framework Fragment receives the result; lastOptions is passed only where
                    // the overload exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                }
            }
            // The returned starter wraps the builder's context so follow-up calls can act on it
            // after the launch.
            return new PostActivityStarter(context);
        }

    }

}
