/*
 * Edits a person's profile on the info page and checks the result on screen, on the server and in
 * the test server's log. The first test switches to edit mode and fills in nickname and city. It
 * then picks a photo through the gallery dialog, feeding back a temp file as the pick result,
 * saves, and reads /my/info with the member's sign. The second test checks that back leaves edit
 * mode, and that with no stored member the mine tab's info entry shows a toast and starts login.
 */
package com.alvolia.lawyer.customer.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.LoginActivity_;
import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.personactivity.PersonInfoActivty_;
import com.alvolia.lawyer.customer.personactivity.PersonMainActivity_;
import com.alvolia.lawyer.customer.single.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35: a person edits nickname, city and photo; the page and the server show them. */
public class J35PersonProfileTest extends AppTest {
    @Test
    public void editProfileWithPhoto() throws Exception {
        final String tel = "139" + (10000000 + (int) (Math.random() * 89999999));
        Member me = login(tel);
        final PersonInfoActivty_ page = Robolectric.buildActivity(PersonInfoActivty_.class).setup().get();
        final TextView account = page.findViewById(R.id.tvAccount);
        // The account field shows the phone once the page has loaded the member, so this waits for
        // that load.
        waitFor(() -> tel.equals(account.getText().toString()));
        // btnInfo toggles the page: this tap enters edit mode, and the later tap saves and returns
        // to display mode.
        tap(page.findViewById(R.id.btnInfo));
        ((EditText) page.findViewById(R.id.etName)).setText("小周");
        ((EditText) page.findViewById(R.id.etCity)).setText("杭州");

        tap(page.findViewById(R.id.imgEditHead));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // find locates the album choice by its text inside the dialog's window.
        tap(find(dialog.getWindow().getDecorView(), "从相册选择"));
        // The gallery is started for a result, so the request is read back and then answered with
        // receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = File.createTempFile("head", ".jpg");
        // Writes 11 bytes ("photo-bytes" in UTF-8), the size the server log must later report for
        // the stored image.
        Files.write(photo.toPath(), "photo-bytes".getBytes("UTF-8"));
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is confirmed only by a toast, so the test waits for any toast and then checks
        // its text.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传成功", toast());

        tap(page.findViewById(R.id.btnInfo));
        final TextView name = page.findViewById(R.id.tvName);
        waitFor(() -> "小周".equals(name.getText().toString()));
        assertTrue(texts(page).containsAll(java.util.Arrays.asList("杭州", "编辑")));
        String info = getAs("/my/info", me.getSign());
        assertTrue(info, info.contains("\"nick_name\":\"小周\"") && info.contains("\"city\":\"杭州\""));
        // The DOTALL regex replaces the whole JSON text with the captured photo_img value; if the
        // key is absent the text stays unchanged and the next check fails.
        String url = info.replaceAll("(?s).*\"photo_img\":\"([^\"]*)\".*", "$1");
        assertTrue(url, url.matches(".*/lawyer\\d+\\.jpg"));
        boolean stored = false;
        for (String line : server.log()) {
            // Looks for an oss stored line that names the URL's file name (from its last slash)
            // and the 11-byte size; |= keeps the flag true once any line matches.
            stored |= line.startsWith("oss stored /") && line.contains(url.substring(url.lastIndexOf('/'))) && line.contains("(11 bytes)");
        }
        assertTrue(stored);
    }

    @Test
    public void backLeavesEditAndLoggedOutGoesToLogin() throws Exception {
        login("13800138000");
        final PersonInfoActivty_ page = Robolectric.buildActivity(PersonInfoActivty_.class).setup().get();
        final TextView name = page.findViewById(R.id.tvName);
        waitFor(() -> "张三".equals(name.getText().toString()));
        tap(page.findViewById(R.id.btnInfo));
        tap(page.findViewById(R.id.btnModelBack));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llDisplay).getVisibility());
        assertEquals("编辑", ((TextView) page.findViewById(R.id.btnInfo)).getText().toString());

        // With the stored member deleted, the info entry shows the login prompt toast and starts
        // the login screen.
        new DBMember(AppContext.getInstance()).delete();
        PersonMainActivity_ home = Robolectric.buildActivity(PersonMainActivity_.class).setup().get();
        tap(home.findViewById(R.id.mHomeMine));
        tap(home.findViewById(R.id.tvInfo));
        assertEquals("请您先登录", toast());
        assertEquals(LoginActivity_.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
