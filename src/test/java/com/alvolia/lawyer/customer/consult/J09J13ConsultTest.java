/*
 * Drives the consultation screens against the test server. Each test logs in, opens a screen by
 * Intent and follows the pages that each tap starts, then checks what the screens show and,
 * through get, what the server holds. The paid tests follow one path: pick a consultation kind,
 * then a lawyer, then tap pay. They pass the member and a product code to payRefusedThenNotify and
 * read the text it returns as the server's order JSON. Then they reopen the lawyer page and expect
 * the button to offer the service instead of payment. The form tests tap submit with fields left
 * empty and read the toast, which names the first field the form finds missing.
 */
package com.alvolia.lawyer.customer.consult;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.personactivity.FreeAskActivty_;
import com.alvolia.lawyer.customer.personactivity.FreeAskEditMsgActivty_;
import com.alvolia.lawyer.customer.personactivity.MeetInterDuceAvtivity_;
import com.alvolia.lawyer.customer.personactivity.OrderFaceEditActivity_;
import com.alvolia.lawyer.customer.personactivity.PayAskTypeActivty_;
import com.alvolia.lawyer.customer.single.AppContext;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9–J13: free questions and their answers, paid image-text, phone and face-to-face consultations. */
public class J09J13ConsultTest extends AppTest {

    @Test
    public void j09AskFreeQuestionAppearsInListAndOnServer() throws Exception {
        // A fresh 11-digit number from 13910000000 to 13999999998 means a new account on every
        // run, so questions and orders from earlier runs are not seen; System.nanoTime on the
        // question text keeps the list match unique in the same way.
        login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity edit = next(open(new Intent(app(), FreeAskActivty_.class)), R.id.tvFreeAsk);
        pickFirstCaseType(edit, R.id.llCaseType);
        String question = "公司拖欠工资三个月怎么办？" + System.nanoTime();
        ((EditText) edit.findViewById(R.id.etContent)).setText(question);
        tap(edit.findViewById(R.id.tvOk));
        // the question shows in the list and the form is reset to "案件类型"
        waitFor(() -> texts(layout(edit)).contains(question) && texts(edit).contains("案件类型"));
        // The question must also reach the server's free-question list, not only the screen.
        assertTrue(get("/person/free_consult_list").contains(question));
    }

    @Test
    public void j09FreeQuestionNeedsCaseTypeThenText() throws Exception {
        login("13800138000");
        Activity edit = layout(open(new Intent(app(), FreeAskEditMsgActivty_.class)));
        // With nothing filled in, the case type is checked first; once one is picked, the empty
        // text is what gets reported.
        tap(edit.findViewById(R.id.tvOk));
        assertEquals("请选择案件类型", toast());
        pickFirstCaseType(edit, R.id.llCaseType);
        tap(edit.findViewById(R.id.tvOk));
        assertEquals("请输入您要咨询的问题", toast());
    }

    @Test
    public void j10ReadAnswersAndCallAnsweringLawyer() throws Exception {
        login("13800138000");
        Activity list = layout(open(new Intent(app(), FreeAskActivty_.class)));
        // Waits until the list has loaded before looking up a row, because position reads the
        // adapter's data directly.
        waitFor(() -> list(list, 0).getAdapter().getItemCount() > 0);
        String server = get("/person/free_consult/1");
        assertTrue(server.contains("王芳律师"));
        // The row is found by its content and not by a fixed index, so any other questions in the
        // shared account's list do not move the target.
        Activity detail = next(clickItem(list, 0, position(list, "离婚后孩子的抚养权一般怎么判？")));
        waitFor(() -> texts(layout(detail)).contains("王芳律师"));
        assertTrue(texts(detail).contains("一般以有利于子女成长为原则，两周岁以下的子女原则上随母亲生活。"));
        RecyclerView answers = list(detail, 0);
        // Taps the contact area in the answer row at adapter position 1 and expects a dial Intent
        // (ACTION_DIAL) carrying the answering lawyer's number, not a direct call.
        tap(answers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llConnect));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
        // Recreating the detail page, as a rotation does, must load the answer again.
        Activity turned = recreate(detail);
        waitFor(() -> texts(layout(turned)).contains("王芳律师"));
    }

    @Test
    public void j11ImageTextConsultPaidOnlyAfterPaymentNotice() throws Exception {
        Member me = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        // Item 0 of the consultation-type list is image-text; the phone test picks item 1 from the
        // same list.
        Activity des = next(clickItem(layout(open(new Intent(app(), PayAskTypeActivty_.class))), 0, 0));
        assertTrue(texts(des).contains("图文咨询"));
        Activity lawyers = next(des, R.id.tvFindLawyer);
        // The lawyer list length differs by kind: 4 lawyers offer image-text here, and 3 offer
        // phone consultation.
        waitFor(() -> list(layout(lawyers), 0).getAdapter().getItemCount() == 4);
        Activity lawyer = next(clickItem(lawyers, 0, 0));
        assertTrue(texts(lawyer).contains("费用30.0元"));
        tap(lawyer.findViewById(R.id.tvPay));
        payRefusedThenNotify(me, 100190001);
        Activity again = next(clickItem(lawyers, 0, 0));
        // Once the server has the order paid, reopening the same lawyer turns the pay button into
        // the consultation action.
        waitFor(() -> ((TextView) again.findViewById(R.id.tvPay)).getText().toString().equals("图文咨询"));
    }

    @Test
    public void j12PhoneConsultDialsLawyerOnceServerHoldsItPaid() throws Exception {
        Member me = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity des = next(clickItem(layout(open(new Intent(app(), PayAskTypeActivty_.class))), 0, 1));
        assertTrue(texts(des).contains("电话咨询"));
        Activity lawyers = next(des, R.id.tvFindLawyer);
        waitFor(() -> list(layout(lawyers), 0).getAdapter().getItemCount() == 3);
        Activity lawyer = next(clickItem(lawyers, 0, 1));
        assertTrue(texts(lawyer).contains("费用60.0元"));
        tap(lawyer.findViewById(R.id.tvPay));
        payRefusedThenNotify(me, 100190000);
        Activity again = next(clickItem(lawyers, 0, 1));
        waitFor(() -> ((TextView) again.findViewById(R.id.tvPay)).getText().toString().equals("打电话咨询"));
        assertEquals(null, shadowOf(again).peekNextStartedActivity());   // opening the page dials no one
        tap(again.findViewById(R.id.tvPay));
        assertEquals("tel:13900000002", shadowOf(again).getNextStartedActivity().getDataString());
    }

    @Test
    public void j13BookMeetingPaidOnlyAfterPaymentNotice() throws Exception {
        Member me = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity lawyers = next(open(new Intent(app(), MeetInterDuceAvtivity_.class)), R.id.layoutLaywer);
        waitFor(() -> list(layout(lawyers), 0).getAdapter().getItemCount() == 3);
        // From the third lawyer, the profile page's pay button leads to the booking form, which
        // already shows that lawyer and the price.
        Activity form = next(next(clickItem(lawyers, 0, 2)), R.id.tvPay);
        assertTrue(texts(form).contains("赵强律师"));
        assertTrue(texts(form).contains("提交预约￥500.0"));
        ((EditText) form.findViewById(R.id.etName)).setText("广州市天河区体育西路1号");
        pickFirstCaseType(form, R.id.rlCaseType);
        pickTime(form);
        tap(form.findViewById(R.id.tvOk));
        String order = payRefusedThenNotify(me, 100190002);
        assertTrue(order.contains("\"addr\":\"广州市天河区体育西路1号\""));
        // The first case type in the picker is stored on the order as ref_case_xiao with id 11,
        // the same as in the document orders.
        assertTrue(order.contains("\"ref_case_xiao\":{\"id\":11,"));
    }

    @Test
    public void j13MeetingFormChecksAddressLawyerCaseTypeAndTime() throws Exception {
        login("13800138000");
        Activity form = layout(open(new Intent(app(), OrderFaceEditActivity_.class)));
        tap(form.findViewById(R.id.tvOk));
        assertEquals("请输入地址", toast());
        ((EditText) form.findViewById(R.id.etName)).setText("北京市朝阳区");
        tap(form.findViewById(R.id.tvOk));
        assertEquals("请选择律师", toast());
        // The form reads the chosen lawyer from the shared AppContext map; it is filled from the
        // server's lawyer 1 and the form is reopened with isLawyerFind, so the lawyer check passes
        // and the next check is reached.
        AppContext.getInstance().hashMap.put("laywer", new Gson().fromJson(get("/person/charge/lawyers/1"), LawyerModel.class));
        // The reopened form starts empty, so the address has to be typed again.
        form = layout(open(new Intent(app(), OrderFaceEditActivity_.class).putExtra("isLawyerFind", true)));
        ((EditText) form.findViewById(R.id.etName)).setText("北京市朝阳区");
        tap(form.findViewById(R.id.tvOk));
        assertEquals("请选择案件类型", toast());
        pickFirstCaseType(form, R.id.rlCaseType);
        tap(form.findViewById(R.id.tvOk));
        assertEquals("请选择预约时间", toast());
    }

    private static void pickTime(Activity form) {
        tap(form.findViewById(R.id.rlOrderTime));
        // The time picker is confirmed through the view tagged "submit", searched from the
        // window's whole decor view.
        tap(form.getWindow().getDecorView().findViewWithTag("submit"));
    }

    /**
     * Returns the index of the first row in the page's first list whose AskDetailModel content
     * equals the text.
     */
    private static int position(Activity page, String text) {
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter) list(page, 0).getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (text.equals(((com.alvolia.lawyer.customer.model.AskDetailModel) data.get(i)).getContent())) {
                return i;
            }
        }
        // If no row matches, the test fails with the text that was looked for.
        throw new AssertionError(text);
    }
}
