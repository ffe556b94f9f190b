/*
 * Keeps the logged-in Member in the private "user" SharedPreferences and mirrors it in
 * AppContext's member slot. getMember reads the preferences and sets the slot, update overwrites
 * both, and delete empties both. A stored id of 0, or no id, counts as no user.
 */
package com.alvolia.lawyer.customer.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.single.AppContext;

import java.text.SimpleDateFormat;

public class DBMember {
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;

    public DBMember(Context context) {
        this.context = context;

    }

    /**
     * Returns null, and also sets AppContext's member to null, when the id is missing or 0. A
     * member saved with id 0 therefore reads back as absent. Missing strings come back as null,
     * except token, which becomes "".
     */
    public Member getMember() {
        Member user = null;
        SharedPreferences preferences = context.getSharedPreferences("user", context.MODE_PRIVATE);
        if (preferences.getInt("id", 0) != 0) {
            user = new Member();
            user.setId(preferences.getInt("id", 0));

            user.setTel(preferences.getString("tel", null));
            user.setIs_new_user(preferences.getString("isNewUser", null));
            user.setNick_name(preferences.getString("nick_name", null));
            user.setPhoto_img(preferences.getString("photo_img", null));
            user.setSign(preferences.getString("sign", null));
            user.setUser_type(preferences.getInt("user_type", 0));
            user.setToken(preferences.getString("token", ""));
            user.setAudit_flag(preferences.getInt("audit_flag", 0));
        }
        AppContext.getInstance().setMemberUser(user);

        return user;
    }

    /**
     * 更新用户信息
     */
    public void update(Member user) {
        // The in-memory copy is replaced before the preferences are written, so AppContext
        // reflects the new member even if the write fails.
        AppContext.getInstance().setMemberUser(user);
        SharedPreferences pref = context.getSharedPreferences("user", context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = pref.edit();
        // Clearing first removes any key in the "user" file that this method does not write again.
        sharedata.clear();
        sharedata.putInt("id", user.getId());
        sharedata.putString("tel", user.getTel());
        sharedata.putString("photo_img", user.getPhoto_img());
        sharedata.putString("isNewUser", user.getIs_new_user());
        sharedata.putString("nick_name", user.getNick_name());
        sharedata.putString("sign", user.getSign());
        sharedata.putInt("user_type", user.getUser_type());
        sharedata.putString("token", user.getToken());
        sharedata.putInt("audit_flag", user.getAudit_flag());//审核状态
        // commit writes synchronously, so a getMember call right after this sees the new values.
        sharedata.commit();
    }

    public void delete() {
        // Empties both the AppContext slot and the stored preferences, so a later getMember
        // returns null.
        AppContext.getInstance().setMemberUser(null);
        SharedPreferences pref = context.getSharedPreferences("user", context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = pref.edit();
        sharedata.clear();
        sharedata.commit();
    }
}
