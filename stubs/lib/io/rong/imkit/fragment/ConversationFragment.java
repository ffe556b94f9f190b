/*
 * Stand-in for RongCloud IMKit 2.x (io.rong.imkit.fragment.ConversationFragment), the conversation page that the
 * app's conversation activity holds in its layout. It takes the conversation from its activity's intent address
 * rong://<package>/conversation/<type>?targetId=.., lists the texts of that conversation's messages held by
 * RongIMClient (received and sent; one received while shown is listed at once) and sends its input's text with
 * the send button; an activity without that address gets an empty page. Its few views are built in code, as the
 * library's own UI.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Locale;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationFragment extends Fragment implements View.OnClickListener {
    private Conversation.ConversationType type;
    private String targetId;
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        if (uri == null) {
            return new View(getActivity()); // no conversation address: an empty page
        }
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        input = new EditText(getActivity());
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(this);
        LinearLayout bar = new LinearLayout(getActivity());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        page.addView(bar);
        EventBus.getDefault().register(this);
        onMessage(null);
        return page;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /** A message was received or sent: the conversation's messages are listed again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        adapter.clear();
        for (Message m : RongIMClient.getInstance().getMessages(type, targetId)) {
            adapter.add(m.getContent());
        }
    }

    @Override
    public void onClick(View v) {
        RongIMClient.getInstance().sendMessage(type, targetId, input.getText().toString());
        input.setText("");
    }
}
