/*
 * Shows details of the self-service lawsuit. init requests basic info through Api with this
 * activity as the GetDataListener, and getData writes the returned PersonNoti's service note into
 * tvNoti. Tapping layoutLaywer opens PayLawyers_ with the Config.PayType_ZiZhu pay type.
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
 * 自助打官司详情
 */
@EActivity(R.layout.page_law_suit_des)
public class SelfLawsuitDesActivty extends PersonModelActivity implements GetDataListener {
    @ViewById
    TextView tvNoti;

    @AfterViews
    void init() {
        setTitle("自助打官司");
        Api.getInstance().basicinfo(this, this, "");
    }

    @Click
    void layoutLaywer() {
        PayLawyers_.intent(this).payType(Config.PayType_ZiZhu).start();
    }

    @Override
    public void getData(Object obj, String strMsg) {
        // Any result that is not a PersonNoti is ignored, and the instanceof check alone already
        // rejects null.
        if (obj != null && obj instanceof PersonNoti) {
            PersonNoti noti = (PersonNoti) obj;
            tvNoti.setText(noti.getService_note());
        }
    }

    @Override
    public void getDataError(Throwable ex, String strMsg) {

    }
}
