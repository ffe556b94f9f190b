/*
 * Shows the detail of a paid order (document drafting, lawyer letter or self-service litigation)
 * read from the shared AppContext map under "mypay". The order's charge flag picks the title and
 * how the type row is filled. Its process node picks the current step of a four-step progress bar.
 * From the third step on, a consult entry appears that opens a private chat with the order's
 * lawyer.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.MyPayMode;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;
import com.xyz.step.FlowViewHorizontal;

import io.rong.imkit.RongIM;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.daixiestate_layout)
public class DaiXieState_Activity extends PersonModelActivity {

    @ViewById
    FlowViewHorizontal stepView;
    @ViewById
    TextView tvOk, tvTypeName;
    @ViewById
    EditText etContent;
    @ViewById
    LinearLayout llCaseType, layoutZixun;

    private MyPayMode payMode;
    private String[] titles = {"提交订单", "支付", "等待接单", "律师提供服务"};

    @AfterViews
    void init() {
        // Step 1 is set first, so a process node that matches no case below still leaves the bar
        // on the first step.
        initStepView(1);
        // An earlier screen must have stored a MyPayMode under "mypay", because the cast assumes
        // that type.
        payMode = (MyPayMode) AppContext.getInstance().hashMap.get("mypay");
        if (payMode.getCharge_flag() == Config.PayType_DaiXie) {
            setTitle("代写文书详情");
            tvTypeName.setText(payMode.getRef_case_xiao().getTitle());
        } else if (payMode.getCharge_flag() == Config.PayType_LvShiHan) {
            setTitle("律师函详情");
            llCaseType.setVisibility(View.GONE);
        } else if (payMode.getCharge_flag() == Config.PayType_ZiZhu) {
            setTitle("自助打官司");
            tvTypeName.setText(payMode.getContent());
        }
        etContent.setEnabled(false);
        // The four known node codes map to steps 1 to 4 in order, and only steps 3 and 4 reveal
        // the consult entry.
        switch (payMode.getProcess_node()) {
            case 100210000:
                initStepView(1);
                break;
            case 100210001:
                initStepView(2);
                break;
            case 100210002:
                initStepView(3);
                layoutZixun.setVisibility(View.VISIBLE);
                break;
            case 100210003:
                initStepView(4);
                layoutZixun.setVisibility(View.VISIBLE);
                break;
        }
        etContent.setText(payMode.getContent());
    }

    public void initStepView(int currentStep) {
        stepView.setProgress(currentStep, 4, titles, null);
    }

    @Click
    void layoutZixun() {
        if (RongIM.getInstance() != null) {
            // The lawyer's phone number is used as the chat target id and the lawyer's name as the
            // chat title.
            RongIM.getInstance().startPrivateChat(this, payMode.getRef_lawyers().getTel(), payMode.getRef_lawyers().getName());
        }
    }
}
