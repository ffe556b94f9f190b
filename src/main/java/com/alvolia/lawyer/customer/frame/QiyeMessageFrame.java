/*
 * Enterprise message tab showing two conversation lists in a pager, the shop list at page 0 and
 * the lawyer list at page 1. init runs once the views are bound: it creates the lists, collects
 * them in order and installs an adapter backed by that list.
 */
package com.alvolia.lawyer.customer.frame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.utils.rongyun.ConversationListFrame;
import com.alvolia.myviewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.qiyemessage)
public class QiyeMessageFrame extends Fragment {
    /**
     * Kept across view rebuilds so each list fragment is created only once per fragment instance.
     */
    Fragment shopConversationList;
    Fragment lawyerConversationList;
    @ViewById
    MyViewPager viewPager;

    private List<Fragment> mFragment = new ArrayList<>();

    @AfterViews
    void init() {

        if (shopConversationList == null) {
            shopConversationList = new ConversationListFrame().creteshopConversationList(getActivity());
        }

        if (lawyerConversationList == null) {
            lawyerConversationList = new ConversationListFrame().creteLawyerConversationList(getActivity());
        }

        // Clearing first keeps the page count at exactly two when init runs again on a recreated
        // view.
        mFragment.clear();
        mFragment.add(shopConversationList);
        mFragment.add(lawyerConversationList);
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }


        };
        viewPager.setAdapter(fragmentPagerAdapter);

    }

}
