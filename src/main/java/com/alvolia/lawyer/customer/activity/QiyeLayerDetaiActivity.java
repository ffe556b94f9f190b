/*
 * Shows one lawyer's profile and offers chat and phone contact. It reads a LawyerModel that
 * another screen put in the shared AppContext map under the "laywer" key. init runs once the views
 * are bound, keeps that model in a field, fills the photo, text fields and tag labels, and the two
 * click handlers later reuse the same field. So the map entry must be present and non-null before
 * this screen opens.
 */
package com.alvolia.lawyer.customer.activity;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.PhoneCall;
import com.alvolia.lawyer.customer.utils.rongyun.RongYunUntil;
import com.alvolia.lawyer.customer.view.CircularImageView;
import com.alvolia.mytoast.CustomToast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.qiyelawyerdetail_layout)
public class QiyeLayerDetaiActivity extends ModelActivity {

    @ViewById
    CircularImageView imgPic;
    @ViewById
    TextView tvOffice, tvName, tvPerSonDetail, tvLaywerName, tvServcieDetail,
            tvCity, tvPay;

    @ViewById
    LabelsView labels;

    LawyerModel lawyerModel;

    private PhoneCall phoneCall;

    @AfterViews
    void init() {
        lawyerModel = (LawyerModel) AppContext.getInstance().hashMap.get("laywer");
        setTitle("律师资料");
        Glide.with(AppContext.getInstance()
                .getBaseContext()).load(lawyerModel.getPhoto_img())
                .into(imgPic);
        tvName.setText(lawyerModel.getName());
        // Copies the text just set on tvName, so it has to stay after the line above.
        tvLaywerName.setText(AllUtil.getText(tvName));
        tvServcieDetail.setText(AllUtil.getSelfValue(lawyerModel.getService_note()));
        tvPerSonDetail.setText(lawyerModel.getContent());
        tvCity.setText(lawyerModel.getCity());
        tvOffice.setText(AllUtil.getSelfValue(lawyerModel.getOffice()));

        initTags(lawyerModel);
    }

    /**
     * fun:设置标签
     *
     * @param lawyerModel
     */
    public void initTags(LawyerModel lawyerModel) {
        // Labels are set only when the raw tags string passes matchString; otherwise the
        // LabelsView keeps whatever the layout gives it.
        if (matchString(lawyerModel.getTags())) {
            labels.setLabels(lawyerModel.getListTag());
        }
    }

    // 在线沟通
    @Click
    void tvChat() {
        // The chat target is the tel of the model's linked user record, not the lawyer's own tel
        // used by tvPhone, and the lawyer's name goes along with it.
        RongYunUntil.privateChat(this, lawyerModel.getRef_users().getTel(),
                lawyerModel.getName());
    }

    // 电话联系
    @Click
    void tvPhone() {
        // Created on the first tap and reused for later taps.
        if (phoneCall == null)
            phoneCall = new PhoneCall();
        // An empty or failing number shows the "no contact" error toast instead of dialling.
        if (matchString(lawyerModel.getTel())) {
            phoneCall.callPhone(this, lawyerModel.getTel());
        } else {
            CustomToast.showErrorToast(context, "暂无联系方式", 0);
        }
    }

}
