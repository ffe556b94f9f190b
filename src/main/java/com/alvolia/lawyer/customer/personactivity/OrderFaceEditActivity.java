/*
 * Collects an in-person meeting booking and pays for it. The user types an address, picks a
 * lawyer, a case type and a date-time. The lawyer list (PayLawyers) is opened for result, and the
 * chosen LawyerModel comes back through the shared AppContext hashMap under the key "laywer", not
 * through the Intent. tvOk checks the inputs, builds a PerSonCreatOrder priced from the lawyer's
 * meet charge entry and sends it through Api. getData then handles two stages of callbacks: the
 * created order is turned into a pay order, and an "aliPay" response starts Alipay. A successful
 * payment shows the booked time in a dialog.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.i.SelectTypeListener;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.LawyerServertype;
import com.alvolia.lawyer.customer.model.PerSonCreatOrder;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.lawyer.customer.until.PesSonPayUntil;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.SoftKey;
import com.alvolia.lawyer.customer.utils.alipay.AlipayUtil;
import com.alvolia.lawyer.customer.view.PopCaseType;
import com.alvolia.mydilog.SingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 预约面谈
 */
@EActivity(R.layout.page_order_face_edit)
public class OrderFaceEditActivity extends PersonModelActivity implements TimePickerView.OnTimeSelectListener, SelectTypeListener, GetDataListener, AlipayUtil.AlipayListener {

    /**
     * When true, init handles the lawyer as if the picker had just returned OK, so a LawyerModel
     * must already be in the shared map under "laywer".
     */
    @Extra
    boolean isLawyerFind;
    @ViewById
    TextView tvCaseType;
    @ViewById
    TextView tvOk;
    /**
     * The popup and the time picker are built lazily on first tap and then reused, so any earlier
     * selection state inside them persists.
     */
    private PopCaseType popView;
    private CaseTypeModel caseTypeModel;
    private TimePickerView pickerView;
    @ViewById
    RelativeLayout rlOrderTime, rlCaseType;

    @ViewById
    TextView tvOrderTime, tvLaywerName;
    @ViewById
    EditText etName;
    @ViewById
    LinearLayout llContent;
    private long timeStamp;
    /**
     * Stays null until the time picker reports a selection; tvOk refuses to submit while it is
     * null, and the order's meet_time is read from it.
     */
    private Date chooseData;
    private LawyerModel lawyerModel;
    /**
     * The lawyer's charge entry whose charge_flag equals Config.PayType_Meet, set by setLawyer;
     * tvOk takes the order price from it.
     */
    private LawyerServertype selectServiceModel;

    /**
     * 关闭软键盘
     */
    private void closeSofe() {
        SoftKey.closeSoft(etName, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay open over the next screen.
        closeSofe();
    }

    @Click
    void tvOk() {
        // Each check below stops at the first missing input with a tip; the order is built only
        // when address, lawyer, case type and time are all present.
        closeSofe();
        if (AllUtil.matchEditText(etName)) {
            tip("请输入地址");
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
        if (chooseData == null) {
            tip("请选择预约时间");
            return;
        }
        if(lawyerModel==null){
            tip("请选择律师");
            return;
        }
        // The amount is the meet charge found in setLawyer, and the lawyer id identifies the
        // lawyer for the order.
        PerSonCreatOrder perSonCreatOrder = new PesSonPayUntil().getPayModel(Config.PayType_Meet, selectServiceModel.getMoney(), lawyerModel.getId());
        perSonCreatOrder.setAddr(etName.getText().toString());
        // The case id is turned into a string by concatenation, and meet_time is the chosen moment
        // in epoch milliseconds.
        perSonCreatOrder.setCase_id(caseTypeModel.getId() + "");
        perSonCreatOrder.setMeet_time(chooseData.getTime());
        // The response arrives in getData as a PerSonCreatOrder, which starts the payment stage.
        Api.getInstance().persongCreatOrder(context, perSonCreatOrder, this, "");
    }

    @Click
    void rlOrderTime() {
        SoftKey.closeSoft(etName, context);
        // On first use the picker shows all six fields from year to second with empty labels;
        // years run from the current year to 20 years later, so a date in year Y can be picked
        // from Y to Y+20.
        if (!AllUtil.isObjectNotNull(pickerView)) {
            Calendar calendar = Calendar.getInstance();
            pickerView = new TimePickerView.Builder(this, this)
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .setLabel("", "", "", "", "", "")
                    .setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20).build();
        }
        // Prevents a second show call while the picker is already visible.
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }

    @Click
    void rlCaseType() {
        SoftKey.closeSoft(etName, context);
        if (!super.isObjectNotNull(popView)) {
            // This activity is both the context and the listener, so a pick arrives in
            // selectTypeListener.
            popView = new PopCaseType(this, this, this);
        }
        popView.showAtLocation(llContent, Gravity.CENTER, 0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    void init() {
        setTitle("预约面谈");
        if (isLawyerFind) {
            // Replays the picker result with request code 1 so the same map-reading path in
            // onActivityResult sets the lawyer.
            onActivityResult(1, Activity.RESULT_OK, null);
        }
    }


    @Override
    public void selectTypeListener(Object itemData, int position, int mFlag) {
        // The popup's item is assumed to be a CaseTypeModel; its id later goes into the order.
        caseTypeModel = (CaseTypeModel) itemData;
        tvCaseType.setText(AllUtil.getSelfValue(caseTypeModel.getTitle()));
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        chooseData = date;
        timeStamp = date.getTime();
        // The label gets a leading space before the formatted time, and showMeetDilog later reads
        // this label back.
        tvOrderTime.setText(" " + getTime(date));
    }

    public String getTime(Date date) {
        // A new formatter is made on each call, using a 24-hour clock and seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void getData(Object data, String type) {
        // The first callback carries the created order, which is sent on as a pay order with this
        // activity as listener. A later callback of type "aliPay" carries the string that
        // startAlipayV2 needs.
        if (data != null && data instanceof PerSonCreatOrder) {
            PerSonCreatOrder perSonCreatOrder = (PerSonCreatOrder) data;
            new PesSonPayUntil().createPayOrder(this, "见面咨询费", perSonCreatOrder, "支付订单", this);
        } else if (type.equals("aliPay")) {
            String aliPayKey = (String) data;
            new AlipayUtil(this, this, this).startAlipayV2(aliPayKey);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }


    @Click
    void layoutLaywer() {
        PayLawyers_.intent(this).payType(Config.PayType_Meet).startForResult(1);
    }


    /**
     * The lawyer is read from the shared map, not from the Intent. The whole map is then cleared,
     * so every other entry in it is dropped too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            lawyerModel = (LawyerModel) AppContext.getInstance().hashMap.get("laywer");
            AppContext.getInstance().hashMap.clear();
            setLawyer();
        }
    }

    /**
     * Shows the lawyer's name and takes the first charge entry with the meet flag, marking it
     * selected. Its price is put on the submit button, so an entry with money 300 gives
     * "提交预约￥300".
     */
    private void setLawyer() {
        tvLaywerName.setText(lawyerModel.getName());
        for (int i = 0; i < lawyerModel.getChargeVOList().size(); i++) {
            if (lawyerModel.getChargeVOList().get(i).getCharge_flag() == Config.PayType_Meet) {
                selectServiceModel = lawyerModel.getChargeVOList().get(i);
                selectServiceModel.setSelect(true);
                break;
            }
        }
        tvOk.setText("提交预约￥" + selectServiceModel.getMoney());
    }

    /**
     * On Alipay success, the dialog shows the time text that onTimeSelect put into tvOrderTime.
     */
    @Override
    public void alipay_paySuccess() {
        showMeetDilog();
    }

    @Override
    public void alipay_payFailed() {
        tip("支付失败");
    }

    private void showMeetDilog(){
        new SingDialog(this, new SingDialog.SingerDilog() {
            @Override
            public void onOk() {

            }
        }, "您的预约见面时间是" + tvOrderTime.getText().toString() , "知道了").show();
    }
}
