/*
 * Tests the enterprise case tab: the state label of each case row, the fee page reached from an
 * unpaid case, and the payment flow. The payment test taps pay, waits for the server to log a pay
 * number for order 101, and checks the order stays unpaid on the server. It then posts the Alipay
 * notice for that number itself and checks that both the server and a fresh case tab show the
 * order as paid. A person account must never request the order list, which the second test checks
 * against the server's log. The `caseTab` helper is shared with J31.
 */
package com.alvolia.lawyer.customer.enterprise;

import android.content.Intent;
import android.widget.TextView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.ConsultantFeiMingxiActivity_;
import com.alvolia.lawyer.customer.activity.MainActivity_;
import com.alvolia.lawyer.customer.model.Member;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30: the company's cases with their state; paying an unpaid one is refused by Alipay, then the notice makes it paid. */
public class J30CaseListPayTest extends AppTest {
    @Test
    public void payUnpaidCase() throws Exception {
        Member me = login("13900000100");
        MainActivity_ main = caseTab();
        TextView state = row(main, "供货合同审查").findViewById(R.id.tvState);
        assertEquals("未支付", state.getText().toString());
        assertEquals("有新进度啦", ((TextView) row(main, "员工劳动仲裁").findViewById(R.id.tvState)).getText().toString());
        tap(state);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The unpaid row starts the fee page with the case id 101, which the payment notice later
        // refers to.
        assertEquals(101, next.getIntExtra("caseId", 0));
        ConsultantFeiMingxiActivity_ fee = Robolectric.buildActivity(ConsultantFeiMingxiActivity_.class, next).setup().get();
        assertTrue(texts(fee).contains("确认支付  1200.0 元"));
        tap(fee.findViewById(R.id.tvSuit));
        // The pay number exists only after the app has asked the server for a payment, so this
        // waits for that request.
        waitFor(() -> payNo("order_id=101 ") != null);
        // The sleep and the empty wait give the refused payment's reply time to arrive and be
        // handled, so the isFinishing check sees its effect.
        Thread.sleep(300);
        waitFor(() -> true);
        assertFalse(fee.isFinishing());
        assertTrue(getAs("/my/order", me.getSign()).contains("\"id\":101,\"title\":\"供货合同审查\""));
        // Before the notice the order still holds status 100120000; the (?s) flag lets the pattern
        // span lines, and [^}]* keeps the match inside order 101's own object.
        assertTrue(getAs("/my/order", me.getSign()).matches("(?s).*\"id\":101,[^}]*\"order_status\":\"100120000\".*"));

        // The test posts the notice itself, standing in for Alipay, and the server must answer
        // 200.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/alipay/notify?out_trade_no=" + payNo("order_id=101 ")).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        assertTrue(getAs("/my/order", me.getSign()).matches("(?s).*\"id\":101,[^}]*\"order_status\":\"100120001\".*"));
        // A new case tab is built, because the one already on screen would still show the old
        // state.
        assertEquals("已支付", ((TextView) row(caseTab(), "供货合同审查").findViewById(R.id.tvState)).getText().toString());
    }

    @Test
    public void personUserGetsNoCaseList() throws Exception {
        login("13800138000");
        // The log size is recorded first, so only requests made after this point are checked.
        int before = server.log().size();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        tap(main.findViewById(R.id.mHomeCase));
        Thread.sleep(300);
        waitFor(() -> true);
        assertFalse(server.log().subList(before, server.log().size()).contains("GET /my/order"));
        // The list of texts is the failure message, so a wrong screen shows what it held.
        assertTrue(texts(main).toString(), find(main.getWindow().getDecorView(), "供货合同审查") == null);
    }

    /**
     * Opens the enterprise home, switches to the case tab and waits until a known case row
     * appears, so callers get a list that has loaded.
     */
    public static MainActivity_ caseTab() {
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        tap(main.findViewById(R.id.mHomeCase));
        waitFor(() -> find(main.getWindow().getDecorView(), "供货合同审查") != null);
        return main;
    }
}
