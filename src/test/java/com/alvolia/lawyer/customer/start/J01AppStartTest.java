/*
 * Restores a saved session and follows app start to the person home. After a login, the member in
 * AppContext is cleared and onCreate is called again, so the member must come back from storage.
 * The start activity must then start the person home exactly once and finish. The test builds that
 * home from the intent, checks its text, and sends the restored sign to /my/info over a plain
 * URLConnection.
 */
package com.alvolia.lawyer.customer.start;

import android.app.Activity;
import android.content.Intent;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.activity.AppStartActivity_;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.personactivity.PersonMainActivity_;
import com.alvolia.lawyer.customer.single.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: open the app with a saved session and land on the person home. */
public class J01AppStartTest extends AppTest {

    @Test
    public void restoredSessionLandsOnPersonHomeOnce() throws Exception {
        Member member = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        AppContext app = AppContext.getInstance();
        // Clearing the in-memory member first proves that the member asserted next came from
        // onCreate and not from the login call.
        app.setMemberUser(null);
        app.onCreate(); // the app starts again and reads the saved member
        assertEquals(member.getTel(), app.getMemberUser().getTel());

        Activity start = Robolectric.buildActivity(AppStartActivity_.class).setup().get();
        waitFor(() -> true); // the IM connect answer arrives on the main looper
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(PersonMainActivity_.class.getName(), next.getComponent().getClassName());
        // A second read returning null shows that nothing else was started after the first intent.
        assertNull("the person home is opened only once", shadowOf(start).getNextStartedActivity());
        assertTrue(start.isFinishing());

        Activity home = Robolectric.buildActivity(PersonMainActivity_.class, next).setup().get();
        waitFor(() -> true);
        assertTrue(texts(home).contains("付费咨询"));
        // the server still takes the restored session
        URLConnection c = new URL(base + "/my/info").openConnection();
        // The server reads the session from the login_token header.
        c.setRequestProperty("login_token", app.getMemberUser().getSign());
        // With the \A delimiter, Scanner returns the whole response body as one token.
        assertTrue(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains(member.getTel()));
    }
}
