/*
 * Walks a logged-in user through the company group chat. It checks the address that opens the
 * group and the lawyer panel that loads into it. It checks that the info button hides and shows
 * the panel. A lawyer's card opens a private chat, which shows a message injected beforehand and
 * sends a typed reply. Last, the same running chat page is handed the group address and must
 * switch back to the group view.
 */
package com.alvolia.lawyer.customer.chat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolia.lawyer.customer.AppTest;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.AppStartActivity_;
import com.alvolia.lawyer.customer.activity.ConversationgActivity_;
import com.alvolia.lawyer.customer.activity.MainActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: the company's group chat with its lawyer panel; a lawyer's card opens a private chat that shows a received message and sends one. */
public class J33GroupChatTest extends AppTest {
    @Test
    public void groupChatLawyerPanel() throws Exception {
        // Logging in stores the member that MainActivity reads. The group address below uses this
        // phone number as its targetId.
        login("13900000100");
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        tap(main.findViewById(R.id.layoutGuwen));
        final Intent[] next = new Intent[1];
        // The lambda cannot assign a local variable, so the intent it captures goes into a
        // one-slot array.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("rong://com.alvolia.lawyer.customer/conversation/group?targetId=13900000100&title=%E6%B3%95%E5%BE%8B%E9%A1%BE%E9%97%AE%E5%9B%A2",
                next[0].getDataString());
        final ConversationgActivity_ group = Robolectric.buildActivity(ConversationgActivity_.class, next[0]).setup().get();
        assertTrue(texts(group).contains("法律顾问团") && texts(group).contains("发送"));
        // The lawyer names come in asynchronously, so the test waits for all three.
        waitFor(() -> texts(group).containsAll(Arrays.asList("李明律师", "王芳律师", "赵强律师")));
        // The info button toggles the panel. The first tap hides it and the second shows it again.
        tap(group.findViewById(R.id.btnInfo));
        assertEquals(View.GONE, group.findViewById(R.id.recycleView).getVisibility());
        tap(group.findViewById(R.id.btnInfo));
        assertEquals(View.VISIBLE, group.findViewById(R.id.recycleView).getVisibility());
        // row climbs from the name's TextView up to the card that is a direct child of the
        // RecyclerView.
        View card = row(group, "王芳律师");
        tap(card.findViewById(R.id.layoutMessage));
        Intent chat = shadowOf(group).getNextStartedActivity();
        // The card's lawyer is 13900000002, and the private chat targets that id.
        assertEquals("13900000002", chat.getData().getQueryParameter("targetId"));
        // The start screen is set up and the looper idled before the message is injected. The
        // private chat page is opened only after that, so the message must already be there when
        // the page loads.
        Robolectric.buildActivity(AppStartActivity_.class).setup();
        waitFor(() -> true);
        RongIMClient.getInstance().receiveMessageForTest(new Message(Conversation.ConversationType.PRIVATE, "13900000002", "13900000002", "合同我看过了"));
        ActivityController<ConversationgActivity_> running = Robolectric.buildActivity(ConversationgActivity_.class, chat).setup();
        ConversationgActivity_ page = running.get();
        // A private chat shows its own title and hides the info button that the group chat shows.
        assertTrue(texts(page).contains("法律管家"));
        assertEquals(View.GONE, page.findViewById(R.id.btnInfo).getVisibility());
        waitFor(() -> texts(page).contains("合同我看过了"));
        // The input box is taken as the first child of the send button's parent, which depends on
        // that layout order.
        TextView send = find(page.getWindow().getDecorView(), "发送");
        ((EditText) ((ViewGroup) send.getParent()).getChildAt(0)).setText("请改第三条");
        tap(send);
        waitFor(() -> texts(page).contains("请改第三条"));

        // newIntent reuses the same activity instance, so the page must switch its title and info
        // button in place rather than being rebuilt.
        running.newIntent(next[0]);                          // the running chat page is handed the group's address
        assertTrue(texts(page).contains("法律顾问团"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnInfo).getVisibility());
    }
}
