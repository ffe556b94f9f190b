/*
 * Shows the amount for one payment and starts an Alipay payment for it. The model to pay for comes
 * through the shared AppContext map under "case" or "guwen". initData reads it once and then
 * clears the map. Tapping tvSuit asks Api to create a pay order tagged "aliPay", and getData
 * passes the returned order string to AlipayUtil. On success the screen returns result code 100
 * and closes.
 */
package com.alvolia.lawyer.customer.activity;

import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.CompanyCaseModel;
import com.alvolia.lawyer.customer.model.GuWenFeiModel;
import com.alvolia.lawyer.customer.model.OrderModel;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.alipay.AlipayUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.consultantfeimingxi_layout)
public class ConsultantFeiMingxiActivity extends ModelActivity implements GetDataListener , AlipayUtil.AlipayListener {

    @ViewById
    TextView tvPrice,tvSuit,tvPayType;
    @Extra
    int caseId;
    private CompanyCaseModel caseModel;
    private GuWenFeiModel guWenFeiModel;
    private OrderModel orderModel;

    private AlipayUtil alipayUtil;

    @AfterViews
    void initData()
    {
        setTitle(getResources().getString(R.string.ConsultantFeiMingxi));
        // Both keys are read before the map is cleared. If both models are present, the "guwen"
        // block runs second and overwrites the texts set from the case.
        caseModel= (CompanyCaseModel) AppContext.getInstance().hashMap.get("case");
        guWenFeiModel= (GuWenFeiModel) AppContext.getInstance().hashMap.get("guwen");
        // clear() empties the whole map, so this hand-off can be read only once.
        AppContext.getInstance().hashMap.clear();
        if (caseModel!=null)
        {
            tvPrice.setText(caseModel.getMoney()+" 元");
            tvSuit.setText("确认支付  "+caseModel.getMoney()+" 元");
            // The "线上支付" label appears only when the flag equals this exact constant. Any other
            // flag leaves the pay-type text empty.
            if (caseModel.getPay_flag()==100110001)
            {
                tvPayType.setText("线上支付");
            }else{
                tvPayType.setText("");
            }
        }

        if (guWenFeiModel!=null)
        {
            tvPrice.setText(guWenFeiModel.getService_money()+" 元");
            tvSuit.setText("确认支付  "+guWenFeiModel.getService_money()+" 元");
            if (guWenFeiModel.getPay_flag()==100110001)
            {
                tvPayType.setText("线上支付");
            }else{
                tvPayType.setText("");
            }
        }



        // getData uses this helper when the order string arrives, so it must exist before any pay
        // order is requested.
        alipayUtil=new AlipayUtil(context,this,this);
    }

    @Click
    void tvSuit()
    {
        // The two checks are independent, so each non-null model triggers its own startPay call.
        if (caseModel!=null)
        {
            startPay(caseModel.getMoney(),caseModel.getId(),caseModel.getTitle(),caseModel.getContent());
        }
        if (guWenFeiModel!=null)
        {
            // Service money is held as a string and parsed here, so a non-numeric value throws
            // NumberFormatException.
            startPay(Double.parseDouble(guWenFeiModel.getService_money()),guWenFeiModel.getId(),"顾问费","顾问费");
        }
    }

    /**
     * Title and content pass through AllUtil.getSelfValue before they are sent. The request's
     * reply reaches getData under the type "aliPay".
     */
    public void startPay(double price,int id,String title,String con)
    {
        Api.getInstance().createPayOrder(context, AllUtil.getSelfValue(con),price,id, "100170000","ENT_BUSI_ORDER",
                AllUtil.getSelfValue(title),this,"aliPay");
    }

    @Override
    public void getData(Object data, String type) {

        if (data!=null&&data instanceof OrderModel)
        {
            orderModel= (OrderModel) data;
            tvPayType.setText(orderModel.getDescription_info());
        }
        if (type.equals("waiting"))
        {
        }
        if (type.equals("aliPay"))
        {
            // The "aliPay" reply is cast to String and used as the signed order string for the
            // payment.
            String ordersig=(String)data;
            alipayUtil.startAlipayV2(ordersig);

        }

    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Override
    public void alipay_paySuccess() {
        tip("支付宝支付成功");
        // Result code 100 tells the caller the payment finished. The failure path only shows a tip
        // and leaves the screen open.
        setResult(100);
        finish();

    }

    @Override
    public void alipay_payFailed() {
        tip("支付失败");
    }


}
