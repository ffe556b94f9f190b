/*
 * Exercises the phone-and-SMS-code login screen against the test server. A new phone registers, a
 * known one logs in, field checks gate the buttons, a wrong code leaves the screen open, and an
 * expired sign sends the info page to login. The register, known-phone and wrong-code tests first
 * delete the stored member through DBMember, so each result depends only on that test's own steps.
 * Codes are read back with smsCode, and the two private helpers make a random phone and set an
 * EditText's text.
 */
package com.alvolia.lawyer.customer.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.LoginActivity_;
import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.personactivity.PersonInfoActivty_;
import com.alvolia.lawyer.customer.single.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: log in or register with phone + SMS code, and the checks and server answers it rests on. */
public class J02LoginTest extends AppTest {

    @Test
    public void newPhoneRegistersAndLogsIn() throws Exception {
        new DBMember(AppContext.getInstance()).delete();
        String tel = freshTel();
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        type(login, R.id.editPhone, tel);
        // Clears any earlier toast so the wait below can match only the toast this request
        // produces.
        clearToast();
        tap(login.findViewById(R.id.tvGet));
        waitFor(() -> "获取成功".equals(toast()));
        // The get-code button is disabled once the request succeeds.
        assertFalse(login.findViewById(R.id.tvGet).isEnabled());

        type(login, R.id.edtInputVerification, smsCode(tel));
        tap(login.findViewById(R.id.tvNext));
        // isFinishing turns true when the login screen closes itself after the server accepts the
        // code.
        waitFor(login::isFinishing);
        assertEquals("恭喜你注册成功", toast());
        Member member = AppContext.getInstance().getMemberUser();
        assertEquals(tel, member.getTel());
        // Checks the session on the server side too: the sign stored on the member is sent to
        // /my/info, which must answer with this phone.
        assertTrue(getAs("/my/info", member.getSign()).contains("\"tel\":\"" + tel + "\""));
    }

    @Test
    public void knownPhoneIsToldLoggedIn() throws Exception {
        new DBMember(AppContext.getInstance()).delete();
        // A number the server already has a member for; that member's nickname is asserted at the
        // end.
        String tel = "13800138000";
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        type(login, R.id.editPhone, tel);
        tap(login.findViewById(R.id.tvGet));
        // No toast is cleared or awaited here; instead the wait needs both an issued code and a
        // disabled get-code button.
        waitFor(() -> smsCode(tel) != null && login.findViewById(R.id.tvGet).isEnabled() == false);
        type(login, R.id.edtInputVerification, smsCode(tel));
        tap(login.findViewById(R.id.tvNext));
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("张三", AppContext.getInstance().getMemberUser().getNick_name());
    }

    @Test
    public void fieldChecks() {
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // The empty string and a ten-digit number get the same toast, and the assert after the
        // loop shows no code was issued for the short number.
        for (String phone : new String[]{"", "1380013800"}) {
            type(login, R.id.editPhone, phone);
            clearToast();
            tap(login.findViewById(R.id.tvGet));
            assertEquals("请输入正确的手机号", toast());
        }
        assertNull(smsCode("1380013800")); // no SMS for a wrong phone
        // With an invalid phone still entered, the next button stays disabled.
        assertFalse(login.findViewById(R.id.tvNext).isEnabled());
        type(login, R.id.editPhone, "13800138000");
        // With a valid phone, a 4-digit code keeps next disabled and a 5-digit one enables it;
        // putting the short phone back disables it again.
        type(login, R.id.edtInputVerification, "1234");
        assertFalse(login.findViewById(R.id.tvNext).isEnabled());
        type(login, R.id.edtInputVerification, "12345");
        assertTrue(login.findViewById(R.id.tvNext).isEnabled());
        type(login, R.id.editPhone, "1380013800");
        assertFalse(login.findViewById(R.id.tvNext).isEnabled());
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        new DBMember(AppContext.getInstance()).delete();
        String tel = freshTel();
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        type(login, R.id.editPhone, tel);
        tap(login.findViewById(R.id.tvGet));
        waitFor(() -> "获取成功".equals(toast()));
        // Picks a code that cannot match the issued one: 12345, unless that is the issued code, in
        // which case 54321.
        String wrong = smsCode(tel).equals("12345") ? "54321" : "12345";
        type(login, R.id.edtInputVerification, wrong);
        clearToast();
        tap(login.findViewById(R.id.tvNext));
        // Waits for whatever toast appears, since its text comes from the server's answer.
        waitFor(() -> toast().length() > 0);
        assertEquals("验证码错误", toast()); // the 400 answer's message
        assertFalse(login.isFinishing());
        // A rejected code leaves no member in AppContext.
        assertNull(AppContext.getInstance().getMemberUser());
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        Member member = login(freshTel());
        // Saves a sign the server will not accept, so the info page's call with it is refused and
        // the app starts the login screen.
        member.setSign("expired");
        new DBMember(AppContext.getInstance()).update(member);
        Activity info = Robolectric.buildActivity(PersonInfoActivty_.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(info).getNextStartedActivity()) != null);
        assertEquals(LoginActivity_.class.getName(), next[0].getComponent().getClassName());
    }

    private static String freshTel() {
        // The same 139-prefixed random 11-digit number the other journey tests build inline.
        return "139" + (10000000 + (int) (Math.random() * 89999999));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
