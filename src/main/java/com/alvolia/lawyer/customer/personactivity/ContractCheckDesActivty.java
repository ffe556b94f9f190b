/*
 * Shows the contract-review service description page. It reuses the letter-writing description
 * layout and fills in its own title, button text, four-step service flow and a description taken
 * from the contract_check_des string resource.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.utils.AllUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.page_help_write_letter_des)
public class ContractCheckDesActivty extends PersonModelActivity implements GetDataListener {

    @ViewById
    TextView tvFindLawyer, tvServiceStep, tvServiceDes;

    @StringRes
    String contract_check_des;

    @Click
    void tvFindLawyer() {
    }

    @AfterViews
    void init() {
        setTitle("合同审查");
        tvFindLawyer.setText("找律师审查");
        tvServiceStep.setText("1、支付定金 2、图文咨询 3、支付尾款 4、完成交付");
        tvServiceDes.setText(AllUtil.getSelfValue(contract_check_des));
    }

    @Override
    public void getData(Object data, String type) {

    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
