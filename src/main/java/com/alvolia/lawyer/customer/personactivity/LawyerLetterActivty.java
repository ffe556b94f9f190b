/*
 * Collects a requirement description for a lawyer's letter and shows a four-step progress bar with
 * a live character counter. On confirm it forwards the order to PersonPayActivity. The selected
 * lawyer comes from the shared AppContext hashMap, read in init. The price comes from the charge
 * option that PesSonPayUntil picks for the lawyer-letter pay type. EditNumChange calls chatNum as
 * the text changes, and 100 is passed as its limit.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.os.Build;
import android.text.Html;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.LawyerServertype;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.lawyer.customer.until.PesSonPayUntil;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.EditNumChange;
import com.alvolia.lawyer.customer.utils.SoftKey;
import com.xyz.step.FlowViewHorizontal;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 请律师函
 */
@EActivity(R.layout.page_lawyer_letter)
public class LawyerLetterActivty extends PersonModelActivity implements EditNumChange.EditChatNumCallBack {

    @ViewById
    EditText etContent;

    @ViewById
    TextView tvCount;

    @ViewById
    LinearLayout llOk;

    @ViewById
    FlowViewHorizontal stepView;

    private LawyerModel lawyerModel;
    private LawyerServertype selectServiceModel;

    /**
     * The keyboard is closed whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeSoft();
    }

    private void closeSoft() {
        SoftKey.closeSoft(etContent, this);
    }

    @Click
    void llOk() {
        // Each tap moves the step indicator round 1, 2, 3, 4, 1. This happens before validation,
        // so the indicator advances even when the input is rejected.
        index++;
        if (index == 5) {
            index = 1;
        }
        initStepView(index);
        closeSoft();
        // The description is checked before the lawyer, so an empty description is reported first.
        if (AllUtil.matchEditText(etContent)) {
            tip("请输入需求描述");
            return;
        }
        if (lawyerModel == null) {
            tip("请选择律师");
            return;
        } else {
            // The lawyer is stored under "lawyer" in the shared map for the payment screen, and
            // the price is taken from selectServiceModel.
            AppContext.getInstance().hashMap.put("lawyer", lawyerModel);
            PersonPayActivity_.intent(this).payType(Config.PayType_LvShiHan).
                    payContext("律师函").
                    content(etContent.getText().toString())
                    .lawyerId(lawyerModel.getId())
                    .money(selectServiceModel.getMoney()).start();
        }

    }

    private String[] titles = {"提交订单", "支付", "等待接单", "律师提供服务"};
    /**
     * The index starts at 0. The first tap makes it 1, matching the step that init already shows.
     */
    int index;

    @AfterViews
    void init() {
        setTitle("律师函");
        lawyerModel = (LawyerModel) AppContext.getInstance().hashMap.get("laywer");
        // lawyerModel is dereferenced at once, so the shared map must hold a LawyerModel under the
        // key read on the line above before this screen opens.
        selectServiceModel = new PesSonPayUntil().getChooseServertype(Config.PayType_LvShiHan, lawyerModel.getChargeVOList());
        etContent.addTextChangedListener(new EditNumChange(etContent, this, 100));
        // The counter shows 0/100 before anything is typed.
        chatNum(0, 0);
        initStepView(1);

    }

    public void initStepView(int currentStep) {
        // The total of 4 steps matches the length of titles.
        stepView.setProgress(currentStep, 4, titles, null);
    }

    @Override
    public void chatNum(int Num, int id) {
        // The typed count is drawn black and "/100" grey. On API 24 and later the markup is parsed
        // with the compact-mode flag; older versions use the single-argument overload.
        String word = "<font color='#000000'>" + Num + "/</font><font color='#999999'>100</font>";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvCount.setText(Html.fromHtml(word, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvCount.setText(Html.fromHtml(word));
        }
    }
}
