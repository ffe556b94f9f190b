/*
 * Shows the legal notice letter page. init requests basic info through Api.basicinfo, and getData
 * puts the letter note into tvNoti when one arrives. Tapping the lawyer row opens PayLawyers with
 * the lawyer-letter pay type.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.PersonNoti;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.Config;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 请律师函
 */
@EActivity(R.layout.lvshihandesc_layout)
public class LvShiHanDescActivity extends PersonModelActivity implements GetDataListener {

    @ViewById
    TextView tvNoti;

    @AfterViews
    void init() {
        setTitle("法律告知函");
        Api.getInstance().basicinfo(this, this, "");
    }

    @Click
    void layoutLaywer() {
        PayLawyers_.intent(this).payType(Config.PayType_LvShiHan).start();
    }

    @Override
    public void getData(Object data, String type) {
        // Results that are not a PersonNoti are ignored.
        if (data != null &&data instanceof PersonNoti) {
            PersonNoti noti = (PersonNoti) data;
            // A null or empty note leaves tvNoti with whatever text the layout gave it.
            if(noti.getLetter_note()!=null&&!noti.getLetter_note().equals("")) {
                tvNoti.setText(noti.getLetter_note());
            }
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
