/*
 * Start screen that sets up push and then opens the personal main screen, closing itself in every
 * case. When a member is stored, it also starts a Rongyun login for that member first.
 */
package com.alvolia.lawyer.customer.activity;

import android.app.Activity;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.personactivity.PersonMainActivity_;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.jpush.JpushUtil;
import com.alvolia.lawyer.customer.utils.rongyun.LoginRongyun;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Function:模拟启动页，进入判断是否登陆过
 */
@EActivity(R.layout.appstart_layout)
public class AppStartActivity extends Activity implements LoginRongyun.RongyunLogin{

    @AfterViews
    void init() {
        // Push setup runs before either branch navigates away and finishes this activity.
        new JpushUtil(this);//推送初始化
        Member member = AppContext.getInstance().getMemberUser();
        // Without a stored member there is no login; loginSuess performs the same navigation and
        // finish.
        if (member != null) {
            new LoginRongyun(getApplicationContext(), null).login(member);
            PersonMainActivity_.intent(this).start();
            finish();
        } else {
            loginSuess();
        }
    }

    @Override
    public void loginSuess() {
        PersonMainActivity_.intent(this).start();
        finish();
    }

    @Override
    public void loginError() {

    }
}
