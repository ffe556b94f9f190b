/*
 * Shows the price of the document-drafting service for the lawyer stored in AppContext's shared
 * map. PesSonPayUntil picks that service from the lawyer's charge list, and its price is placed
 * between "支付" and "元" on the button label. Tapping the button, and both data callbacks, do
 * nothing.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.LawyerServertype;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.lawyer.customer.until.PesSonPayUntil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_help_write_letter_des)
public class HelpWriteLetterDesActivty extends PersonModelActivity implements GetDataListener {

    @ViewById
    TextView tvFindLawyer;
    LawyerModel lawyerModel;
    LawyerServertype selectServiceModel;

    @Click
    void tvFindLawyer() {
    }

    @AfterViews
    void init() {
        // A LawyerModel must be stored under this key before this page opens, because the next
        // line calls a method on it.
        lawyerModel = (LawyerModel) AppContext.getInstance().hashMap.get("laywer");
        selectServiceModel = new PesSonPayUntil().getChooseServertype(Config.PayType_DaiXie, lawyerModel.getChargeVOList());
        tvFindLawyer.setText("支付" + selectServiceModel.getMoney() + "元");
        setTitle("代写文书");

    }

    @Override
    public void getData(Object data, String strMsg) {

    }

    @Override
    public void getDataError(Throwable throwable, String strMsg) {

    }
}
