/*
 * Hosts two separate QiyeMessageFrame instances in the pager inside MyLineViewPager. A
 * FragmentPagerAdapter reads from the mFragment list, and init builds it once after the views are
 * bound.
 */
package com.alvolia.lawyer.customer.activity;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.frame.QiyeMessageFrame_;
import com.alvolia.lawyer.customer.modelactivity.ModelFrameActivity;
import com.alvolia.myviewpager.MyLineViewPager;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.test)
public class TestActivty extends ModelFrameActivity {
	@ViewById
	MyLineViewPager myLinePager;

	@AfterViews
	void init() {
		initMainViewPager();

	}

	/**
	 * The adapter's getItem and getCount read this list directly. It must be filled before the
	 * adapter is set and not changed afterwards without notifying the adapter.
	 */
	private List<Fragment> mFragment = new ArrayList<Fragment>();

	private void initMainViewPager() {
		// Each builder call makes a new fragment, so the two pages are distinct objects of the
		// same type.
		mFragment.add(QiyeMessageFrame_.builder().build());
		mFragment.add(QiyeMessageFrame_.builder().build());
		FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public android.support.v4.app.Fragment getItem(int position) {
				return mFragment.get(position);
			}

			@Override
			public int getCount() {
				return mFragment.size();
			}
		};
		// The adapter goes on the inner pager field of MyLineViewPager, not on the wrapper view.
		myLinePager.pager.setAdapter(fragmentPagerAdapter);
		// A limit of 2 keeps pages up to two away alive, so with two pages neither is torn down
		// when swiping.
		myLinePager.pager.setOffscreenPageLimit(2);

	}

	private void getSdCardPerMission() {
		HiPermission.create(this).checkSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				new PermissionCallback() {
					@Override
					public void onClose() {
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onDeny(String permission, int position) {
					}

					@Override
					public void onGuarantee(String permission, int position) {
					}
				});
	}
}
