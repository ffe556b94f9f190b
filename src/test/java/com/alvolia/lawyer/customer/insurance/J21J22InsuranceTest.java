/*
 * Covers the litigation insurance screens. `openForm` reaches the online form through the
 * insurance page, and `fill` sets its four fields. A valid request must close the form with a
 * success toast and appear in the server's log with each field intact. Invalid inputs must each
 * produce their own toast in a fixed order of checks, and a phone the server rejects must keep the
 * form open and store nothing. The call entry must open the dialer. `briefs` rebuilds the stored
 * requests from the server's log lines.
 */
package com.alvolia.lawyer.customer.insurance;

import android.content.Intent;
import android.widget.TextView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.personactivity.BaoXianOnLineActivity_;
import com.alvolia.lawyer.customer.personactivity.LitigationInsurationActivty_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 request litigation-preservation insurance online, J22 call the housekeeper about it. */
public class J21J22InsuranceTest extends AppTest {

    @Test
    public void requestIsStoredOnTheServer() throws Exception {
        BaoXianOnLineActivity_ form = openForm();
        // A decimal amount checks that the fractional part reaches the server unchanged.
        fill(form, "张三", "13800138000", "北京市朝阳区人民法院", "120000.5");
        tap(form.findViewById(R.id.tvSuit));
        waitFor(() -> form.isFinishing());
        assertEquals("您的请求提交成功", toast());
        // The newest stored request is the last matching log line.
        JsonObject stored = briefs().get(briefs().size() - 1);
        assertEquals("张三", stored.get("name").getAsString());
        assertEquals("13800138000", stored.get("tel").getAsString());
        assertEquals("北京市朝阳区人民法院", stored.get("court_info").getAsString());
        // A delta of 0 requires 120000.5 exactly.
        assertEquals(120000.5, stored.get("money").getAsDouble(), 0);
    }

    @Test
    public void fieldChecksInOrderAndTheServersRefusal() throws Exception {
        BaoXianOnLineActivity_ form = openForm();
        int before = briefs().size();
        // Each row holds name, phone, court, amount and the expected toast; each row fixes one
        // more field, so the toasts show the order of checks, with 10 digits failing the phone
        // format and a lone "." failing the amount format.
        String[][] cases = {
                {"", "", "", "", "请输入姓名"},
                {"张三", "", "", "", "请输入电话"},
                {"张三", "1380013800", "", "", "请输入正确的电话号码"},
                {"张三", "13800138000", "", "", "请输入法院信息"},
                {"张三", "13800138000", "海淀法院", "", "请输入标的金额"},
                {"张三", "13800138000", "海淀法院", ".", "请输入正确的标的金额"}};
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3]);
            tap(form.findViewById(R.id.tvSuit));
            assertEquals(c[4], toast());
        }
        // 11 characters but not a phone number: the server answers 400 and the app shows its message
        fill(form, "张三", "1380013800x", "海淀法院", "5000");
        tap(form.findViewById(R.id.tvSuit));
        // This toast can only come from the server's reply, so the test waits for it.
        waitFor(() -> toast().equals("请完整填写申请信息"));
        assertFalse(form.isFinishing());
        // The count from before the checks is unchanged, so none of the refused submissions were
        // stored.
        assertEquals(before, briefs().size());
    }

    @Test
    public void callHousekeeperOpensTheDialer() {
        LitigationInsurationActivty_ screen = Robolectric.buildActivity(LitigationInsurationActivty_.class).setup().get();
        tap(screen.findViewById(R.id.llPhone));
        // The dialer intent may be started later than the tap, so the test peeks until it exists
        // and only then takes it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000004", dial.getDataString());
    }

    private static BaoXianOnLineActivity_ openForm() {
        LitigationInsurationActivty_ screen = Robolectric.buildActivity(LitigationInsurationActivty_.class).setup().get();
        assertTrue(texts(screen).contains("诉讼保全保险"));
        tap(screen.findViewById(R.id.llOnLine));
        // The form is built from the intent the insurance page started.
        return Robolectric.buildActivity(BaoXianOnLineActivity_.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private static void fill(BaoXianOnLineActivity_ form, String name, String tel, String court, String money) {
        ((TextView) form.findViewById(R.id.editName)).setText(name);
        ((TextView) form.findViewById(R.id.editPhone)).setText(tel);
        ((TextView) form.findViewById(R.id.editFaYuan)).setText(court);
        ((TextView) form.findViewById(R.id.editMoney)).setText(money);
    }

    /** The insurance requests the server stored, from its log. */
    private static List<JsonObject> briefs() {
        List<JsonObject> out = new ArrayList<>();
        for (String line : server.log()) {
            if (line.startsWith("safe_brief stored ")) {
                // 18 is the length of the prefix "safe_brief stored ", so the rest of the line is
                // the request's JSON.
                out.add(JsonParser.parseString(line.substring(18)).getAsJsonObject());
            }
        }
        return out;
    }
}
