package com.alvolia.lawyer.customer.document;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14–J16: a drafted document, a lawyer letter and the self-help lawsuit package, each paid through PersonPayActivity. */
public class J14J16DocumentTest extends AppTest {

    @Test
    public void j14DraftDocumentOrderedAndPaidOnlyAfterPaymentNotice() throws Exception {
        Member me = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity des = open(new Intent(app(), DaixieDesc_Activity_.class));
        waitFor(() -> texts(des).contains("代写文书：由执业律师根据您的需求起草起诉状、答辩状、合同等法律文书。"));
        Activity form = chooseLawyer(des, 0, "代写文书500.0元");
        ((EditText) form.findViewById(R.id.etContent)).setText("起草一份房屋租赁合同");
        pickFirstCaseType(form, R.id.llCaseType);
        assertTrue(texts(form).contains("婚姻家庭"));
        Activity pay = next(form, R.id.llOk);
        assertTrue(texts(pay).contains("李明律师"));
        assertTrue(texts(pay).contains("确认支付  500.0 元"));
        pay.findViewById(R.id.tvPay).performClick();
        String order = payRefusedThenNotify(me, 100190003);
        assertTrue(order.contains("\"content\":\"起草一份房屋租赁合同\""));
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
        pay.findViewById(R.id.tvPay).performClick();
        String order = payRefusedThenNotify(me, 100190004);
        assertTrue(order.contains("\"content\":\"催告对方归还借款五万元\""));
        assertTrue(order.contains("\"money\":900.0"));
    }

    @Test
    public void j16SelfLawsuitPackageOrderedAndPaidOnlyAfterPaymentNotice() throws Exception {
        Member me = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity lawyers = next(open(new Intent(app(), SelfLawsuitDesActivty_.class)), R.id.layoutLaywer);
        waitFor(() -> list(layout(lawyers), 0).getAdapter().getItemCount() == 3);
        Activity count = next(clickItem(lawyers, 0, 0));
        pickFirstCaseType(count, R.id.rlCaseType);
        assertTrue(texts(count).contains("劳动纠纷"));
        Activity pay = next(count, R.id.tvOk);
        assertTrue(texts(pay).contains("确认支付  2000.0 元"));
        pay.findViewById(R.id.tvPay).performClick();
        String order = payRefusedThenNotify(me, 100190005);
        assertTrue(order.contains("\"content\":\"劳动纠纷\""));
    }

    @Test
    public void documentFormsCheckTextAndCaseType() throws Exception {
        login("13800138000");
        AppContext.getInstance().hashMap.put("laywer", new Gson().fromJson(get("/person/charge/lawyers/1"), LawyerModel.class));
        Activity draft = layout(open(new Intent(app(), HelpWriteLetterActivty_.class)));
        draft.findViewById(R.id.llOk).performClick();
        assertEquals("请输入需求描述", toast());
        ((EditText) draft.findViewById(R.id.etContent)).setText("起草答辩状");
        draft.findViewById(R.id.llOk).performClick();
        assertEquals("请选择案件类型", toast());
        AppContext.getInstance().hashMap.put("laywer", new Gson().fromJson(get("/person/charge/lawyers/1"), LawyerModel.class));
        Activity letter = open(new Intent(app(), LawyerLetterActivty_.class));
        letter.findViewById(R.id.llOk).performClick();
        assertEquals("请输入需求描述", toast());
        Activity self = open(new Intent(app(), SelfLawSuitCountActivity_.class));
        self.findViewById(R.id.rbYes).performClick();
        assertEquals("请选择案件类型", toast());
        ShadowToast.reset();
        self.findViewById(R.id.tvOk).performClick();
        assertEquals("请选择案件类型", toast());
    }

    /** From a description page: the lawyer list, a lawyer's profile (its pay button), back to the list, on to the form. */
    private static Activity chooseLawyer(Activity des, int position, String price) throws Exception {
        Activity lawyers = next(des, R.id.layoutLaywer);
        waitFor(() -> list(layout(lawyers), 0).getAdapter().getItemCount() == 3);
        Activity detail = next(clickItem(lawyers, 0, position));
        assertTrue(texts(detail).contains(price));
        detail.findViewById(R.id.tvPay).performClick();
        assertTrue(detail.isFinishing());
        shadowOf(lawyers).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        return next(lawyers);
    }

    /** The payment is refused while the server holds the order unpaid; the test's notice makes the server hold it paid. */
    private static String payRefusedThenNotify(Member me, int chargeFlag) throws Exception {
        waitFor(() -> "支付失败".equals(toast()));
        String order = mine("/my/p_charge_pay_list?charge_flag=" + chargeFlag, me);
        assertTrue(order.contains("\"payed\":100010000"));
        String id = order.substring(order.indexOf("\"id\":") + 5, order.indexOf(","));
        String tradeNo = null;
        for (String line : server.log()) {
            if (line.contains("order_id=" + id + " ")) {
                tradeNo = line.substring(line.indexOf("out_trade_no=") + 13, line.indexOf(" ", line.indexOf("out_trade_no=")));
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/alipay/notify?out_trade_no=" + tradeNo).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        order = mine("/my/p_charge_pay_list?charge_flag=" + chargeFlag, me);
        assertTrue(order.contains("\"payed\":100010001"));
        return order;
    }

    private static String mine(String path, Member me) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestProperty("login_token", me.getSign());
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static void pickFirstCaseType(Activity page, int opener) {
        page.findViewById(opener).performClick();
        View pop = layout(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        RecyclerView types = (RecyclerView) pop.findViewById(R.id.lvRight);
        waitFor(() -> types.getAdapter().getItemCount() > 0);
        layout(pop);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static Activity clickItem(Activity page, int list, int position) {
        RecyclerView rv = list(layout(page), list);
        int headers = rv.getAdapter().getItemCount() - ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size();
        rv.scrollToPosition(position + headers);
        layout(page);
        rv.findViewHolderForAdapterPosition(position + headers).itemView.performClick();
        return page;
    }

    private static RecyclerView list(Activity page, int index) {
        List<RecyclerView> found = new ArrayList<>();
        find(page.getWindow().getDecorView(), found);
        return found.get(index);
    }

    private static void find(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static Activity layout(Activity page) {
        layout(page.getWindow().getDecorView());
        return page;
    }

    private static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static Activity next(Activity from, int click) throws Exception {
        from.findViewById(click).performClick();
        return next(from);
    }

    private static Activity next(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        waitFor(() -> true);
        return a;
    }

    private static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastMsg)).getText().toString();
    }
}
