/*
 * Introduces a consultation type chosen by the payType extra. Config.PayType_Im gets the
 * image-text title and logo, and any other value gets the phone-consultation ones. init fills in
 * the fixed step text and a service description read from a string resource through
 * AllUtil.getSelfValue. The button opens PayLawyers with the same payType.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.widget.ImageView;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.lawyer.customer.utils.AllUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/**
 * Reuses the drafting description layout, so that layout must contain every view bound below.
 */
@EActivity(R.layout.page_help_write_letter_des)
public class ImageTextAskDesActivty extends PersonModelActivity implements GetDataListener {

    @ViewById
    TextView tvFindLawyer;
    @ViewById
    TextView tvServiceDes;
    @ViewById
    ImageView logo;
    @ViewById
    TextView tvServiceStep;
    /**
     * AndroidAnnotations fills this from the string resource of the same name before init runs.
     */
    @StringRes
    String service_des_image_text;
    @Extra
    int payType;

    @Click
    void tvFindLawyer() {
        // The payType received is passed on unchanged to the lawyer list.
        PayLawyers_.intent(this).payType(payType).start();
    }

    @AfterViews
    void init() {
        // Only an exact match with PayType_Im takes the image-text branch, and every other value
        // shows the phone variant.
        if (payType == Config.PayType_Im) {
            setTitle("图文咨询");
            logo.setBackgroundResource(R.mipmap.note_zixun);
        } else {
            logo.setBackgroundResource(R.mipmap.phone_zixun);
            setTitle("电话咨询");

        }
        tvFindLawyer.setText("找律师咨询");
        tvServiceStep.setText("1、选择律师 2、支付费用 3、添加律师 4、开始咨询");
        tvServiceDes.setText(AllUtil.getSelfValue(service_des_image_text));

    }

    @Override
    public void getData(Object data, String strMsg) {

    }

    @Override
    public void getDataError(Throwable throwable, String strMsg) {

    }
}
