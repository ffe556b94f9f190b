/*
 * Shows one lawyer's profile and lets the user chat with or phone them. init reads a LawyerModel
 * from the app-wide AppContext map and passes its fields to setPageData, which fills the views and
 * keeps the raw phone number in strTel. layoutCall relies on strTel, so it only works once init
 * has run; layoutChat uses the model's phone number directly as the chat target.
 */
package com.alvolia.lawyer.customer.activity;

import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.PhoneCall;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;
import com.alvolia.lawyer.customer.view.CircularImageView;
import com.alvolia.mytoast.CustomToast;

import io.rong.imkit.RongIM;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.leaglhousekeeper_layout)
public class LegalHousekeeper extends ModelActivity {

    @ViewById
    CircularImageView imgPic;

    @ViewById
    TextView tvName, tvTel, tvDes;


    LawyerModel member;

    private PhoneCall phoneCall;
    private String strTel;

    @AfterViews
    void init() {
        // Whoever opens this screen must first put a LawyerModel under the key "layer"; without
        // it, member is null and the next getter call throws.
        member = (LawyerModel) AppContext.getInstance().hashMap.get("layer");
        setTitle("找法律管家");
        setPageData(member.getPhoto_img(), member.getName(), member.getTel(), member.getContent());

    }


    @Click
    void layoutChat() {
        // The lawyer's phone number doubles as the private-chat user id, and the fixed label is
        // used as the conversation title.
        if (RongIM.getInstance() != null)
            RongIM.getInstance().startPrivateChat(this, member.getTel(), "法律管家");
    }


    @Click
    void layoutCall() {
        // Dials only when matchString accepts the stored number; otherwise the user just sees an
        // error toast.
        if (matchString(strTel)) {
            callNum(strTel);
        } else {
            CustomToast.showErrorToast(context, "暂无联系方式", 0);
        }

    }

    private void callNum(final String phone) {
        // Created on first call and then reused for every later call.
        if (phoneCall == null) {
            phoneCall = new PhoneCall();
        }
        phoneCall.callPhone(this, phone);
    }


    public void setPageData(String imageUrl, String name, String tel, String des) {
        // strTel keeps the unprocessed value for dialing, while the views get the
        // AllUtil.getSelfValue form.
        this.strTel = tel;
        tvName.setText(AllUtil.getSelfValue(name));
        tvDes.setText(AllUtil.getSelfValue(des));
        tvTel.setText("联系方式 ："+AllUtil.getSelfValue(tel));
        GlideUtil.displayImage(context, AllUtil.getSelfValue(imageUrl), imgPic);
    }

}
