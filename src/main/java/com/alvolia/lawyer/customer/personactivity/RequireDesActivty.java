/*
 * Gathers a requirement description from several inputs: a requirement picked in
 * SelectRequireActivty, a case type picked in a PopCaseType popup, free text with a live character
 * counter, and a toggle for whether the platform selects the lawyer. A four-step progress bar is
 * shown at step 1. The requirement comes back through the shared AppContext map under "type", not
 * through the result intent. The request and Alipay callbacks here have empty bodies.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.i.SelectTypeListener;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.EditNumChange;
import com.alvolia.lawyer.customer.utils.alipay.AlipayUtil;
import com.alvolia.lawyer.customer.view.PopCaseType;
import com.xyz.step.FlowViewHorizontal;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_require_des)
public class RequireDesActivty extends PersonModelActivity implements GetDataListener,AlipayUtil.AlipayListener,SelectTypeListener,EditNumChange.EditChatNumCallBack
{
    @ViewById
    FlowViewHorizontal stepView;
    /**
     * Four titles, which match the step total of 4 passed to setProgress.
     */
    private String[] titles = {"委托描述","支付保证金并委托发布","律师竞标","支付费托管至平台"};
    @ViewById
    RelativeLayout rlSelectRequire,rlCaseType;
    @ViewById
    TextView tvRequire;
    @ViewById
    EditText etContent,etTel;
    @ViewById
    LinearLayout llContent;
    @ViewById
    TextView tvCount,tvCaseType;
    @ViewById
    LinearLayout llSelectLawyer,llOk;
    @ViewById
    TextView tvSelectLawyer;
    @ViewById
    ImageView limgSelect;
    private AlipayUtil alipayUtil;
    private CaseTypeModel selectCaseType;
    private PopCaseType popView;

    /**
     * Starts true. Each tap on llSelectLawyer flips it and swaps the icon and text colour to
     * match.
     */
    private boolean isPlatformSelect = true;
    @AfterViews
    void init()
    {
        setTitle("需求描述");
        alipayUtil = new AlipayUtil(this,this,this);
        // Watches the text with a limit of 100. EditNumChange reports the current count through
        // chatNum.
        etContent.addTextChangedListener(new EditNumChange(etContent,this,100));

        // Draws the counter as 0 out of 100 before any typing.
        chatNum(0,0);
        initStepView(1);
    }

    public void initStepView(int currentStep)
    {
        stepView.setProgress(currentStep,4,titles,null);
    }

    @Click
    void rlSelectRequire()
    {
        // Request code 100 is matched by selectRequire below.
        SelectRequireActivty_.intent(this).startForResult(100);
    }
    @OnActivityResult(100)
    void selectRequire(int resultCode)
    {
        // SelectRequireActivty sets result code 100 after it stores the chosen CaseTypeModel under
        // "type". Any other result, such as RESULT_CANCELED from the back key, leaves the text
        // unchanged.
        if (resultCode==100)
        {
            CaseTypeModel model = (CaseTypeModel) AppContext.getInstance().hashMap.get("type");
            tvRequire.setText(model.getTitle());
        }
    }

    @Click
    void llSelectLawyer()
    {
        if (isPlatformSelect)
        {
            isPlatformSelect = false;
            limgSelect.setImageResource(R.mipmap.logo_unselect_personal);
            tvSelectLawyer.setTextColor(getResources().getColor(R.color.Gray));
        }else
        {
            limgSelect.setImageResource(R.mipmap.logo_select_personal);
            tvSelectLawyer.setTextColor(getResources().getColor(R.color.txt_black));
            isPlatformSelect = true;
        }
    }
    @Click
    void rlCaseType()
    {
        // The popup is built on first use and reused after that.
        if (!isObjectNotNull(popView)) popView = new PopCaseType(this,this,this);
        popView.showAtLocation(llContent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void chatNum(int Num, int id)
    {
        // Shows the count in black and the limit in grey. The 100 here must match the limit given
        // to EditNumChange.
        String word = "<font color='#000000'>"+Num+"/</font><font color='#999999'>100</font>";
        // Html.fromHtml with a flags argument exists from API 24; older devices use the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT>=24)
            tvCount.setText(Html.fromHtml(word, Html.FROM_HTML_MODE_COMPACT));
        else tvCount.setText(Html.fromHtml(word));
    }

    @Override
    public void getData(Object data, String type) {

    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Override
    public void selectTypeListener(Object obj, int position, int flag)
    {
        // The popup passes the chosen item as an Object, and it is cast to CaseTypeModel.
        selectCaseType = (CaseTypeModel) obj;
        tvCaseType.setText(selectCaseType.getTitle());
    }

    @Override
    public void alipay_paySuccess() {

    }

    @Override
    public void alipay_payFailed() {

    }
}
