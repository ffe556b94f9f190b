/*
 * Personal "mine" tab fragment whose click handlers, bound by method name to views in
 * personmine_layout, open the profile, order lists per pay type, and the contract screen once
 * storage permission is granted. A logout confirmation dialog is also offered. Login state is read
 * from AppContext's member user. Logout removes the stored member through DBMember and logs out of
 * RongIM before opening the login screen.
 */
package com.alvolia.lawyer.customer.frame;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.LoginActivity_;
import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.personactivity.MyByListActivity_;
import com.alvolia.lawyer.customer.personactivity.MyContAcitivyt_;
import com.alvolia.lawyer.customer.personactivity.PersonInfoActivty_;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.mydilog.TwoButtonDialog;
import com.alvolia.mytoast.CustomToast;

import io.rong.imkit.RongIM;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.personmine_layout)
public class PersonMineFrame extends Fragment {

    /**
     * Without a logged-in member this shows an error toast and opens login; otherwise it opens the
     * personal info screen.
     */
    @Click
    void tvInfo() {
        if (AppContext.getInstance().getMemberUser() == null) {
            CustomToast.showErrorToast(getContext(),"请您先登录",Toast.LENGTH_SHORT);
            LoginActivity_.intent(PersonMineFrame.this).start();
        } else {
            PersonInfoActivty_.intent(PersonMineFrame.this).start();
        }
    }

    @Click
    void layoutExit() {
        // Only the left button does anything, running exit(); the right button's handler is empty.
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

        // Stored member data and the RongIM session are cleared only when someone is logged in,
        // but the login screen opens in either case.
        if (AppContext.getInstance().getMemberUser() != null) {
            new DBMember(getActivity()).delete();
            RongIM.getInstance().logout();
        }
        LoginActivity_.intent(PersonMineFrame.this).start();

    }
    @Click
    void layoutCout(){
        // The contract screen is reached only through the storage permission check below.
        getSdCardPerMission();
    }

    @Click
    void layoutSelfLawSuit(){
        // This handler and the two after it all open MyByListActivity_, differing only in the
        // title and the Config pay type passed.
        MyByListActivity_.intent(PersonMineFrame.this).title("自助打官司").type(Config.PayType_ZiZhu).start();
    }

    @Click
    void layoutDaiXie(){
        MyByListActivity_.intent(PersonMineFrame.this).title("代写文书").type(Config.PayType_DaiXie).start();
    }
    @Click
    void layoutLvshi(){
        MyByListActivity_.intent(PersonMineFrame.this).title("律师函").type(Config.PayType_LvShiHan).start();
    }

    private void getSdCardPerMission(){
        // Asks for WRITE_EXTERNAL_STORAGE; both onFinish and onGuarantee open MyContAcitivyt_,
        // while onClose and onDeny are empty, so those outcomes open nothing.
        HiPermission.create(getActivity())
                .checkSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onFinish() {
                        MyContAcitivyt_.intent(PersonMineFrame.this.getActivity()).start();
                    }

                    @Override
                    public void onDeny(String permission, int position) {

                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        MyContAcitivyt_.intent(PersonMineFrame.this.getActivity()).start();
                    }
                });
    }
}
