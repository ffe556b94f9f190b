/*
 * Shows the phone number a code was sent to, counts down from 60, and collects the code in a grid
 * input. ReciprocalTime calls reciprocalTimeCallBack with the remaining time as text, and the
 * screen closes when that text is "0". Finishing the input sets RESULT_OK and closes the screen.
 * The entered code is only shown in a toast and is not put in the result.
 */
package com.alvolia.lawyer.customer.activity;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;
import com.alvolia.lawyer.customer.until.ReciprocalTime;
import com.jungly.gridpasswordview.GridPasswordView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.inputverification_layout)
public class InputVerificationActivity extends ModelActivity implements ReciprocalTime.ReciprocalTimeCallBack , GridPasswordView.OnPasswordChangedListener
{

// 短信验证码输入页面

    @Extra
    String phone;
    @ViewById
    TextView tvCodePhone,tvTime;

    @ViewById
    GridPasswordView pswView;

    private ReciprocalTime reciprocalTime;

    private int time=60;

    @AfterViews
    void init()
    {
        tvCodePhone.setText("验证码已发送至+86 "+phone);
        reciprocalTime=new ReciprocalTime(this);
        reciprocalTime.init(time,1000L);

        // Turning visibility on shows the typed digits instead of masking them.
        pswView.setPasswordVisibility(true);
        pswView.setOnPasswordChangedListener(this);


        hideTitle(false);


    }


    @Override
    public void reciprocalTimeCallBack(String time) {
        tvTime.setText(time+"秒后可重新获取");
        // The comparison is on the string, so it must be exactly "0". Closing here sets no result,
        // so the caller gets the default RESULT_CANCELED, unlike onInputFinish.
        if (time.equals("0"))
        {
            finish();

        }
    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        // The code is only toasted, and setResult carries no data, so the caller learns only that
        // input was completed.
        Toast.makeText(this,psw,Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }



}
