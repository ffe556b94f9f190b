/*
 * Application subclass that publishes itself through a static getter, holds the logged-in member,
 * and keeps a shared map for passing data between screens.
 */
package com.alvolia.lawyer.customer.single;

import android.app.Application;

import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.model.Member;

import java.util.HashMap;

public class AppContext extends Application {
    /**
     * Assigned in onCreate; getInstance returns null until the application has been created.
     */
    private static AppContext instance;

    /** 登录用户 */
    private Member memberUser;

    /** 页面间传递的数据 */
    public HashMap<String, Object> hashMap = new HashMap<>();

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the database read below so code it reaches can already use getInstance.
        instance = this;
        new DBMember(this).getMember();
    }

    public Member getMemberUser() {
        return memberUser;
    }

    public void setMemberUser(Member memberUser) {
        this.memberUser = memberUser;
    }
}
