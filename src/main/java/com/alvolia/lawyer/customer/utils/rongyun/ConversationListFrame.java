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

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 融云会话列表
 */
public class ConversationListFrame extends Fragment implements AdapterView.OnItemClickListener {
    private List<Conversation> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;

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
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations = list == null ? new ArrayList<Conversation>() : list;
                adapter.clear();
                for (Conversation conversation : conversations) {
                    adapter.add(conversation.getConversationTitle());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Conversation conversation = conversations.get(position);
        RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                conversation.getTargetId(), conversation.getConversationTitle());
    }
}
