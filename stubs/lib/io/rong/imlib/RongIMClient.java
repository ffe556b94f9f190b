/*
 * Stand-in for RongCloud IMLib 2.x (io.rong.imlib.RongIMClient). There is no RongCloud server here:
 * connect() succeeds for any non-empty token (the token is taken as the user id) and reports
 * onTokenIncorrect() for an empty one; it holds each conversation's messages, received and sent (a sent one stays
 * here), and posts each one on the default EventBus for the conversation page;
 * unread counts are computed from the received messages.
 * Callbacks arrive on the main thread, as with the library. Only the members the app calls, plus one test hook.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener receiveMessageListener;

    private final Map<String, Integer> unreadCounts = new LinkedHashMap<String, Integer>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<String, Conversation>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<String, List<Message>>();
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.length() == 0) {
                    INSTANCE.currentUserId = null;
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                INSTANCE.currentUserId = token;
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        int total = 0;
        for (Integer count : unreadCounts.values()) {
            total += count;
        }
        final int result = total;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /** The conversations of the messages this client received, oldest first. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final List<Conversation> result = new ArrayList<Conversation>(conversations.values());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /** The messages of the conversation, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(type + ":" + targetId);
        return list == null ? new ArrayList<Message>() : list;
    }

    /** Sends a text message from the connected user; there is no server, so it is only held in its conversation. */
    public void sendMessage(Conversation.ConversationType type, String targetId, String text) {
        hold(new Message(type, targetId, currentUserId, text));
    }

    private void hold(Message message) {
        String key = message.getConversationType() + ":" + message.getTargetId();
        conversations.put(key, new Conversation(message.getConversationType(), message.getTargetId(), message.getTargetId()));
        if (!messages.containsKey(key)) {
            messages.put(key, new ArrayList<Message>());
        }
        messages.get(key).add(message);
        EventBus.getDefault().post(message);
    }

    /** The conversation is opened (read): its messages no longer count as unread. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        unreadCounts.remove(type + ":" + targetId);
    }

    /** Disconnects; the messages held for the user are dropped. */
    public void logout() {
        currentUserId = null;
        unreadCounts.clear();
        conversations.clear();
        messages.clear();
    }

    /**
     * TEST-ONLY: hands this client a message as if the RongCloud server had delivered it to the connected user.
     * It counts as unread in its conversation and goes to the OnReceiveMessageListener. Ignored when not connected.
     */
    public void receiveMessageForTest(Message message) {
        if (currentUserId == null) {
            return;
        }
        String key = message.getConversationType() + ":" + message.getTargetId();
        Integer count = unreadCounts.get(key);
        unreadCounts.put(key, count == null ? 1 : count + 1);
        hold(message);
        if (receiveMessageListener != null) {
            receiveMessageListener.onReceived(message, 0);
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
    }
}
