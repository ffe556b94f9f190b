package com.alvolia.lawyer.customer.chat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.AppStartActivity_;
import com.alvolia.lawyer.customer.activity.ConversationgActivity_;
import com.alvolia.lawyer.customer.activity.MainActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32: a lawyer's message shows as unread on the message tab; the conversation list opens the chat. */
public class J32ConversationsTest extends AppTest {
    @Test
    public void unreadMessageAndOpenChat() throws Exception {
        login("13900000100");
        RongIMClient.getInstance().logout();
        Robolectric.buildActivity(AppStartActivity_.class).setup();
        waitFor(() -> true);
        int before = server.log().size();
        RongIMClient.getInstance().receiveMessageForTest(new Message(Conversation.ConversationType.PRIVATE, "13900000001", "13900000001"));
        waitFor(() -> server.log().subList(before, server.log().size()).contains("GET /im/userinfo?tel=13900000001"));

        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        final MainActivity_ main = controller.get();
        final QBadgeView badge = badge(main.getWindow().getDecorView());
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        RongIMClient.getInstance().receiveMessageForTest(new Message(Conversation.ConversationType.PRIVATE, "13900000001", "13900000001"));
        waitFor(() -> "2".equals(badge.getText().toString()));

        main.findViewById(R.id.mHomeMessage).performClick();
        final ListView list = list(main.getWindow().getDecorView());
        waitFor(() -> list.getCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationgActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        ConversationgActivity_ page = Robolectric.buildActivity(ConversationgActivity_.class, chat).setup().get();
        assertTrue(texts(page).contains("13900000001"));
        controller.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    private static QBadgeView badge(View view) {
        if (view instanceof QBadgeView) {
            return (QBadgeView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            QBadgeView b = badge(((ViewGroup) view).getChildAt(i));
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    private static ListView list(View view) {
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView b = list(((ViewGroup) view).getChildAt(i));
            if (b != null) {
                return b;
            }
        }
        return null;
    }
}
