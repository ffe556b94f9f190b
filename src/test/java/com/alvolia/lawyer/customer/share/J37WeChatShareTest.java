/*
 * Checks WeChat sharing in both directions. The first test installs a package record for
 * com.tencent.mm in Robolectric's package manager and opens the share sheet from the main page. It
 * reads each request sent to WeChat back from the application's started intents, first for the
 * chat scene and then for the timeline. The second test posts a share answer through the SDK's
 * MMessageActV2 channel and delivers the resulting intent to a running WXEntryActivity, which
 * shows a success toast and finishes.
 */
package com.alvolia.lawyer.customer.share;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.MainActivity_;
import com.alvolia.lawyer.customer.activity.ShareActivity_;
import com.alvolia.lawyer.customer.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37: the share button builds the invitation and hands WeChat a web-page message for a chat or the timeline. */
public class J37WeChatShareTest extends AppTest {
    @Test
    public void shareInvitationToWeChat() throws Exception {
        login("13900000100");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // Installs a bare package record for com.tencent.mm, so the share path finds WeChat's
        // package on the device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        tap(main.findViewById(R.id.btnShare));
        // The share button does not share directly; it starts the share sheet activity, which is
        // then built from that intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity_.class.getName(), open.getComponent().getClassName());
        ShareActivity_ sheet = Robolectric.buildActivity(ShareActivity_.class, open).setup().get();
        tap(sheet.findViewById(R.id.llWXFriend));
        SendMessageToWX.Req req = sent();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The web page link carries the user's invitation_code as a query parameter.
        assertEquals("http://www.share.example/test/index.html?invitation_code=INV2", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("接受邀请，体验律萌客户端APP", req.message.title);
        assertEquals("律萌客户端", req.message.description);
        assertTrue(req.message.thumbData.length > 0);
        // The sheet closes itself after handing the request over.
        assertTrue(sheet.isFinishing());

        // A second sheet is built from the same intent because the first one has finished.
        ShareActivity_ again = Robolectric.buildActivity(ShareActivity_.class, open).setup().get();
        tap(again.findViewById(R.id.llWXCircle));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent().scene);
    }

    @Test
    public void runningEntryPageTakesWeChatsAnswer() {
        // setup takes the entry activity through resume, so it is already running when the answer
        // arrives, which is the case this test covers.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class).setup();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args answer = new MMessageActV2.Args();          // WeChat answers through the SDK's own channel
        answer.targetPkgName = app().getPackageName();
        answer.targetClassName = WXEntryActivity.class.getName();
        answer.content = "weixin://sendresp";
        answer.bundle = new Bundle();
        // toBundle writes the response fields, errCode among them, into the bundle the channel
        // carries.
        shared.toBundle(answer.bundle);
        MMessageActV2.send(app(), answer);
        // The channel's send starts an activity from the application; that intent is given to the
        // running entry page as a new intent, after the wx_token_key extra is added by hand.
        entry.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
        assertEquals("分享成功", toast());
        assertTrue(entry.get().isFinishing());
    }

    private static SendMessageToWX.Req sent() {
        // Each share request leaves the app as an intent started on the application, so the latest
        // one is taken from its shadow and turned back into a Req from its extras.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        return new SendMessageToWX.Req(toWeChat.getExtras());
    }
}
