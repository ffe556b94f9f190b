/*
 * Logs a user in with a phone number and an SMS verification code. tvGet checks the number and
 * asks the server for a code. When a VerificationResult comes back, a 60-second countdown starts
 * and tvGet stays disabled until the countdown reports "0". tvNext is enabled only while both
 * fields have the right length, and it sends the login request. Both server replies arrive through
 * the single getData callback, which tells them apart by runtime type. A Member reply is saved,
 * used to log in to chat and push services, and then the screen closes.
 */
package com.alvolia.lawyer.customer.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.model.VerificationResult;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.lawyer.customer.until.ReciprocalTime;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.SoftKey;
import com.alvolia.lawyer.customer.utils.jpush.JpushUtil;
import com.alvolia.lawyer.customer.utils.rongyun.LoginRongyun;
import com.alvolia.lawyer.customer.view.RippleView;
import com.alvolia.mytoast.CustomToast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.login_layout)
public class LoginActivity extends ModelActivity implements ReciprocalTime.ReciprocalTimeCallBack, TextWatcher, GetDataListener {

    @ViewById
    EditText editPhone;

    @ViewById
    EditText edtInputVerification;

    @ViewById
    TextView tvGet;

    @ViewById
    RippleView tvNext;

    private ReciprocalTime reciprocalTime;
    /**
     * Countdown length in seconds; initTime passes it with a 1000 ms step, so ReciprocalTime ticks
     * once per second.
     */
    private int time = 60;

    String phone;

    @AfterViews
    void init() {
        hideTitle(false);
        edtInputVerification.addTextChangedListener(this);
        editPhone.addTextChangedListener(this);
    }


    @Click
    void tvNext() {
        // The fields need no check here, because afterTextChanged enables tvNext only for an
        // 11-character phone and a 5-character code.
        Api.getInstance().Login(this, editPhone.getText().toString(), AllUtil.getText(edtInputVerification), this, "");

    }

    private void initTime() {
        reciprocalTime = new ReciprocalTime(this);
        reciprocalTime.init(time, 1000L);
    }

    private void checkPhone() {
        phone = editPhone.getText().toString();
        // Any input other than exactly 11 characters is rejected, including an empty one:
        // "1380013800" (10 characters) gets the error toast. Only the length is checked, not the
        // digits.
        if (phone.equals("") || phone.length() != 11) {
            CustomToast.showErrorToast(this, "请输入正确的手机号", 0);
        } else {
            Api.getInstance().get_Verification_code(this, phone, this, "");
        }
    }


    private void verificationSendSuess() {
        // Runs only after the server confirms the code was sent, so a failed request leaves tvGet
        // usable for a retry.
        initTime();
        tvGet.setEnabled(false);
    }


    @Click
    void imgClose() {
        closeKeyboard();
        finish();
    }

    @Click
    void tvGet(){
        checkPhone();
    }

    @Override
    public void reciprocalTimeCallBack(String time) {
        // A tick of "59" shows "59秒后重新获取"; the "0" tick replaces that text with the original label
        // and re-enables the button.
        tvGet.setText(time + "秒后重新获取");
        if (time.equals("0")) {
            tvGet.setText("获取验证码");
            tvGet.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both EditTexts share this watcher, so editing either one re-checks both lengths.
        if (edtInputVerification.getText().length() == 5 && editPhone.getText().length() == 11) {
            tvNext.setEnabled(true);
        } else {
            tvNext.setEnabled(false);
        }
    }



    @Override
    public void getData(Object data, String type) {
    // A VerificationResult answers get_Verification_code, and a Member answers Login.
    if(data!=null&&data instanceof VerificationResult){
        CustomToast.showRightToast(this,"获取成功",0);
        verificationSendSuess();
    }else if(data!=null&&data instanceof Member){
        Member member=(Member)data;
        // The member is stored locally before the chat login and push setup, which receive the
        // same member or context.
        new DBMember(this).update(member); //保存到数据库
        new LoginRongyun(this.getApplicationContext(), null).login(member);
        new JpushUtil(context);
        // Only the user-flag value "100010001" gets the registration toast; both branches then
        // hide the keyboard and finish.
        if ("100010001".equals(member.getIs_new_user())){
            CustomToast.showRightToast(this,"恭喜你注册成功",0);
            closeKeyboard();finish();
        }else {
            CustomToast.showRightToast(this,"登录成功",0);
            closeKeyboard();finish();
        }
       if(member.getUser_type()==Config.PERSON){
           // 企业
       }else if(member.getUser_type()==Config.ENTERPRISEt_Users){
           //个人

       }
    }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
    public void closeKeyboard() {
        // Uses editPhone's window to hide the soft keyboard, whichever field had focus.
        SoftKey.closeSoft(editPhone, this);
    }
}
