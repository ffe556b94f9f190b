/*
 * Fragment showing RongCloud conversations as a plain list of names. It reloads on resume and
 * whenever an EventBus MessageEvent or UserInfo event arrives. The conversations field and the
 * adapter rows are filled in one loop in the same order, so a clicked row position indexes its
 * conversation. It registers with EventBus when its view is created and unregisters when the view
 * is destroyed.
 */
package com.alvolia.lawyer.customer.utils.rongyun;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alvolia.lawyer.customer.eventbus.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 融云会话列表
 */
public class ConversationListFrame extends Fragment implements AdapterView.OnItemClickListener {
    private List<Conversation> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /**
     * All three factory methods ignore the context and return this same instance.
     */
    public Fragment creteConversationList(Context context) {
        return this;
    }

    public Fragment creteshopConversationList(Context context) {
        return this;
    }

    public Fragment creteLawyerConversationList(Context context) {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter exists only from here on; later reloads write into it.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Paired with unregister in onDestroyView, so events only arrive while the list view
        // exists.
        EventBus.getDefault().register(this);
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes null because the event's content is never read.
        onMessageEvent(null);
    }

    /** 刷新会话列表（收到消息时） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                // A null result counts as empty and replaces the previous list.
                conversations = list == null ? new ArrayList<Conversation>() : list;
                // Rows are rebuilt from scratch so they stay aligned with conversations.
                adapter.clear();
                for (Conversation conversation : conversations) {
                    adapter.add(title(conversation));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /** 用户信息提供者取到名字后刷新 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfo(UserInfo userInfo) {
        // Any UserInfo event reloads the whole list rather than one row.
        onMessageEvent(null);
    }

    /** 会话名：私聊用用户信息，群聊用群组信息，没有时用 id */
    private String title(Conversation conversation) {
        String id = conversation.getTargetId();
        // Group conversations take the group name; every other type takes the user name, and both
        // fall back to the target id when no info comes back.
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(id);
            return group == null ? id : group.getName();
        }
        UserInfo user = RongIM.getInstance().getUserInfo(id);
        return user == null ? id : user.getName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on rows and conversations sharing one order.
        Conversation conversation = conversations.get(position);
        // The same display name shown in the row becomes the chat screen's title.
        RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                conversation.getTargetId(), title(conversation));
    }
}
