/*
 * Enterprise "mine" tab fragment. Its profile button checks both login state and the enterprise
 * user type before opening company info. Its logout dialog runs the same exit steps as the
 * personal tab: clear the stored member, log out of RongIM, then show login.
 */
package com.alvolia.lawyer.customer.frame;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.CompanyInfoActivty_;
import com.alvolia.lawyer.customer.activity.LoginActivity_;
import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.mydilog.TwoButtonDialog;
import com.alvolia.mytoast.CustomToast;

import io.rong.imkit.RongIM;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.qiyemineframe_layout)
public class QiYeMineFrame extends Fragment {

    @Click
    void tvJuan(){
        // Three outcomes: no member gives a toast and the login screen; a member whose user_type
        // differs from Config.ENTERPRISEt_Users gives only a toast; an enterprise member gets the
        // company info screen.
        if (AppContext.getInstance().getMemberUser() == null) {
            CustomToast.showErrorToast(getContext(),"请您先登录",Toast.LENGTH_SHORT);
            LoginActivity_.intent(QiYeMineFrame.this).start();
        } else if (AppContext.getInstance().getMemberUser().getUser_type()!= Config.ENTERPRISEt_Users){
            CustomToast.showErrorToast(getContext(),"您不是企业用户",Toast.LENGTH_SHORT);
        }else {
            CompanyInfoActivty_.intent(QiYeMineFrame.this).start();
        }

    }

    @Click
    void layoutExit(){
        initExitDilog();
    }

    private void initExitDilog(){
        // The left button confirms and calls exit(); the right button's handler is empty.
        new TwoButtonDialog(getActivity(), new TwoButtonDialog.BaseListener() {
            @Override
            public void onLeft() {
                exit();
            }

            @Override
            public void onRight() {

            }
        }, "您确定要退出登录吗？", "确定", "取消").show();

    }
    private void exit(){

        // Cleanup runs only for a logged-in member; the login screen is started regardless.
        if (AppContext.getInstance().getMemberUser() != null) {
            new DBMember(getActivity()).delete();
            RongIM.getInstance().logout();
        }
        LoginActivity_.intent(QiYeMineFrame.this).start();

    }
}
