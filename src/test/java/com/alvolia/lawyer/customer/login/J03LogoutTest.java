/*
 * Logs in with a random phone, opens the mine tab on the person home, taps exit and confirms in
 * the dialog, then checks that the session is gone from AppContext and from the user
 * SharedPreferences and that the login screen was started.
 */
package com.alvolia.lawyer.customer.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.LoginActivity_;
import com.alvolia.lawyer.customer.personactivity.PersonMainActivity_;
import com.alvolia.lawyer.customer.single.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J3: log out from "mine" on the person home. */
public class J03LogoutTest extends AppTest {

    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity home = Robolectric.buildActivity(PersonMainActivity_.class).setup().get();
        waitFor(() -> true);
        tap(home.findViewById(R.id.mHomeMine));
        tap(home.findViewById(R.id.layoutExit));
        // The confirmation dialog comes from the mydilog library, so its views are looked up with
        // that library's R ids.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出登录吗？", ((TextView) dialog.findViewById(com.alvolia.mydilog.R.id.tvDialogContent)).getText().toString());
        // Clears the intents started so far, so the read after confirming returns the one the
        // logout starts.
        shadowOf(home).clearNextStartedActivities();
        tap(dialog.findViewById(com.alvolia.mydilog.R.id.tvDialogLeft)); // 确定

        assertNull(AppContext.getInstance().getMemberUser());
        // Reads id with 0 as the default, so 0 means no stored user id remains.
        assertEquals(0, AppContext.getInstance().getSharedPreferences("user", 0).getInt("id", 0));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
    }
}
