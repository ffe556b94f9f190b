/*
 * Lets the user choose a case type in a PopLawSuitCaseType popup and answer radio questions about
 * the amount involved. The answers set a fixed fee through setMoneyRange, and the fee is shown on
 * the confirm button. Confirm puts the lawyer into the shared AppContext map under "lawyer" and
 * opens PersonPayActivity with PayType_ZiZhu, the case title, the lawyer id and the fee. The
 * lawyer is read from the map under "laywer" at start. Until a case type is chosen, radio changes
 * only show a prompt. initList creates listResult and listOther, so it must run before clearResult
 * or resetPageData.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.CountResultAdapter;
import com.alvolia.lawyer.customer.i.SelectTypeListener;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.model.CountResultModel;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.LawSuitCountUtil;
import com.alvolia.lawyer.customer.utils.SoftKey;
import com.alvolia.lawyer.customer.view.NoScrollListView;
import com.alvolia.lawyer.customer.view.PopLawSuitCaseType;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_self_lawsuit_count)
public class SelfLawSuitCountActivity extends PersonModelActivity implements SelectTypeListener
{
    @ViewById
    TextView tvOk,tvCaseType;
    @ViewById
    RelativeLayout rlInvolve,rlCaseType,rlOrderTime,rlSelectInvolve;
    @ViewById
    LinearLayout llContent,llInvolve;
    @ViewById
    NoScrollListView lvResult,lvOther;

    @ViewById
    RadioButton rbYes,rbNo,rbHigh,rbLow;

    @ViewById
    View line,involveLine;

    @ViewById
    EditText etInvolveMoney;

    private PopLawSuitCaseType popView;

    @Bean
    CountResultAdapter resultAdapter,otherAdapter;

    private CaseTypeModel caseTypeModel;

    private LawyerModel lawyerModel;

    private List<CountResultModel> listResult,listOther;

    private LawSuitCountUtil countUtil;

    /**
     * Either 2000 or 3000; it is set by setMoneyRange and sent to the payment page as the amount.
     */
    private double payMoney;

    @AfterViews
    void init()
    {
        setTitle("自助打官司");
        lawyerModel = (LawyerModel) AppContext.getInstance().hashMap.get("laywer");
        countUtil = new LawSuitCountUtil();
        // Starts with the involvement row hidden and the lower fee shown on the button.
        setInvolveViewVisiable(false);
        setMoneyRange(false);

    }
    public void initList()
    {
        listOther = new ArrayList<>();
        listResult = new ArrayList<>();

        // List type 0 marks the result list and 1 marks the other list.
        resultAdapter.setListType(0);
        otherAdapter.setListType(1);
        resultAdapter.upData(listResult);
        otherAdapter.upData(listOther);
        lvResult.setAdapter(resultAdapter);
        lvOther.setAdapter(otherAdapter);
    }

    @Click
    void tvOk() {
        // Closes the keyboard before a prompt or a new page can appear.
        SoftKey.closeSoft(etInvolveMoney,context);
        // A case type is required; without one the user only gets a prompt.
        if (isObjectNotNull(caseTypeModel)) {
            AppContext.getInstance().hashMap.put("lawyer",lawyerModel);
            PersonPayActivity_.intent(this).payType(Config.PayType_ZiZhu).payContext("自助打官司").content(caseTypeModel.getTitle()).lawyerId(lawyerModel.getId()).money(payMoney).start();
        }else tip("请选择案件类型");
    }

    public void clearResult() {
        listOther.clear();
        listResult.clear();
        otherAdapter.upData(listOther);
        resultAdapter.upData(listResult);
    }

    @Click
    void rlCaseType(){
        SoftKey.closeSoft(etInvolveMoney,context);
        // The popup is built and filled once, then reused.
        if (!isObjectNotNull(popView)) {
            popView = new PopLawSuitCaseType(this,this,this);
            popView.setData();
        }
        popView.showAtLocation(llContent, Gravity.CENTER, 0, 0);
    }
    @CheckedChange({R.id.rbYes,R.id.rbNo,R.id.rbHigh,R.id.rbLow})
    void checkSelect(CompoundButton btn,boolean isChecked)
    {
        // Without a case type the radio button still changes state, but no row visibility or fee
        // changes with it.
        if (!isObjectNotNull(caseTypeModel)) {
            tip("请选择案件类型");
        }else
            switch (btn.getId())
            {
                case R.id.rbYes:
                    if (isChecked)
                    {
                        rlSelectInvolve.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        // When "yes" is checked the fee follows whichever of high or low is
                        // already checked; if neither is checked, the fee stays as it is.
                        if (rbHigh.isChecked()) setMoneyRange(true);
                        else
                        if (rbLow.isChecked()) setMoneyRange(false);
                    }
                    break;
                case R.id.rbNo:
                    // "No" hides the involvement row and resets the fee to the lower amount.
                    if (isChecked){rlSelectInvolve.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                        setMoneyRange(false);}
                    break;
                case R.id.rbHigh:
                    if (isChecked){setMoneyRange(true);}
                    break;
                case R.id.rbLow:
                    if (isChecked){
                        setMoneyRange(false);
                    }
                    break;
            }
    }

    @Override
    public void selectTypeListener(Object obj, int position, int flag)
    {
        // Choosing a case type does not reset the fee or the radio answers.
        caseTypeModel = (CaseTypeModel) obj;
        tvCaseType.setText(AllUtil.getSelfValue(caseTypeModel.getTitle()));
    }

    public void resetPageData()
    {
        // Clears and hides only the result list and empties the amount field; listOther and the
        // fee are left as they are.
        listResult.clear();
        lvResult.setVisibility(View.GONE);
        resultAdapter.upData(listResult);
        etInvolveMoney.setText("");
    }

    public void setInvolveViewVisiable(boolean visiable)
    {
        if (visiable){
            rlSelectInvolve.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else {
            rlSelectInvolve.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    public void setMoneyRange(boolean ishigh)
    {
        // For example, true gives 3000, which is formatted by AllUtil.formatDouble into the button
        // label.
        if (ishigh) payMoney = 3000;
        else payMoney = 2000;
        tvOk.setText("费用明细（"+AllUtil.formatDouble(payMoney)+")");
    }
}
