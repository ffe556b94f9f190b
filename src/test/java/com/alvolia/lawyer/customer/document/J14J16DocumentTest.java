/*
 * Orders the three document services and checks that each is paid only after the server's payment
 * notice. Each paid test opens a description page and picks a lawyer and a case type. It fills the
 * form, reaches the pay page, taps pay and passes the member and a product code to
 * payRefusedThenNotify. The text that call returns is read as the server's orders. chooseLawyer
 * goes from the lawyer list to a lawyer's profile and returns the profile's result to the list,
 * which then opens the form. assertBilled matches the newest order against the logged pay order,
 * and the last test checks the form toasts without any payment.
 */
package com.alvolia.lawyer.customer.document;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.personactivity.DaixieDesc_Activity_;
import com.alvolia.lawyer.customer.personactivity.HelpWriteLetterActivty_;
import com.alvolia.lawyer.customer.personactivity.LawyerLetterActivty_;
import com.alvolia.lawyer.customer.personactivity.LvShiHanDescActivity_;
import com.alvolia.lawyer.customer.personactivity.SelfLawSuitCountActivity_;
import com.alvolia.lawyer.customer.personactivity.SelfLawsuitDesActivty_;
import com.alvolia.lawyer.customer.single.AppContext;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14–J16: a drafted document, a lawyer letter and the self-help lawsuit package, each paid through PersonPayActivity. */
public class J14J16DocumentTest extends AppTest {

    @Test
    public void j14DraftDocumentOrderedAndPaidOnlyAfterPaymentNotice() throws Exception {
        Member me = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity des = open(new Intent(app(), DaixieDesc_Activity_.class));
        waitFor(() -> texts(des).contains("代写文书：由执业律师根据您的需求起草起诉状、答辩状、合同等法律文书。"));
        Activity form = recreate(chooseLawyer(des, 0, "代写文书500.0元"));   // turned, as by a rotation
        ((EditText) form.findViewById(R.id.etContent)).setText("起草一份房屋租赁合同");
        pickFirstCaseType(form, R.id.llCaseType);
        assertTrue(texts(form).contains("婚姻家庭"));
        // The pay page is also recreated, and the lawyer and price must still show afterwards.
        Activity pay = recreate(next(form, R.id.llOk));
        assertTrue(texts(pay).contains("李明律师"));
        assertTrue(texts(pay).contains("确认支付  500.0 元"));
        tap(pay.findViewById(R.id.tvPay));
        String order = payRefusedThenNotify(me, 100190003);
        assertTrue(order.contains("\"content\":\"起草一份房屋租赁合同\""));
        // The first case type is stored as ref_case_xiao id 11.
        assertTrue(order.contains("\"ref_case_xiao\":{\"id\":11,"));
        assertTrue(order.contains("\"process_node\":100210002"));
    }

    @Test
    public void j15LawyerLetterOrderedAndPaidOnlyAfterPaymentNotice() throws Exception {
        Member me = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity des = open(new Intent(app(), LvShiHanDescActivity_.class));
        waitFor(() -> texts(des).contains("律师函是律师接受委托，就有关事实或法律问题进行披露、评价，进而提出要求以达到一定效果的专业文书。"));
        Activity form = chooseLawyer(des, 1, "律师函900.0元");
        ((EditText) form.findViewById(R.id.etContent)).setText("催告对方归还借款五万元");
        Activity pay = next(form, R.id.llOk);
        assertTrue(texts(pay).contains("王芳律师"));
        tap(pay.findViewById(R.id.tvPay));
        String order = payRefusedThenNotify(me, 100190004);
        assertTrue(order.contains("\"content\":\"催告对方归还借款五万元\""));
        assertTrue(order.contains("\"money\":900.0"));
    }

    @Test
    public void j16SelfLawsuitPackageOrderedAndPaidOnlyAfterPaymentNotice() throws Exception {
        Member me = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity des = open(new Intent(app(), SelfLawsuitDesActivty_.class));
        waitFor(() -> texts(des).contains("代写文书：由执业律师根据您的需求起草起诉状、答辩状、合同等法律文书。"));
        Activity lawyers = next(des, R.id.layoutLaywer);
        waitFor(() -> list(layout(lawyers), 0).getAdapter().getItemCount() == 3);
        // The self-help package needs no lawyer choice of its own; tapping the first lawyer leads
        // straight to the package count page.
        Activity count = next(clickItem(lawyers, 0, 0));
        pickFirstCaseType(count, R.id.rlCaseType);
        assertTrue(texts(count).contains("劳动纠纷"));
        Activity pay = next(count, R.id.tvOk);
        assertTrue(texts(pay).contains("确认支付  2000.0 元"));
        tap(pay.findViewById(R.id.tvPay));
        String order = payRefusedThenNotify(me, 100190005);
        assertTrue(order.contains("\"content\":\"劳动纠纷\""));
        // The first purchase, with the default options, is billed 2000.
        assertBilled(order, 2000);
        // Choosing yes and the high option raises the package price from 2000 to 3000, and the
        // second order must be billed at the new amount.
        tap(count.findViewById(R.id.rbYes));
        tap(count.findViewById(R.id.rbHigh));
        Activity high = next(count, R.id.tvOk);
        assertTrue(texts(high).contains("确认支付  3000.0 元"));
        // Clears the toast left by the first payment before paying again.
        clearToast();
        tap(high.findViewById(R.id.tvPay));
        assertBilled(payRefusedThenNotify(me, 100190005), 3000);
    }

    @Test
    public void documentFormsCheckTextAndCaseType() throws Exception {
        login("13800138000");
        // The forms read the chosen lawyer from the AppContext map, so lawyer 1 from the server is
        // put there before each form is opened.
        AppContext.getInstance().hashMap.put("laywer", new Gson().fromJson(get("/person/charge/lawyers/1"), LawyerModel.class));
        Activity draft = layout(open(new Intent(app(), HelpWriteLetterActivty_.class)));
        tap(draft.findViewById(R.id.llOk));
        assertEquals("请输入需求描述", toast());
        ((EditText) draft.findViewById(R.id.etContent)).setText("起草答辩状");
        tap(draft.findViewById(R.id.llOk));
        assertEquals("请选择案件类型", toast());
        AppContext.getInstance().hashMap.put("laywer", new Gson().fromJson(get("/person/charge/lawyers/1"), LawyerModel.class));
        Activity letter = open(new Intent(app(), LawyerLetterActivty_.class));
        tap(letter.findViewById(R.id.llOk));
        assertEquals("请输入需求描述", toast());
        Activity self = open(new Intent(app(), SelfLawSuitCountActivity_.class));
        // Tapping an option before any case type is picked already shows the case-type toast.
        tap(self.findViewById(R.id.rbYes));
        assertEquals("请选择案件类型", toast());
        // The toasts are reset so the next assertion can only pass on a toast from the tvOk tap.
        ShadowToast.reset();
        tap(self.findViewById(R.id.tvOk));
        assertEquals("请选择案件类型", toast());
    }

    /** The newest order holds the money and its pay order billed it. */
    private static void assertBilled(String orders, int money) {
        // The order list is parsed as a JSON array, and its element 0 is taken as the newest
        // order.
        JsonObject o = JsonParser.parseString(orders).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(money, o.get("money").getAsInt());
        // Searches the pay log for this order and amount, e.g. id 57 and money 2000 give
        // "order_id=57 money=2000.0 ".
        assertNotNull(payNo("order_id=" + o.get("id") + " money=" + money + ".0 "));
    }

    /** From a description page: the lawyer list, a lawyer's profile (its pay button), back to the list, on to the form. */
    private static Activity chooseLawyer(Activity des, int position, String price) throws Exception {
        Activity lawyers = next(des, R.id.layoutLaywer);
        waitFor(() -> list(layout(lawyers), 0).getAdapter().getItemCount() == 3);
        Activity detail = next(clickItem(lawyers, 0, position));
        assertTrue(texts(detail).contains(price));
        tap(detail.findViewById(R.id.tvPay));
        // Tapping pay on the profile closes it instead of starting a page.
        assertTrue(detail.isFinishing());
        // The profile's result code is handed back to the list, using the Intent that opened the
        // profile; the list reacts by starting the form, which next(lawyers) follows.
        shadowOf(lawyers).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        return next(lawyers);
    }
}
