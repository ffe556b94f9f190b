/*
 * Covers the screens for enterprise members: certifying a company, the housekeeper, the adviser
 * group chat, star lawyers and the adviser fee. Most tests build MainActivity_ and tap a home
 * button. started then searches Robolectric's queue of started activities for the one the tap led
 * to, and that page is built from the same Intent. Dialog and popup contents are searched by text,
 * with collect and click, because they live outside the activity's own view tree. The
 * certification test checks the result three ways: through the server's /my/info, through the
 * uploaded image at its URL, and through the member saved in the local DBMember.
 */
package com.alvolia.lawyer.customer.enterprise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.CompanyIdentityActivty_;
import com.alvolia.lawyer.customer.activity.ConsultantFeiMingxiActivity_;
import com.alvolia.lawyer.customer.activity.LegalHousekeeper_;
import com.alvolia.lawyer.customer.activity.LoginActivity_;
import com.alvolia.lawyer.customer.activity.MainActivity_;
import com.alvolia.lawyer.customer.activity.QiyeLayerDetaiActivity_;
import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.single.AppContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enterprise: J23 certify a company, J24 its housekeeper, J25 the adviser group, J26 star lawyers, J27 the adviser fee. */
public class J23ToJ27EnterpriseTest extends AppTest {
    /**
     * The enterprise account these tests log in as; its number is also what the adviser group chat
     * is expected to use as targetId.
     */
    private static final String ENT = "13900000100";

    @Test
    public void certifyCompanyWithUploadedLicence() throws Exception {
        Member me = login("139" + (10000000 + new Random().nextInt(89999999)));
        CompanyIdentityActivty_ form = Robolectric.buildActivity(CompanyIdentityActivty_.class).setup().get();
        ((TextView) form.findViewById(R.id.etName)).setText("北京测试科技有限公司");
        ((TextView) form.findViewById(R.id.etMainInfo)).setText("软件开发");

        // Each upload holds different bytes, so the image fetched back from the server can only
        // match this run's file.
        File licence = File.createTempFile("licence", ".jpg");
        Files.write(licence.toPath(), ("licence " + System.nanoTime()).getBytes("UTF-8"));
        tap(form.findViewById(R.id.imgIdentity));
        // The licence image button opens a dialog, and its gallery option starts an ACTION_PICK
        // for a result.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the temporary file's Uri as if it had been chosen in the gallery, and the form
        // then uploads it.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licence)));
        waitFor(() -> toast().equals("上传成功"));

        tap(form.findViewById(R.id.llLawType));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(find(popup.getContentView(), "一般民事"));
        click(find(popup.getContentView(), "知识产权"));
        click(popup.getContentView().findViewById(R.id.tvOk));
        waitFor(() -> texts(form).contains("知识产权"));

        tap(form.findViewById(R.id.tvOk));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && String.join("", texts(ShadowDialog.getLatestDialog())).contains("个工作日会给您回复"));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了"));
        assertTrue(form.isFinishing());

        JsonObject info = JsonParser.parseString(call("GET", "/my/info", null, me.getSign())).getAsJsonObject();
        assertEquals("北京测试科技有限公司", info.get("name").getAsString());
        assertEquals("软件开发", info.get("busi_content").getAsString());
        // The two picked legal service types are saved as one comma-joined string, in the order
        // they were picked.
        assertEquals("一般民事,知识产权", info.get("need_law_services").getAsString());
        assertEquals(100020000, info.get("audit_flag").getAsInt());
        String img = info.get("ent_certificate_img").getAsString();
        // Scanner with the "\A" delimiter reads the whole stream as one token, so the two strings
        // compare the whole image body.
        assertEquals(new String(Files.readAllBytes(licence.toPath()), "UTF-8"),
                new Scanner(new URL(img).openStream(), "UTF-8").useDelimiter("\\A").next());
        // The local member record must carry the same audit flag as the server.
        assertEquals(100020000, new DBMember(AppContext.getInstance()).getMember().getAudit_flag());
    }

    @Test
    public void certificationFieldChecks() throws Exception {
        login("139" + (10000000 + new Random().nextInt(89999999)));
        CompanyIdentityActivty_ form = Robolectric.buildActivity(CompanyIdentityActivty_.class).setup().get();
        tap(form.findViewById(R.id.tvOk));
        assertEquals("请输入企业名称", toast());
        ((TextView) form.findViewById(R.id.etName)).setText("某公司");
        tap(form.findViewById(R.id.tvOk));
        assertEquals("请输入主营信息", toast());
        ((TextView) form.findViewById(R.id.etMainInfo)).setText("贸易");
        tap(form.findViewById(R.id.tvOk));
        assertEquals("请上传营业执照图片", toast());
    }

    @Test
    public void enterpriseOnlyButtonsSendOthersToLoginOrCertification() throws Exception {
        // Deleting the stored member leaves the app logged out, so the housekeeper button leads to
        // the login page.
        new DBMember(AppContext.getInstance()).delete();
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        tap(home.findViewById(R.id.layoutHouse));
        assertEquals(LoginActivity_.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A freshly registered account is not an enterprise, so the adviser button shows the toast
        // and opens certification instead.
        login("139" + (10000000 + new Random().nextInt(89999999)));
        tap(home.findViewById(R.id.layoutGuwen));
        assertEquals("您不是企业用户请认证为企业用户", toast());
        assertEquals(CompanyIdentityActivty_.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactMyCompanysHousekeeper() throws Exception {
        login(ENT);
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        tap(home.findViewById(R.id.layoutHouse));
        // started only peeks, so the matching Intent stays in the queue and can be used again on
        // the next line.
        waitFor(() -> started(home, LegalHousekeeper_.class) != null);
        LegalHousekeeper_ keeper = Robolectric.buildActivity(LegalHousekeeper_.class, started(home, LegalHousekeeper_.class)).setup().get();
        assertTrue(texts(keeper).containsAll(java.util.Arrays.asList("孙伟", "联系方式 ：13900000005")));
        tap(keeper.findViewById(R.id.layoutCall));
        assertEquals("tel:13900000005", shadowOf(keeper).getNextStartedActivity().getDataString());
        tap(keeper.findViewById(R.id.layoutChat));
        Uri chat = shadowOf(keeper).getNextStartedActivity().getData();
        assertEquals("/conversation/private", chat.getPath());
        assertEquals("13900000005", chat.getQueryParameter("targetId"));
    }

    @Test
    public void adviserGroupChat() throws Exception {
        login(ENT);
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        tap(home.findViewById(R.id.layoutGuwen));
        // With a null target, started waits for the first started Intent that carries a data Uri,
        // here the group chat.
        waitFor(() -> started(home, null) != null);
        Uri chat = started(home, null).getData();
        assertEquals("/conversation/group", chat.getPath());
        assertEquals(ENT, chat.getQueryParameter("targetId"));
        assertEquals("法律顾问团", chat.getQueryParameter("title"));
    }

    @Test
    public void starLawyerProfileChatAndCall() throws Exception {
        login(ENT);
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        GridView lawyers = (GridView) home.findViewById(R.id.gvLawyer);
        waitFor(() -> lawyers.getAdapter().getCount() == 3 && texts(home).contains("王芳律师"));
        // Clicks the item at position 1 of the lawyer grid, the lawyer checked on the profile
        // page.
        lawyers.performItemClick(null, 1, 1);
        QiyeLayerDetaiActivity_ profile = Robolectric.buildActivity(QiyeLayerDetaiActivity_.class,
                started(home, QiyeLayerDetaiActivity_.class)).setup().get();
        assertTrue(texts(profile).contains("王芳律师"));
        tap(profile.findViewById(R.id.tvChat));
        assertEquals("13900000002", shadowOf(profile).getNextStartedActivity().getData().getQueryParameter("targetId"));
        tap(profile.findViewById(R.id.tvPhone));
        assertEquals("tel:13900000002", shadowOf(profile).getNextStartedActivity().getDataString());
        // The profile must still show the lawyer after being recreated, as on rotation.
        assertTrue(texts(recreate(profile)).contains("王芳律师"));
    }

    @Test
    public void adviserFeeRefusedWhileUnpaidThenPaidByTheNotice() throws Exception {
        Member me = login(ENT);
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // For this account the home page shows a dialog about an unpaid adviser fee, and its
        // detail button opens the bill.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && String.join("", texts(ShadowDialog.getLatestDialog())).contains("您还有顾问费"));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看明细"));
        ConsultantFeiMingxiActivity_ bill = Robolectric.buildActivity(ConsultantFeiMingxiActivity_.class,
                started(home, ConsultantFeiMingxiActivity_.class)).setup().get();
        assertTrue(texts(bill).containsAll(java.util.Arrays.asList("5000 元", "确认支付  5000 元", "线上支付")));

        int from = server.log().size();
        tap(bill.findViewById(R.id.tvSuit));
        // The pay order logged for order 9001 shows that the payment was started.
        waitFor(() -> payNo("ENT_BUSI_ORDER order_id=9001") != null);
        waitFor(() -> true);
        assertTrue(!bill.isFinishing());                        // Alipay answered "cancelled"
        // The refused payment leaves the fee owed, so service_money still returns order 9001.
        assertTrue(call("GET", "/my/service_money", null, me.getSign()).contains("\"id\":9001"));

        call("POST", "/alipay/notify?out_trade_no=" + payNo("ENT_BUSI_ORDER order_id=9001"), null, null);
        // After the notice, service_money returns the literal text "null", meaning no fee is owed
        // anymore.
        assertEquals("null", call("GET", "/my/service_money", null, me.getSign()));
    }

    /**
     * Returns the first started Intent that matches, discarding earlier ones, or null when the
     * queue runs out.
     */
    private static Intent started(Activity activity, Class<?> target) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // With a target, drops Intents whose component is missing or names another class; for
        // example, a dial Intent ahead of the profile Intent is consumed.
        while (next != null && target != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(target.getName()))) {
            shadowOf(activity).getNextStartedActivity();
            next = shadowOf(activity).peekNextStartedActivity();
        }
        // With no target, drops Intents without a data Uri, so chat Intents started by Uri are the
        // ones found.
        while (next != null && target == null && next.getData() == null) {
            shadowOf(activity).getNextStartedActivity();
            next = shadowOf(activity).peekNextStartedActivity();
        }
        return next;
    }

    /**
     * Gathers every TextView's text in the dialog's window, in depth-first order.
     */
    private static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Visits the view itself first, then each child in index order, adding text for any TextView
     * at any depth.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Popup and dialog items are often plain TextViews inside a clickable row, so the loop climbs
     * to the nearest ancestor with a click listener before tapping.
     */
    private static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }
}
