/*
 * Shows a static lawyer-letter service page. init fills the button label, a fixed four-step
 * service outline and the description taken from the string resource lawyer_letter_des. The
 * find-lawyer click handler and both GetDataListener callbacks have empty bodies, so the screen
 * issues no requests and reacts to no taps.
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

/**
 * 请律师函
 */
@EActivity(R.layout.page_help_write_letter_des)
public class LawyerLetterDesActivty extends PersonModelActivity implements GetDataListener {

    /**
     * AndroidAnnotations injects this from the string resource of the same name before init runs.
     */
    @StringRes
    String lawyer_letter_des;

    @ViewById
    TextView tvFindLawyer, tvServiceStep;


    @ViewById
    TextView tvServiceDes;

    @Click
    void tvFindLawyer() {
    }

    @AfterViews
    void init() {
        setTitle("律师函");
        tvFindLawyer.setText("找律师起草");
        tvServiceStep.setText("1、支付定金 2、图文咨询 3、支付尾款 4、完成交付");
        tvServiceDes.setText(AllUtil.getSelfValue(lawyer_letter_des));
    }

    @Override
    public void getData(Object data, String type) {

    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
