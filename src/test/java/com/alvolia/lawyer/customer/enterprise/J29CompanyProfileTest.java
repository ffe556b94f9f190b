/*
 * Covers the company profile screen: loading it, editing and saving it, cancelling an edit, and
 * the entry checks on the enterprise home. The edit test logs in as a new random account, opens
 * the edit panel with btnInfo, fills five fields, saves with a second btnInfo tap and then checks
 * both the display panel and the server's /my/info reply. The other tests use a fixed enterprise
 * account: one with the server down, where the page must close after the error toast, and one that
 * cancels an edit and then checks the tvJuan entry for a person account and for no logged-in
 * member.
 */
package com.alvolia.lawyer.customer.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.CompanyInfoActivty_;
import com.alvolia.lawyer.customer.activity.LoginActivity_;
import com.alvolia.lawyer.customer.activity.MainActivity_;
import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.single.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: an enterprise views and edits its company profile; the server holds the edit. */
public class J29CompanyProfileTest extends AppTest {
    @Test
    public void editCompanyProfile() throws Exception {
        // 10000000 + (int)(random * 89999999) falls in 10000000..99999998, so the number is always
        // 11 digits starting with 139, and each run edits a fresh account.
        String tel = "139" + (10000000 + (int) (Math.random() * 89999999));
        Member me = login(tel);
        final CompanyInfoActivty_ page = Robolectric.buildActivity(CompanyInfoActivty_.class).setup().get();
        final TextView account = page.findViewById(R.id.tvAccount);
        // The account line shows the logged-in number only after the profile has loaded, so
        // editing before that point could be overwritten.
        waitFor(() -> tel.equals(account.getText().toString()));
        // btnInfo works as a toggle: the first tap shows the edit panel rlEdit, and the second tap
        // saves.
        tap(page.findViewById(R.id.btnInfo));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlEdit).getVisibility());
        ((EditText) page.findViewById(R.id.etName)).setText("上海星河贸易有限公司");
        ((EditText) page.findViewById(R.id.etCity)).setText("上海");
        ((EditText) page.findViewById(R.id.etCompanyInfo)).setText("进出口贸易公司");
        ((EditText) page.findViewById(R.id.etMainInfo)).setText("国际贸易");
        ((EditText) page.findViewById(R.id.etNick)).setText("刘总");
        tap(page.findViewById(R.id.btnInfo));
        final TextView name = page.findViewById(R.id.tvName);
        // The display name changes only after the save reply, so the test waits before reading the
        // other fields.
        waitFor(() -> name.getText().toString().equals("上海星河贸易有限公司"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llDisplay).getVisibility());
        assertTrue(texts(page).containsAll(java.util.Arrays.asList("上海", "进出口贸易公司", "国际贸易", "刘总", "编辑")));
        // Reads the profile back as this member, so the edit has to be held by the server and not
        // only shown on screen; each expected fragment is matched as exact JSON text.
        String info = getAs("/my/info", me.getSign());
        for (String s : new String[]{"\"name\":\"上海星河贸易有限公司\"", "\"city\":\"上海\"", "\"content\":\"进出口贸易公司\"",
                "\"busi_content\":\"国际贸易\"", "\"nick_name\":\"刘总\""}) {
            assertTrue(info, info.contains(s));
        }
    }

    @Test
    public void profileThatCannotLoadClosesWithTheError() throws Exception {
        login("13900000100");
        // The server goes down before the page is built, so its first load fails.
        serverDown();
        CompanyInfoActivty_ page = Robolectric.buildActivity(CompanyInfoActivty_.class).setup().get();
        waitFor(() -> "网络错误".equals(toast()));
        // The page closes itself after showing the error, instead of staying empty.
        assertTrue(page.isFinishing());
    }

    @Test
    public void editBackRestoresAndOnlyEnterprisesOpenIt() throws Exception {
        login("13900000100");
        final CompanyInfoActivty_ page = Robolectric.buildActivity(CompanyInfoActivty_.class).setup().get();
        final TextView name = page.findViewById(R.id.tvName);
        // Waits for the saved company name, so that the cancel below has a known value to go back
        // to.
        waitFor(() -> name.getText().toString().equals("北京云帆科技有限公司"));
        tap(page.findViewById(R.id.btnInfo));
        ((EditText) page.findViewById(R.id.etName)).setText("改了没保存");
        tap(page.findViewById(R.id.btnModelBack));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llDisplay).getVisibility());
        // The cancelled text is replaced in the edit field as well as in the display, so a later
        // edit starts from the saved name.
        assertEquals("北京云帆科技有限公司", ((EditText) page.findViewById(R.id.etName)).getText().toString());

        // A second login switches to a person account; the enterprise home must refuse it without
        // starting anything.
        login("13800138000");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        tap(main.findViewById(R.id.tvJuan));
        assertEquals("您不是企业用户", toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Deleting the stored member leaves no one logged in, and the same tap now sends the user
        // to login.
        new DBMember(AppContext.getInstance()).delete();
        tap(main.findViewById(R.id.tvJuan));
        assertEquals("请您先登录", toast());
        assertEquals(LoginActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
