/*
 * Extends PersonMainFrame to inflate its home layout, find its banner, three clickable rows and
 * grid, and send row clicks to the parent's handler methods. onCreate makes this fragment a
 * listener on its own notifier and fetches the grid adapter. onCreateView inflates
 * personmainfram_layout unless the parent already returned a view. onViewCreated then fires the
 * notifier, which runs onViewChanged: it binds the view fields, attaches click listeners and
 * finally calls init(). onDestroyView drops every view reference, and FragmentBuilder_ creates new
 * instances with an arguments bundle.
 */
package com.alvolia.lawyer.customer.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.PersonMainGridAdapter_;
import com.alvolia.lawyer.customer.view.MyGridView;
import com.youth.banner.Banner;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonMainFrame_
    extends PersonMainFrame
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: init_ registers this fragment on it and onViewCreated fires it, which
     * is what leads to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView; internalFindViewById searches inside it, and it is null before
     * creation and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this notifier as the static current one so the registration
        // inside init_ attaches to it; the previous notifier is put back after super.onCreate,
        // keeping the swap limited to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null, not an exception, whenever no content view exists yet or it has been
        // destroyed.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only as a fallback; attachToRoot is false because the fragment
        // machinery adds the returned view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.personmainfram_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields after super lets the fragment outlive its view without holding
        // it; the next onViewChanged binds them again.
        contentView_ = null;
        banner = null;
        rlFreeAsk = null;
        rlFindManager = null;
        rlFindLawyer = null;
        gridView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs in onCreate, where getActivity() already refers to the hosting activity.
        adapter = PersonMainGridAdapter_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so contentView_ is set and the lookups in onViewChanged
        // can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PersonMainFrame_.FragmentBuilder_ builder() {
        return new PersonMainFrame_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the id is missing from the layout, which is why each listener
        // below is attached only after a null check.
        banner = ((Banner) hasViews.internalFindViewById(R.id.banner));
        rlFreeAsk = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlFreeAsk));
        rlFindManager = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlFindManager));
        rlFindLawyer = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlFindLawyer));
        gridView = ((MyGridView) hasViews.internalFindViewById(R.id.gridView));
        if (rlFreeAsk!= null) {
            rlFreeAsk.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PersonMainFrame_.this.rlFreeAsk();
                }

            }
            );
        }
        if (rlFindManager!= null) {
            rlFindManager.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PersonMainFrame_.this.rlFindManager();
                }

            }
            );
        }
        if (rlFindLawyer!= null) {
            rlFindLawyer.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    PersonMainFrame_.this.rlFindLawyer();
                }

            }
            );
        }
        // The parent's init() runs last, after every field is bound and every click listener is
        // set.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PersonMainFrame_.FragmentBuilder_, PersonMainFrame>
    {


        @Override
        public PersonMainFrame build() {
            // Building the subclass rather than PersonMainFrame is what gives the instance its
            // view wiring; args is the bundle filled through the builder.
            PersonMainFrame_ fragment_ = new PersonMainFrame_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
