/*
 * Logs in as a fresh account and goes through the housekeeper certification form. The two submit
 * checks must fail first on the name and then on the photo. A 40 by 30 JPEG is written to a temp
 * file and returned as the gallery pick result, and the test waits for the upload toast and for
 * the server's storage log to record exactly that many bytes. After a second photo dialog is
 * opened and dismissed, the submit must show a new dialog, and the server's profile must hold the
 * name, the audit flag and a photo URL that serves the same bytes. Tapping the dialog's button
 * closes the page.
 */
package com.alvolia.lawyer.customer.keeper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.GuangjiaRenZhengActivity_;
import com.alvolia.lawyer.customer.model.Member;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6: apply to become a 律师管家 with a name and a picked photo uploaded to OSS. */
public class J06KeeperCertificationTest extends AppTest {

    @Test
    public void applyWithNameAndPhoto() throws Exception {
        Member member = login("139" + (10000000 + (int) (Math.random() * 89999999)));
        Activity page = Robolectric.buildActivity(GuangjiaRenZhengActivity_.class).setup().get();
        // Toasts from startup are cleared, so the next read belongs to the tap.
        clearToast();
        tap(page.findViewById(R.id.tvOk));
        assertEquals("请输入名称", toast());
        ((EditText) page.findViewById(R.id.etName)).setText("刘洋");
        tap(page.findViewById(R.id.tvOk));
        assertEquals("请上传头像", toast());

        tap(page.findViewById(R.id.imgHead));
        Dialog choose = ShadowDialog.getLatestDialog();
        tap(find(choose.getWindow().getDecorView(), "从相册选择"));
        // The photo chooser must start a gallery pick for a result, which the test answers by
        // hand.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = File.createTempFile("head", ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The bytes are kept to compare with what the server stored and later serves.
        byte[] jpeg = Files.readAllBytes(photo.toPath());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> "上传成功".equals(toast()));
        String stored = null;
        // The last stored upload whose line contains "company" is the one checked.
        for (String line : server.log()) if (line.startsWith("oss stored ") && line.contains("company")) stored = line;
        // The stored size must equal the picked file's size, so the photo was uploaded whole.
        assertTrue(stored, stored.endsWith("(" + jpeg.length + " bytes)"));
        ImageView head = page.findViewById(R.id.imgHead);
        waitFor(() -> head.getDrawable() instanceof GlideBitmapDrawable); // the picked photo is shown, not the placeholder

        tap(head); // a second pick: the user changes the photo
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        tap(page.findViewById(R.id.tvOk));
        // A new dialog, different from the photo chooser, shows once the submission has been
        // accepted.
        waitFor(() -> ShadowDialog.getLatestDialog() != choose && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        JsonObject held = JsonParser.parseString(getAs("/my/info", member.getSign())).getAsJsonObject();
        // The server holds audit flag 100020000 for this account after the submission.
        assertEquals(100020000, held.get("audit_flag").getAsInt());
        assertEquals("刘洋", held.get("name").getAsString());
        assertArrayEquals(jpeg, new URL(held.get("photo_img").getAsString()).openStream().readAllBytes()); // the uploaded photo
        tap(find(done.getWindow().getDecorView(), "知道了"));
        // Confirming the dialog closes the certification page.
        assertTrue(page.isFinishing());
    }
}
