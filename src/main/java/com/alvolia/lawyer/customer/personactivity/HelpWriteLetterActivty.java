/*
 * Collects a document-drafting order: a description capped at 100 characters by EditNumChange, a
 * case type picked in PopCaseType, and the lawyer read from AppContext's shared map. init finds
 * that lawyer's drafting service in its charge list, takes its price, and marks step 1 of the
 * four-step flow. llOk checks the description, lawyer and case type in that order. It then stores
 * the lawyer in the shared map and opens PersonPayActivity with the order details and the price.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.i.SelectTypeListener;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.LawyerServertype;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.lawyer.customer.until.PesSonPayUntil;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.EditNumChange;
import com.alvolia.lawyer.customer.utils.SoftKey;
import com.alvolia.lawyer.customer.view.PopCaseType;
import com.xyz.step.FlowViewHorizontal;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_help_write_letter)
public class HelpWriteLetterActivty extends PersonModelActivity implements SelectTypeListener, EditNumChange.EditChatNumCallBack {

    @ViewById
    FlowViewHorizontal stepView;
    @ViewById
    LinearLayout llOk;
    @ViewById
    LinearLayout llCaseType;
    @ViewById
    LinearLayout llContent;
    @ViewById
    EditText etContent;
    @ViewById
    TextView tvTypeName;
    @ViewById
    TextView tvCaseType;
    @ViewById
    TextView tvCount;
    /**
     * Any money passed in as an extra is replaced in init by the selected service's price.
     */
    @Extra
    double money;

    /**
     * The four titles match the step count of 4 passed to setProgress.
     */
    private String[] titles = {"提交订单", "支付", "等待接单", "律师提供服务"};
    private PopCaseType popView;
    private CaseTypeModel caseTypeModel;
    private LawyerModel lawyerModel;
    private LawyerServertype selectServiceModel;

    @Click
    void llCaseType() {
        if (!isObjectNotNull(popView)) {
            // The popup is built once with this activity as its listener and shown centered over
            // llContent on each tap.
            popView = new PopCaseType(this, this, this);
        }
        popView.showAtLocation(llContent, Gravity.CENTER, 0, 0);
    }

    private void closeSoft() {
        SoftKey.closeSoft(etContent, this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard whenever the page pauses.
        closeSoft();
    }

    @Click
    void llOk() {
        closeSoft();
        // The first check that fails shows its tip and stops, so the pay page opens only when all
        // three pass.
        if (AllUtil.matchEditText(etContent)) {
            tip("请输入需求描述");
            return;
        }
        if (lawyerModel == null) {
            tip("请选择律师");
            return;
        }

        if (!AllUtil.isObjectNotNull(caseTypeModel)) {
            tip("请选择案件类型");
            return;
        }
        AppContext.getInstance().hashMap.put("lawyer",lawyerModel);
        // The case id is turned into a string by joining it to an empty string. The lawyer id and
        // money come from the state set in init.
        PersonPayActivity_.intent(this).payType(Config.PayType_DaiXie).payContext("代写文书")
                .caseId(""+caseTypeModel.getId()).content(etContent.getText().toString()).lawyerId(lawyerModel.getId())
                .money(money).start();
    }

    @AfterViews
    void init() {
        setTitle("代写文书");
        // A LawyerModel must be in the map under this key, because the next line calls a method on
        // it.
        lawyerModel = (LawyerModel) AppContext.getInstance().hashMap.get("laywer");
        selectServiceModel = new PesSonPayUntil().getChooseServertype(Config.PayType_DaiXie, lawyerModel.getChargeVOList());
        money = selectServiceModel.getMoney();
        etContent.addTextChangedListener(new EditNumChange(etContent, this, 100));
        // Starts the counter at 0/100 before any text is typed.
        chatNum(0, 0);
        initStepView(1);
    }

    public void initStepView(int current) {
        stepView.setProgress(current, 4, titles, null);
    }

    @Override
    public void chatNum(int num, int id) {
        // The typed count is shown in black and the limit in gray, so 37 characters reads 37/100.
        String countText = "<font color='#000000'>" + num + "/</font>";
        String maxText = "<font color='#999999'>" + 100 + "</font>";
        String text = countText + maxText;
        // From API 24 the flag-taking overload of Html.fromHtml is used, and older versions use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            tvCount.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvCount.setText(Html.fromHtml(text));
        }
    }

    @Override
    public void selectTypeListener(Object object, int position, int id) {
        // Keeps the chosen type for llOk's check and shows its title. position and id are not
        // used.
        caseTypeModel = (CaseTypeModel) object;
        tvTypeName.setText("" + caseTypeModel.getTitle());
    }

}
