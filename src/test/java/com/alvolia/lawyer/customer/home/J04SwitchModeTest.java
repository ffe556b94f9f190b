/*
 * Logs in, opens the person home and taps its company entry, which must start the enterprise home
 * and finish the person screen. The enterprise home is then built from that intent, and the test
 * waits until its banner pager has an adapter and the star lawyer list has loaded. It then checks
 * the enterprise tabs, the banner count and the lawyer name against the server, and switches back
 * the same way.
 */
package com.alvolia.lawyer.customer.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.MainActivity_;
import com.alvolia.lawyer.customer.personactivity.PersonMainActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: switch from the person home to enterprise mode and back. */
public class J04SwitchModeTest extends AppTest {

    @Test
    public void switchToEnterpriseAndBack() throws Exception {
        login("13900000100");
        Activity person = Robolectric.buildActivity(PersonMainActivity_.class).setup().get();
        tap(person.findViewById(R.id.tvCompany));
        Intent next = shadowOf(person).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        // Switching modes replaces the screen instead of stacking it, so the old home is
        // finishing.
        assertTrue(person.isFinishing());

        Activity enterprise = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        // The banner widget holds its ViewPager as its first child.
        ViewPager banners = (ViewPager) ((ViewGroup) enterprise.findViewById(R.id.banner)).getChildAt(0);
        // Both the banners and the lawyer list load asynchronously, so the test waits for both
        // before asserting.
        waitFor(() -> banners.getAdapter() != null && texts(enterprise).contains("赵强律师"));
        assertTrue(texts(enterprise).contains("案件")); // the enterprise tabs
        // The name on screen must be one the server's lawyer list returns.
        assertTrue(get("/star/lawyers").contains("赵强律师"));
        assertEquals("only the two enterprise banners", 2, banners.getAdapter().getCount());
        tap(enterprise.findViewById(R.id.tvPerson));
        next = shadowOf(enterprise).getNextStartedActivity();
        assertEquals(PersonMainActivity_.class.getName(), next.getComponent().getClassName());
        // The way back also finishes the screen it leaves.
        assertTrue(enterprise.isFinishing());
    }
}
