/*
 * Runs the pay page for a document-drafting order from start to end. The lawyer from the server's
 * charge listing is put in AppContext's map under lawyer, and the page is built from the generated
 * intent builder. The first pay tap creates the order, but PayTask answers with its default 6001,
 * so the page stays open with a failure toast. The test then posts the Alipay notice for the trade
 * number, sees the order turn paid on the server, and sets PayTask to answer 9000 so the second
 * tap finishes the page.
 */
package com.alvolia.lawyer.customer.person;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.personactivity.PersonPayActivity_;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J38: paying for a service: the order is made, Alipay refuses while unpaid, the payment notice makes it paid. */
public class J38AlipayPayTest extends AppTest {
    @Test
    public void payForDocumentDrafting() throws Exception {
        String tel = "139" + (10000000 + (int) (Math.random() * 89999999));
        Member me = login(tel);
        // The pay page reads its lawyer from the shared map under the key lawyer, so this must be
        // in place before the page is built.
        AppContext.getInstance().hashMap.put("lawyer", new Gson().fromJson(get("/person/charge/lawyers/1"), LawyerModel.class));
        PersonPayActivity_ page = Robolectric.buildActivity(PersonPayActivity_.class, PersonPayActivity_.intent(AppContext.getInstance())
                .payType(100190003).payContext("代写文书").caseId("13").content("起草一份借款合同").lawyerId(1).money(500).get()).setup().get();
        // The label shows the int money 500 as 500.0.
        assertTrue(texts(page).containsAll(java.util.Arrays.asList("代写文书", "李明律师", "确认支付  500.0 元")));
        tap(page.findViewById(R.id.tvPay));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("支付失败", toast());
        assertFalse(page.isFinishing());
        // payNo is given the product code the pay request carries, to find this order's trade
        // number.
        String no = payNo("PERSON_CHARGE_ORDER");
        String orders = getAs("/my/p_charge_pay_list?charge_flag=100190003", me.getSign());
        // The new order exists on the server with its content, and payed still holds the value it
        // has before the notice.
        assertTrue(orders, orders.contains("\"content\":\"起草一份借款合同\"") && orders.contains("\"payed\":100010000"));

        // The notice carries no sign and must be answered with the text success.
        assertEquals("success", call("POST", "/alipay/notify?out_trade_no=" + no, "", null));
        orders = getAs("/my/p_charge_pay_list?charge_flag=100190003", me.getSign());
        assertTrue(orders, orders.contains("\"payed\":100010001") && orders.contains("\"process_node\":100210002"));

        PayTask.setNextResultForTest("9000"); // only Alipay's 9000 counts as paid in the app
        tap(page.findViewById(R.id.tvPay));
        // setNextResultForTest affects only the next payV2 call, so exactly this tap sees 9000,
        // and the page finishes.
        waitFor(page::isFinishing);
        assertEquals("支付宝支付成功", toast());
    }
}
