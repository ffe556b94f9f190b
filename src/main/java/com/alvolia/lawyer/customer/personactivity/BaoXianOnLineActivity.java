/*
 * Collects a name, phone number, court and claim amount for litigation preservation insurance,
 * checks them when the submit view is tapped, and sends them through Api.safe_brief with this
 * activity as the listener. A successful SuSunBaoXian reply arrives in getData, which shows a
 * confirmation toast and closes the screen. The keyboard is closed for all four fields before
 * sending and again whenever the activity pauses.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.widget.EditText;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.SuSunBaoXian;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.SoftKey;
import com.alvolia.mytoast.CustomToast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 诉讼保险
 */
@EActivity(R.layout.baoxiansuit_layout)
public class BaoXianOnLineActivity extends PersonModelActivity implements GetDataListener {

    @ViewById
    EditText editName, editPhone, editFaYuan, editMoney;

    private String strName, strPhone, strFayuan, strMoney;

    @AfterViews
    void init() {
        setTitle("诉讼保全保险");
    }


    private void closeSofe() {
        SoftKey.closeSoft(editName, this);
        SoftKey.closeSoft(editPhone, this);
        SoftKey.closeSoft(editFaYuan, this);
        SoftKey.closeSoft(editMoney, this);
    }

    /**
     * Checks run in field order, and the first one that shows a tip returns, so the request is
     * sent only after every field passes.
     */
    @Click
    void tvSuit() {
        if (AllUtil.matchEditText(editName)) {
            tip("请输入姓名");
            return;
        }
        if (AllUtil.matchEditText(editPhone)) {
            tip("请输入电话");
            return;
        }
        // Only the character count is checked here, so any text of exactly 11 characters passes.
        if (editPhone.getText().toString().length() != 11) {
            tip("请输入正确的电话号码");
            return;
        }
        if (AllUtil.matchEditText(editFaYuan)) {
            tip("请输入法院信息");
            return;
        }
        if (AllUtil.matchEditText(editMoney)) {
            tip("请输入标的金额");
            return;
        }
        // matches() needs the whole text to fit, so "12", "12.", "12.5" and ".5" pass while "-3",
        // "1e3" or "1,000" are rejected. Every accepted form is one Double.parseDouble below can
        // read; for example, ".5" gives 0.5.
        if (!editMoney.getText().toString().matches("\\d+(\\.\\d*)?|\\.\\d+")) {
            tip("请输入正确的标的金额");
            return;
        }
        closeSofe();

        Api.getInstance().safe_brief(this, editFaYuan.getText().toString(),
                Double.parseDouble(editMoney.getText().toString()), editName.getText().toString(),
                editPhone.getText().toString(), this, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        closeSofe();
    }

    @Override
    public void getData(Object data, String type) {
        if (data != null && data instanceof SuSunBaoXian) {
            CustomToast.showRightToast(this, "您的请求提交成功", 1);
            finish();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
