package com.alvolia.lawyer.customer.chat;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.utils.jpush.JPReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J34: the broadcast JPush sends when the user opens a notification reaches the app's receiver. */
public class J34PushTest extends AppTest {
    @Test
    public void openedNotificationReachesReceiver() throws Exception {
        login("13800138000");
        Application app = RuntimeEnvironment.getApplication();
        // The category and package are both the app's own, so only receivers declared by this app
        // can match.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName()).setPackage(app.getPackageName());
        opened.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "律萌");
        opened.putExtra("cn.jpush.android.ALERT", "您的案件有新进度");
        // EXTRA carries an empty JSON object, not an empty string, so a receiver that parses it
        // gets valid JSON.
        opened.putExtra("cn.jpush.android.EXTRA", "{}");
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(opened, 0);
        // Exactly one receiver must match; a second declaration would make the broadcast reach two
        // handlers.
        assertEquals(1, receivers.size());
        assertEquals(JPReceiver.class.getName(), receivers.get(0).activityInfo.name);
        app.sendBroadcast(opened);
        waitFor(() -> true);
        // JPReceiver.onReceive is empty in the first commit: opening a notification leads nowhere in the app
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
