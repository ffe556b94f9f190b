/*
 * Calculates litigation fees. The user picks a case type from a popup, may enter a disputed
 * amount, and taps confirm to run LawSuitCountUtil.countFee. The popup returns its choice through
 * selectTypeListener. That method stores caseTypeModel, wipes earlier results and input, and shows
 * the amount row only for certain type ids. The confirm handler takes the first and second entries
 * of the computed result and puts each in its own one-item list. Each list has its own
 * CountResultAdapter and list view. The yes/no radio buttons show or hide the amount row.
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
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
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

/**
 * 诉讼费计算
 */
@EActivity(R.layout.page_lawsuit_fee_count)
public class LawsuitFeeCountActivity extends PersonModelActivity implements SelectTypeListener {

    @ViewById
    RadioButton rbYes;

    @ViewById
    EditText etInvolveMoney;

    @ViewById
    RadioButton rbNo;

    @ViewById
    NoScrollListView lvOther;

    @ViewById
    TextView tvOk;

    @ViewById
    RelativeLayout rlInvolve, rlOrderTime, rlCaseType;

    @ViewById
    TextView tvCaseType;

    @ViewById
    NoScrollListView lvResult;

    private PopLawSuitCaseType popView;


    @ViewById
    LinearLayout llContent;

    /**
     * Stays null until a type is chosen in the popup, and tvOk refuses to compute while it is
     * null.
     */
    private CaseTypeModel caseTypeModel;

    @Bean
    CountResultAdapter resultAdapter;

    @Bean
    CountResultAdapter otherAdapter;


    private List<CountResultModel> listResult;

    private List<CountResultModel> listOther;
    @ViewById
    View involveLine;
    @ViewById
    LinearLayout llInvolve;

    @ViewById
    View line;
    private boolean isInvolveMoney = true;

    private LawSuitCountUtil countUtil;

    @AfterViews
    void init() {
        setTitle("诉讼费计算");
        countUtil = new LawSuitCountUtil();
        initList();
        // The amount row starts hidden until a case type that needs it is picked.
        setInvolveViewVisiable(false);
    }

    public void initList() {
        // These list objects stay bound to the adapters for the life of the screen, so later code
        // clears and refills them instead of replacing them.
        listOther = new ArrayList();
        listResult = new ArrayList();
        // The two adapters are separate instances of the same class, and the list type 0 or 1 set
        // here is what tells them apart.
        resultAdapter.setListType(0);
        otherAdapter.setListType(1);
        resultAdapter.upData(listResult);
        otherAdapter.upData(listOther);
        lvResult.setAdapter(resultAdapter);
        lvOther.setAdapter(otherAdapter);
    }

    @Click
    void tvOk() {
        SoftKey.closeSoft(etInvolveMoney, context);
        if (isObjectNotNull(caseTypeModel)) {
            clearResult();
            // The amount is read even when its row is hidden. After a type change, resetPageData
            // has already blanked the field.
            double involveMoney = AllUtil.toDouble(AllUtil.getText(etInvolveMoney));
            // temp must hold at least two entries: index 0 goes to the main result list and index
            // 1 to the other list. Because clearResult runs first, each list holds exactly one
            // item, so a repeated tap replaces the result instead of appending to it.
            List<CountResultModel> temp = countUtil.countFee(caseTypeModel.getId(), rbYes.isChecked(), involveMoney);
            listResult.add(temp.get(0));
            listOther.add(temp.get(1));
            resultAdapter.upData(listResult);
            otherAdapter.upData(listOther);
            // Both lists may have been hidden by resetPageData, so they are shown again here.
            lvResult.setVisibility(View.VISIBLE);
            lvOther.setVisibility(View.VISIBLE);
        } else {
            tip("请选择案件类型");
        }
    }


    public void clearResult() {
        listOther.clear();
        listResult.clear();
        otherAdapter.upData(listOther);
        resultAdapter.upData(listResult);
    }

    @Click
    void rlCaseType() {
        SoftKey.closeSoft(etInvolveMoney, context);
        // The popup is built on the first tap and the same instance is reused on later taps.
        if (!isObjectNotNull(popView)) {
            popView = new PopLawSuitCaseType(this, this, this);
        }
        popView.showAtLocation(llContent, Gravity.CENTER, 0, 0);
    }

    @CheckedChange({R.id.rbYes, R.id.rbNo})
    void checkSelect(CompoundButton btn, boolean isChecked) {
        // Each radio button fires this callback when it changes in either direction.
        // isInvolveMoney follows whichever button fired last, but visibility changes only for the
        // button that became checked.
        switch (btn.getId()) {
            case R.id.rbYes:
                isInvolveMoney = true;
                if (isChecked) {
                    llInvolve.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    SoftKey.closeSoft(etInvolveMoney, context);
                }
                break;
            case R.id.rbNo:
                isInvolveMoney = false;
                if (isChecked) {
                    llInvolve.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    SoftKey.closeSoft(etInvolveMoney, context);
                }
                break;
        }
    }

    @Override
    public void selectTypeListener(Object obj, int position, int flag) {
        // obj is cast without a check, so the popup must pass a CaseTypeModel.
        caseTypeModel = (CaseTypeModel) obj;
        tvCaseType.setText(AllUtil.getSelfValue(caseTypeModel.getTitle()));
        // The reset runs before the visibility switch, so a newly chosen type never shows results
        // computed for the previous one.
        resetPageData();
        int caseType = caseTypeModel.getId();
        // only these case types show the disputed amount input
        if (caseType == 1 || caseType == 2 || caseType == 9 || caseType == 11) {
            setInvolveViewVisiable(true);
        } else {
            setInvolveViewVisiable(false);
        }

    }


    /**
     * Unlike clearResult, this also hides both result lists and blanks the amount input.
     */
    public void resetPageData() {
        listResult.clear();
        lvResult.setVisibility(View.GONE);
        listOther.clear();
        lvOther.setVisibility(View.GONE);
        resultAdapter.upData(listResult);
        otherAdapter.upData(listOther);
        etInvolveMoney.setText("");
    }

    /**
     * The divider, container, row and line are always toggled together, so they never get out of
     * step.
     */
    public void setInvolveViewVisiable(boolean visiable) {
        if (visiable) {
            involveLine.setVisibility(View.VISIBLE);
            rlInvolve.setVisibility(View.VISIBLE);
            llInvolve.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            involveLine.setVisibility(View.GONE);
            rlInvolve.setVisibility(View.GONE);
            llInvolve.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

}
