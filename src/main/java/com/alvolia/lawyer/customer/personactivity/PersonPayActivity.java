/*
 * Confirm-and-pay screen for a personal order. It shows the content, the price and the lawyer
 * taken from AppContext's shared map. Paying builds an order through PesSonPayUntil and sends it
 * with Api. getData takes two answers in turn. A created PerSonCreatOrder is passed on to
 * createPayOrder with this screen as listener. An answer typed "aliPay" has its String data
 * started with Alipay, whose success or failure comes back as a toast.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.PerSonCreatOrder;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.until.PesSonPayUntil;
import com.alvolia.lawyer.customer.utils.alipay.AlipayUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 个人下单支付
 */
@EActivity(R.layout.person_pay_layout)
public class PersonPayActivity extends PersonModelActivity implements GetDataListener, AlipayUtil.AlipayListener {
    @Extra
    int payType;
    @Extra
    String payContext;
    @Extra
    String caseId;
    @Extra
    String content;
    @Extra
    int lawyerId;
    @Extra
    double money;
    @ViewById
    TextView tvPayContext, tvLaywerName, tvPrice, tvPay;
    private LawyerModel lawyerModel;
    private AlipayUtil alipayUtil;

    @AfterViews
    void init() {
        setTitle("确认订单");
        alipayUtil = new AlipayUtil(context, this, this);
        // This relies on a LawyerModel already stored under "lawyer". Without it, getName on the
        // next lines has nothing to read.
        lawyerModel = (LawyerModel) AppContext.getInstance().hashMap.get("lawyer");
        tvPayContext.setText(payContext);
        tvLaywerName.setText(lawyerModel.getName());
        // money is printed as a Java double, so 99 shows as "99.0 元".
        tvPrice.setText(money + " 元");
        tvPay.setText("确认支付  " + money + " 元");
    }

    @Click
    void tvPay() {
        // The case id and content come from the extras, on top of the order that PesSonPayUntil
        // builds from the pay type, amount and lawyer.
        PerSonCreatOrder model = new PesSonPayUntil().getPayModel(payType, money, lawyerId);
        model.setCase_id(caseId);
        model.setContent(content);
        Api.getInstance().persongCreatOrder(context, model, this, "");
    }

    @Override
    public void getData(Object data, String type) {
        if (data != null && data instanceof PerSonCreatOrder) {
            // A created order goes on to the payment-order step with this screen as listener, so
            // its answer comes back into this method.
            new PesSonPayUntil().createPayOrder(this, payContext, (PerSonCreatOrder) data, "支付订单", this);
        } else if (type.equals("aliPay")) {
            // The "aliPay" answer's data is cast to String and used as the order string for
            // Alipay.
            alipayUtil.startAlipayV2((String) data);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Override
    public void alipay_paySuccess() {
        // On success the screen closes, and on failure it stays open so the user can try again.
        tip("支付宝支付成功");
        finish();
    }

    @Override
    public void alipay_payFailed() {
        tip("支付失败");
    }
}
