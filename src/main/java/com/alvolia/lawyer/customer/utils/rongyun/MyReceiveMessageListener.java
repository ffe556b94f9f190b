/*
 * Reacts to each incoming message by posting an empty MessageEvent on the default EventBus, so
 * subscribers learn that something arrived but get no message data.
 */
package com.alvolia.lawyer.customer.utils.rongyun;

import com.alvolia.lawyer.customer.eventbus.MessageEvent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收消息的监听器。
 */
public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(Message message, int left) {

        EventBus.getDefault().post( new MessageEvent());

        return false;
    }


}
