/*
 * Checks the list of bought services reached from the mine tab, and the detail page of one order.
 * Each test logs in a new user and makes an order through the server API with order, paying it
 * when asked by a create-pay call followed by an Alipay notify call. detail then walks home, mine
 * tab, list and the lawyer's row, building each activity from the intent the step before started.
 * A paid drafting order offers a chat with the lawyer, an unpaid letter hides chat and case type,
 * and a recreated detail keeps its order.
 */
package com.alvolia.lawyer.customer.person;

import android.content.Intent;
import android.view.View;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.personactivity.DaiXieState_Activity_;
import com.alvolia.lawyer.customer.personactivity.MyByListActivity_;
import com.alvolia.lawyer.customer.personactivity.PersonMainActivity_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36: my bought lawyer services from the mine tab; a paid one's detail opens a chat with its lawyer. */
public class J36MyServicesTest extends AppTest {
    @Test
    public void paidDraftingOpensLawyerChat() throws Exception {
        Member me = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        order(me, 100190003, "起草一份借款合同", true);
        DaiXieState_Activity_ detail = detail(R.id.layoutDaiXie, "代写文书");
        // The first argument is the failure message, so a mismatch prints every text on the page.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("代写文书详情", "合同纠纷", "起草一份借款合同")));
        tap(detail.findViewById(R.id.layoutZixun));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        // The chat is opened by a URI whose query carries the lawyer's targetId and the title
        // shown in the chat.
        assertEquals("13900000001", chat.getData().getQueryParameter("targetId"));
        assertEquals("李明律师", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void unpaidLetterHasNoChatAndNoCaseType() throws Exception {
        Member me = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        order(me, 100190004, "催告对方还款", false);
        DaiXieState_Activity_ detail = detail(R.id.layoutLvshi, "律师函");
        assertTrue(texts(detail).contains("律师函详情"));
        assertEquals(View.GONE, detail.findViewById(R.id.llCaseType).getVisibility());
        // isShown is false when the view or any ancestor is not visible, so this holds however the
        // chat entry is hidden.
        assertTrue(!detail.findViewById(R.id.layoutZixun).isShown());
    }

    @Test
    public void detailKeepsItsOrderWhenRecreated() throws Exception {
        Member me = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        order(me, 100190004, "催告对方还款", false);
        assertTrue(texts(recreate(detail(R.id.layoutLvshi, "律师函"))).containsAll(Arrays.asList("律师函详情", "催告对方还款")));
    }

    private static DaiXieState_Activity_ detail(int entry, String title) {
        PersonMainActivity_ home = Robolectric.buildActivity(PersonMainActivity_.class).setup().get();
        tap(home.findViewById(R.id.mHomeMine));
        tap(home.findViewById(entry));
        Intent list = shadowOf(home).getNextStartedActivity();
        final MyByListActivity_ mine = Robolectric.buildActivity(MyByListActivity_.class, list).setup().get();
        // The list page's title names the service category the mine entry opened.
        assertTrue(texts(mine).contains(title));
        // The rows appear after setup, so the test waits until the lawyer's name is in the view
        // tree before tapping that row.
        waitFor(() -> find(mine.getWindow().getDecorView(), "李明律师") != null);
        tap(row(mine, "李明律师"));
        // Builds the detail from the intent the row tap started, so the detail gets the order's
        // extras as the list passes them.
        return Robolectric.buildActivity(DaiXieState_Activity_.class, shadowOf(mine).getNextStartedActivity()).setup().get();
    }

    /** The user's order of this service from lawyer 1, paid by an Alipay notice when asked. */
    private static void order(Member me, int flag, String content, boolean paid) throws Exception {
        // Posts the order as raw JSON for lawyer 1 and case 13 with money 0, then keeps the parsed
        // answer for its id.
        JsonObject o = JsonParser.parseString(call("POST", "/person/order", "{\"charge_flag\":" + flag
                + ",\"lawyer_id\":1,\"money\":0,\"content\":\"" + content + "\",\"case_id\":\"13\",\"meet_time\":0,\"id\":0}", me.getSign())).getAsJsonObject();
        if (paid) {
            // Creates a pay request for the order, so that a trade number exists for the notice
            // below.
            call("POST", "/alipay/create_order_pay", "{\"order_id\":" + o.get("id") + ",\"product_code\":\"PERSON_CHARGE_ORDER\",\"order_type\":\""
                    + flag + "\",\"title\":\"t\",\"description_info\":\"d\",\"money\":0}", me.getSign());
            // payNo is given order_id=<id> followed by a space, and the space keeps an id such as
            // 1 from matching as the start of 10 or 12; the notice is sent with no sign.
            call("POST", "/alipay/notify?out_trade_no=" + payNo("order_id=" + o.get("id") + " "), "", null);
        }
    }
}
