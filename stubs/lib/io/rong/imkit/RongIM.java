/*
 * Stand-in for RongCloud IMKit 2.x (io.rong.imkit.RongIM). There is no RongCloud server here (the conversation
 * page is fragment.ConversationFragment): startConversation/startPrivateChat/startGroupChat start the VIEW intent
 * rong://<package>/conversation/<type>?targetId=..&title=.. that the app's manifest routes to its conversation screen;
 * the user/group info providers are stored and asked about the sender (and group) of each received message, and
 * their answers are cached (getUserInfo/getGroupInfo; a refreshed user info is posted on the default EventBus);
 * logout disconnects. Only the members the app calls.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;
    private static GroupUserInfoProvider groupUserInfoProvider;
    private static boolean cacheGroupUserInfo;

    private final Map<String, UserInfo> userInfoCache = new HashMap<String, UserInfo>();
    private final Map<String, Group> groupCache = new HashMap<String, Group>();
    private final Map<String, GroupUserInfo> groupUserInfoCache = new HashMap<String, GroupUserInfo>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(final RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                INSTANCE.lookUpInfo(message);
                return listener != null && listener.onReceived(message, left);
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        groupUserInfoProvider = provider;
        cacheGroupUserInfo = isCacheGroupUserInfo;
    }

    private void lookUpInfo(Message message) {
        String sender = message.getSenderUserId();
        if (sender != null && userInfoProvider != null && !(cacheUserInfo && userInfoCache.containsKey(sender))) {
            UserInfo info = userInfoProvider.getUserInfo(sender);
            if (info != null) {
                refreshUserInfoCache(info);
            }
        }
        if (message.getConversationType() != Conversation.ConversationType.GROUP) {
            return;
        }
        String groupId = message.getTargetId();
        if (groupInfoProvider != null && !(cacheGroupInfo && groupCache.containsKey(groupId))) {
            Group group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null) {
                groupCache.put(group.getId(), group);
            }
        }
        if (sender != null && groupUserInfoProvider != null
                && !(cacheGroupUserInfo && groupUserInfoCache.containsKey(groupId + ":" + sender))) {
            GroupUserInfo info = groupUserInfoProvider.getGroupUserInfo(groupId, sender);
            if (info != null) {
                refreshGroupUserInfoCache(info);
            }
        }
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        EventBus.getDefault().post(userInfo);
    }

    public UserInfo getUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    public Group getGroupInfo(String groupId) {
        return groupCache.get(groupId);
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        groupUserInfoCache.put(groupUserInfo.getGroupId() + ":" + groupUserInfo.getUserId(), groupUserInfo);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }
}
