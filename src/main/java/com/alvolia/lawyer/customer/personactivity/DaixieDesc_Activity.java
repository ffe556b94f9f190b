/*
 * Shows the document-drafting service page. On load it requests basic info from the server, and
 * when a PersonNoti comes back it shows that object's service note. The lawyer entry opens
 * PayLawyers_ with the drafting pay type.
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

@EActivity(R.layout.daixiedesc_layout)
public class DaixieDesc_Activity extends PersonModelActivity implements GetDataListener {

    @ViewById
    TextView tvNoti;

    @AfterViews
    void init() {
        setTitle("代写文书");
        // The reply comes back through getData because this activity is passed as the listener.
        Api.getInstance().basicinfo(this, this, "");
    }

    @Click
    void layoutLaywer() {
        PayLawyers_.intent(this).payType(Config.PayType_DaiXie).start();
    }

    @Override
    public void getData(Object data, String type) {
        if (data != null && data instanceof PersonNoti) {
            PersonNoti noti = (PersonNoti) data;
            // A null or empty note leaves tvNoti with whatever text the layout gives it.
            if (noti.getService_note() != null && !noti.getService_note().equals("")) {
                tvNoti.setText(noti.getService_note());
            }
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
