/*
 * Checks the person home's banner pager and its taps. One test logs in as a fresh account, waits
 * for three banner pages and a loaded picture, and checks that the link banner opens the browser
 * and the keeper banner opens certification, or opens login exactly once when nobody is logged in.
 * The other test builds and destroys each home while holding the server's lock, so the banner
 * reply can only come after the screen is gone. It then checks that the reply, once handled, shows
 * no toast.
 */
package com.alvolia.lawyer.customer.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.GuangjiaRenZhengActivity_;
import com.alvolia.lawyer.customer.activity.LoginActivity_;
import com.alvolia.lawyer.customer.activity.MainActivity_;
import com.alvolia.lawyer.customer.api.RetrofitBuid;
import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.personactivity.PersonMainActivity_;
import com.alvolia.lawyer.customer.single.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J5: the person home shows the server's person banners; an external-link banner opens the browser, a keeper banner J6. */
public class J05BannerTest extends AppTest {

    @Test
    public void personBannersOpenTheirTargets() throws Exception {
        // An 11-digit 139 number picked at random, so each run logs in as a new account.
        login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity home = Robolectric.buildActivity(PersonMainActivity_.class).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Two child pages are needed, because the taps below use children 0 and 1.
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() >= 2);
        assertEquals("the external link and the two person banners", 3, pager.getAdapter().getCount());
        waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null); // the server's banner picture

        tap(pager.getChildAt(1)); // 律萌官网 (banner_type 100080000)
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.example.com/news", link.getDataString());

        tap(pager.getChildAt(0)); // 律师管家认证 (href_url "1")
        Intent keeper = shadowOf(home).getNextStartedActivity();
        assertEquals(GuangjiaRenZhengActivity_.class.getName(), keeper.getComponent().getClassName());

        new DBMember(AppContext.getInstance()).delete(); // logged out, the keeper banner asks for login once
        tap(pager.getChildAt(0));
        assertEquals(LoginActivity_.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A second read of the started activities is null, so a single tap started only one login
        // screen.
        assertNull("the login page opens once", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bannerReplyAfterLeavingIsDropped() throws Exception {
        // Gets the OkHttpClient behind the app's Retrofit so the test can watch its dispatcher.
        OkHttpClient client = (OkHttpClient) RetrofitBuid.getInstance().getRetrofit().callFactory();
        for (Class<? extends Activity> home : Arrays.asList(PersonMainActivity_.class, MainActivity_.class)) {
            synchronized (server) { // the server answers one request at a time: its banner reply comes after the user has left
                // The whole lifecycle, through destroy, runs while the lock is held, so the screen
                // is gone before the server can answer.
                Robolectric.buildActivity(home).setup().pause().stop().destroy();
            }
            // No running calls means the late reply has been delivered, and the empty wait lets
            // its callback run on the main thread.
            waitFor(() -> client.dispatcher().runningCallsCount() == 0);
            waitFor(() -> true);
            // The home class name is the assertion message, so a failure says which of the two
            // screens reacted to the late reply.
            assertEquals(home.getName(), "", toast());
        }
    }
}
