package com.alvolia.lawyer.customer;

import android.app.Activity;
import java.net.URLConnection;
import java.net.HttpURLConnection;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import com.alvolia.mytoast.CustomToast;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolia.lawyer.customer.api.RetrofitApi;
import com.alvolia.lawyer.customer.api.RetrofitBuid;
import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.AppHelper;
import com.alvolia.lawyer.stubserver.StubServer;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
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
            // Port 0 lets the system pick a free port; being static, one server serves every test
            // in the JVM.
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        base = "http://127.0.0.1:" + server.port();
        // Set in the static block so these are in place before any test starts app code.
        System.setProperty("lawyer.base_url", base + "/");
        // the OSS SDK signs for its bucket's host name: it reaches the stand-in as an HTTP proxy, over http
        System.setProperty("lawyer.oss_endpoint", "http://oss-cn-beijing.aliyuncs.com");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("lawyer.sts_url", base + "/sts");
    }

    /** A fresh Glide per test, as in a fresh app: a load an earlier test left unfinished would hold that picture forever. */
    @Before
    public void freshGlide() throws Exception {
        // tearDown is not public, hence reflection; it is static, so it is invoked on null.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** The app's requests reach the stand-in again after a test that took the server out of reach. */
    @After
    public void serverUp() {
        // Rebuilt from the unchanged Retrofit, so this also undoes serverDown.
        RetrofitBuid.getInstance().setRequestServices(RetrofitBuid.getInstance().getRetrofit().create(RetrofitApi.class));
    }

    /** The app's requests go to a closed local port until the test ends, as when the server cannot be reached. */
    protected static void serverDown() throws Exception {
        // The port is freed before use, so requests are refused at once instead of waiting on a
        // listener.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Only the services are swapped; getRetrofit keeps the real base URL for serverUp to
        // rebuild from.
        RetrofitBuid.getInstance().setRequestServices(RetrofitBuid.getInstance().getRetrofit().newBuilder()
                .baseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/").build().create(RetrofitApi.class));
    }

    /** The screen as a rotation leaves it: the framework recreates it from its intent; the new one is returned. */
    protected static Activity recreate(Activity page) {
        // The controller is a private field of the shadow, read by reflection.
        Activity again = ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(page), "controller")).recreate().get();
        // One looper pass lets work posted during recreation run.
        waitFor(() -> true);
        return again;
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Ten seconds in all. The looper runs before every check, so the condition is tested at
        // least once. The timeout AssertionError is not an Exception and escapes the catch
        // unwrapped; exceptions thrown by the condition are wrapped.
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
        // The last matching line wins, giving the newest code for that phone; null when none was
        // sent.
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
        // The "\A" delimiter reads the whole body as one token; an empty body throws
        // NoSuchElementException.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    /** Logs a phone in at the server and saves the member the way LoginActivity does. */
    protected static Member login(String tel) throws Exception {
        get("/users/login/verification_code?tel=" + tel + "&safe_code=" + AppHelper.MD5("safe_code" + tel));
        // The code was requested just above with safe_code = MD5("safe_code" + tel); here it is
        // read back from the server log.
        Member member = new Gson().fromJson(get("/users/login?tel=" + tel + "&verification_code=" + smsCode(tel)), Member.class);
        new DBMember(AppContext.getInstance()).update(member);
        return member;
    }

    /** Text of the latest toast; the app's CustomToast shows it in a view of its own. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Empty string, never null, so equals checks need no null test.
        if (toast == null) {
            return "";
        }
        // CustomToast toasts keep their text in tvToastMsg; plain toasts fall back to the shadow's
        // text.
        return toast.getView() != null ? ((TextView) toast.getView().findViewById(com.alvolia.mytoast.R.id.tvToastMsg)).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** The texts a user sees on the activity's screen. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when the view or any ancestor is hidden, so the whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** GET on the server as the user whose login_token is sign. */
    protected static String getAs(String path, String sign) throws Exception {
        URLConnection c = new URL(base + path).openConnection();
        c.setRequestProperty("login_token", sign);
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    protected static void clearToast() {
        // Blanking the text makes toast() return "" until a new message is set, so a repeat of the
        // same message can be awaited.
        if (CustomToast.toast != null) {
            ((TextView) CustomToast.toast.getView().findViewById(com.alvolia.mytoast.R.id.tvToastMsg)).setText("");
        }
    }

    /** The payment is refused while the server holds the order unpaid; the test's notice makes the server hold it paid. */
    protected static String payRefusedThenNotify(Member me, int chargeFlag) throws Exception {
        waitFor(() -> "支付失败".equals(toast()));
        String order = getAs("/my/p_charge_pay_list?charge_flag=" + chargeFlag, me.getSign());
        assertTrue(order.contains("\"payed\":100010000"));
        // The id is read up to the reply's first comma, so the first field must be the order's id.
        String id = order.substring(order.indexOf("\"id\":") + 5, order.indexOf(","));
        String tradeNo = null;
        for (String line : server.log()) {
            if (line.contains("order_id=" + id + " ")) {
                // The trailing space after the id keeps id 1 from matching 12; the trade number
                // runs to the next space, and the last matching line wins.
                tradeNo = line.substring(line.indexOf("out_trade_no=") + 13, line.indexOf(" ", line.indexOf("out_trade_no=")));
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/alipay/notify?out_trade_no=" + tradeNo).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        order = getAs("/my/p_charge_pay_list?charge_flag=" + chargeFlag, me.getSign());
        assertTrue(order.contains("\"payed\":100010001"));
        return order;
    }
    protected static void pickFirstCaseType(Activity page, int opener) {
        tap(page.findViewById(opener));
        // The popup content is laid out before searching, since RecyclerView binds rows only
        // during layout.
        View pop = layout(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        RecyclerView types = (RecyclerView) pop.findViewById(R.id.lvRight);
        // The types load over the network; a second layout then gives the loaded rows view
        // holders.
        waitFor(() -> types.getAdapter().getItemCount() > 0);
        layout(pop);
        tap(types.findViewHolderForAdapterPosition(0).itemView);
    }
    protected static Activity clickItem(Activity page, int list, int position) {
        RecyclerView rv = list(layout(page), list);
        // Adapter items beyond the data are taken to be headers placed before it.
        int headers = rv.getAdapter().getItemCount() - ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size();
        // Scroll, then lay out, so the target row has a view holder;
        // findViewHolderForAdapterPosition returns null otherwise.
        rv.scrollToPosition(position + headers);
        layout(page);
        tap(rv.findViewHolderForAdapterPosition(position + headers).itemView);
        return page;
    }
    protected static RecyclerView list(Activity page, int index) {
        List<RecyclerView> found = new ArrayList<>();
        find(page.getWindow().getDecorView(), found);
        // index counts RecyclerViews in depth-first order; one nested inside another is not
        // counted, since the search stops at the outer one.
        return found.get(index);
    }
    protected static void find(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
    /** A finger's tap: the screen is laid out first; the view must be shown and measure more than 0 px each way. */
    protected static void tap(View view) {
        layout(view.getRootView());
        assertTrue("not shown", view.isShown());
        assertTrue("0 px", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }
    protected static Activity layout(Activity page) {
        layout(page.getWindow().getDecorView());
        return page;
    }
    protected static View layout(View view) {
        // The screen is always a fixed 1080x1920 px, measured exactly.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }
    protected static Activity next(Activity from, int click) throws Exception {
        tap(from.findViewById(click));
        return next(from);
    }
    protected static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so each started activity is
        // opened once.
        return open(shadowOf(from).getNextStartedActivity());
    }
    protected static Activity open(Intent intent) throws Exception {
        // setup runs create, start and resume; one looper pass then lets posted work run.
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        waitFor(() -> true);
        return a;
    }
    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A request to the server as the user whose login_token is sign (null: none), with a JSON body (null: none). */
    protected static String call(String method, String path, String body, String sign) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (sign != null) {
            c.setRequestProperty("login_token", sign);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    protected static String payNo(String what) {
        String no = null;
        for (String line : server.log()) {
            if (line.startsWith("pay order out_trade_no=") && line.contains(what)) {
                // 23 is the length of "pay order out_trade_no="; the number runs to the next
                // space, and the last matching line wins.
                no = line.substring(23, line.indexOf(' ', 23));
            }
        }
        return no;
    }

    /** The list row showing this text. */
    protected static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // Climbs to the direct child of the RecyclerView, which is the row itself.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The visible TextView showing this text. */
    protected static TextView find(View view, String text) {
        // Searching from the root, a hidden view hides its whole subtree; the first exact match in
        // depth-first order is returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
