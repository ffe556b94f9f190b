package com.alvolia.lawyer.customer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.AppHelper;
import com.alvolia.lawyer.stubserver.StubServer;
import com.google.gson.Gson;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Base of the app's tests: the server stand-in on a free port, with the app's settings pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StubServer server;
    protected static final String base;

    static {
        try {
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        base = "http://127.0.0.1:" + server.port();
        System.setProperty("lawyer.base_url", base + "/");
        // the OSS SDK signs for its bucket's host name: it reaches the stand-in as an HTTP proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("lawyer.sts_url", base + "/sts");
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The SMS code the server sent to the phone (its log stands for the SMS gateway). */
    protected static String smsCode(String tel) {
        String code = null;
        for (String line : server.log()) {
            if (line.contains("sms tel=" + tel + " code=")) {
                code = line.substring(line.indexOf("code=") + 5).trim();
            }
        }
        return code;
    }

    protected static String get(String path) throws Exception {
        InputStream in = new URL(base + path).openStream();
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    /** Logs a phone in at the server and saves the member the way LoginActivity does. */
    protected static Member login(String tel) throws Exception {
        get("/users/login/verification_code?tel=" + tel + "&safe_code=" + AppHelper.MD5("safe_code" + tel));
        Member member = new Gson().fromJson(get("/users/login?tel=" + tel + "&verification_code=" + smsCode(tel)), Member.class);
        new DBMember(AppContext.getInstance()).update(member);
        return member;
    }

    /** The texts a user sees on the activity's screen. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
