/*
 * Offers two routes to litigation preservation insurance. The online row opens
 * BaoXianOnLineActivity. The phone row requests contact data through Api.getPersonKeep. The reply
 * arrives in getData, which dials the number from a LawyerModel; any other result, and every
 * error, is ignored.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.utils.PhoneCall;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 诉讼保全保险
 */
@EActivity(R.layout.page_litigation_insuration)
public class LitigationInsurationActivty extends PersonModelActivity implements GetDataListener {


    @ViewById
    LinearLayout llOnLine, llPhone;

    @ViewById
    TextView tvTitle;

    @ViewById
    TextView tvDes;

    @Click
    void llPhone() {
        // Nothing is dialled here; the phone call is placed later in getData once the reply
        // arrives.
        Api.getInstance().getPersonKeep(this, this, "");
    }

    @Click
    void llOnLine() {
        BaoXianOnLineActivity_.intent(this).start();
    }

    @AfterViews
    void init() {
        setTitle("诉讼保全保险");
    }

    @Override
    public void getData(Object data, String type) {
        // The instanceof test already rejects null, and only a LawyerModel leads to
        // PhoneCall.callPhone with its tel value.
        if (data != null && data instanceof LawyerModel) {
            LawyerModel lawyerModel = (LawyerModel) data;
            new PhoneCall().callPhone(this, lawyerModel.getTel());
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
