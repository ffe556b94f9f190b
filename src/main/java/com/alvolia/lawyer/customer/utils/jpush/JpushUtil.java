/*
 * Registers the device with JPush for the logged-in member and lets callers pause or resume push
 * delivery. The constructor reads the member from AppContext. Only when a member exists does it
 * copy the phone number into both alias and tag and run initJpush. initJpush initializes the SDK,
 * registers the alias and tag if they are non-empty, and installs the notification style.
 * startPush and stopPush work on the stored Context apart from that setup.
 */
package com.alvolia.lawyer.customer.utils.jpush;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.single.AppContext;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 推送处理类
 */
public class JpushUtil {
    private Context context;
    private String alias;//别名
    private String tag;//标签

    public JpushUtil(Context context) {
        this.context = context;
        // With no member, this constructor registers nothing and does not initialize the SDK.
        if (AppContext.getInstance().getMemberUser() != null) {
            alias = AppContext.getInstance().getMemberUser().getTel();
            tag = AppContext.getInstance().getMemberUser().getTel();
            initJpush(context);
        }
    }

    //初始化
    public void initJpush(Context context) {

        // The stored field, not the Context argument, drives every call here.
        if (this.context != null) {
            JPushInterface.init(this.context);
            if(alias != null && !alias.equals("")){
                setAlias(alias);
            }
            if(tag != null && !tag.equals("")){
                addPushTag(tag);
            }
            setStyleBasic();
        }
    }

    //启动推送
    public void startPush() {
        if (context != null) {
            JPushInterface.resumePush(context);
        }
    }

    //关闭推送
    public void stopPush() {
        if (context != null) {
            JPushInterface.stopPush(context);
        }
    }
    //设置推送的样式
    public void setStyleBasic() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        // Installs the builder under id 1: the launcher icon as status-bar icon, the notification
        // cleared when tapped, and the default sound.
        JPushInterface.setPushNotificationBuilder(1, builder);

    }

    //设置标签
    public void addPushTag(String tag) {
        if (context != null && tag != null && !tag.equals("")) {
            // The set holds only this one tag. setTags gets the int 2, while setAlias gets 1.
            Set<String> set = new LinkedHashSet<String>();
            set.add(tag);
            JPushInterface.setTags(context, 2, set);
        }
    }

    //设置别名
    public void setAlias(String alias) {
        if (context != null && alias != null && !alias.equals("")) {
            JPushInterface.setAlias(context, 1, alias);
        }
    }
}
