/*
 * Personal-user home screen with three pager pages (home, conversations, mine) kept in step with a
 * three-button radio group. Checking a button moves the pager, and selecting a page checks the
 * matching button and sets the title. Each change fires the other listener once. The echo then
 * stops, because re-checking the checked button or selecting the current page changes nothing. A
 * company button opens MainActivity_ and closes this screen.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.MainActivity_;
import com.alvolia.lawyer.customer.frame.PersonMainFrame_;
import com.alvolia.lawyer.customer.frame.PersonMineFrame_;
import com.alvolia.lawyer.customer.modelactivity.PersonModelFrameActivity;
import com.alvolia.lawyer.customer.utils.rongyun.ConversationListFrame;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 个人首页
 */
@EActivity(R.layout.person_main_layout)
public class PersonMainActivity extends PersonModelFrameActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Page order here must match the button-to-index mapping in onCheckedChanged and
     * onPageSelected.
     */
    private List<Fragment> mFragment = new ArrayList<>();

    @ViewById
    ViewPager viewPager;
    @ViewById
    RadioGroup mHomeRadioGroup;
    @ViewById
    Button btnModelBack;

    @AfterViews
    void init() {
        setTitle(getResources().getString(R.string.main_main));
        btnModelBack.setVisibility(View.INVISIBLE);
        mHomeRadioGroup.setOnCheckedChangeListener(this);
        // The pager has no adapter yet, so the setCurrentItem(0) this triggers does nothing; the
        // pager starts on page 0 anyway.
        mHomeRadioGroup.check(R.id.mHomeHomeRb);
        mFragment.add(PersonMainFrame_.builder().build());
        // creteConversationList returns the fragment itself.
        mFragment.add(new ConversationListFrame().creteConversationList(this));
        mFragment.add(PersonMineFrame_.builder().build());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        });
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never rebuilds
        // a fragment.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position past 1 is treated as the mine page.
        if (position == 0) {
            setTitle(getResources().getString(R.string.main_main));
            mHomeRadioGroup.check(R.id.mHomeHomeRb);
        } else if (position == 1) {
            setTitle(getResources().getString(R.string.main_message));
            mHomeRadioGroup.check(R.id.mHomeMessage);
        } else {
            setTitle(getResources().getString(R.string.main_mine));
            mHomeRadioGroup.check(R.id.mHomeMine);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Unknown ids leave the pager where it is.
        switch (checkId) {
            case R.id.mHomeHomeRb:
                viewPager.setCurrentItem(0);
                break;
            case R.id.mHomeMessage:
                viewPager.setCurrentItem(1);
                break;
            case R.id.mHomeMine:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Click
    void tvCompany() {
        MainActivity_.intent(this).start();
        // Finishing removes this screen, so Back from the company screen does not return here.
        finish();
    }
}
