/*
 * From the person home, the find-my-manager entry must start the housekeeper screen. That screen
 * is then built from the same intent, and the name and phone it shows are compared with the
 * server's default keeper. The call button must open the dialer for that phone, and the contact
 * line must survive the activity being recreated.
 */
package com.alvolia.lawyer.customer.home;

import android.app.Activity;
import android.content.Intent;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.LegalHousekeeper_;
import com.alvolia.lawyer.customer.personactivity.PersonMainActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: find my legal housekeeper from the person home and call them. */
public class J07HousekeeperTest extends AppTest {

    @Test
    public void findHousekeeperAndCall() throws Exception {
        login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity home = Robolectric.buildActivity(PersonMainActivity_.class).setup().get();
        // Startup work is allowed to finish and its started activities are cleared, so the next
        // intent read below comes from the tap.
        waitFor(() -> true);
        shadowOf(home).clearNextStartedActivities();
        tap(home.findViewById(R.id.rlFindManager));
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(LegalHousekeeper_.class.getName(), next[0].getComponent().getClassName());

        Activity keeper = Robolectric.buildActivity(LegalHousekeeper_.class, next[0]).setup().get();
        // The server's record must carry the same name and phone that the screen shows.
        String served = get("/person/default_lawyers_keeper");
        assertTrue(served.contains("\"name\":\"陈静\"") && served.contains("\"tel\":\"13900000004\""));
        assertTrue(texts(keeper).contains("陈静"));
        assertTrue(texts(keeper).contains("联系方式 ：13900000004"));

        tap(keeper.findViewById(R.id.layoutCall));
        Intent call = shadowOf(keeper).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000004", call.getDataString());
        // The contact line is still shown after recreation, so it does not depend on the first
        // creation alone.
        assertTrue(texts(recreate(keeper)).contains("联系方式 ：13900000004"));
    }
}
