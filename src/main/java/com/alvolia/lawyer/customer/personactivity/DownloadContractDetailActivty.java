/*
 * Screen for one contract template: it shows the price and preview, lets the user buy the contract
 * through Alipay and, once paid, download its file with Aria. init reads the contract from the
 * shared AppContext map and asks the server whether it is already paid. getData handles three
 * replies in turn: the check result sets isPay, an order reply leads to a pay-order request, and
 * the returned order string starts Alipay. A successful payment sets isPay, so the next llOk tap
 * downloads instead of ordering.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.CheckCountCheckModel;
import com.alvolia.lawyer.customer.model.ContractDataModel;
import com.alvolia.lawyer.customer.model.PerSonCreatOrder;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.DownLoadHeTong;
import com.alvolia.lawyer.customer.utils.alipay.AlipayUtil;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;
import com.alvolia.mytoast.CustomToast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_down_contract_detail)
public class DownloadContractDetailActivty extends PersonModelActivity implements GetDataListener, AlipayUtil.AlipayListener {

    @Extra
    String title;

    @ViewById
    Button btnInfo;
    @ViewById
    TextView tvPayPrice;
    @ViewById
    ImageView img;
    @ViewById
    TextView tvName;
    @ViewById
    TextView tvPrice;
    @ViewById
    LinearLayout llOk;

    @ViewById
    LinearLayout layoutBack;

    private ContractDataModel contract;
    /**
     * Decides what llOk does: false starts the order flow, true starts the download. It is set by
     * the check reply or by a successful payment.
     */
    private boolean isPay = false;
    /**
     * Last check reply; its b_cont gives the download URL, plus the id and title used to build the
     * save path in llOk.
     */
    private CheckCountCheckModel checkCountCheckModel;

    /**
     * Created on the first order string and reused for later payments.
     */
    private AlipayUtil alipayUtil;

    @Click
    void llOk() {
        if (isPay){
            // The toast below appears as soon as the download is started, before taskComplete or
            // taskFail reports the result.
            Aria.download(this)
                    .load(checkCountCheckModel.getB_cont().getCont_file())     //读取下载地址
                    .setDownloadPath(DownLoadHeTong.setWenJianDownLoad(checkCountCheckModel.getB_cont().getId(),checkCountCheckModel.getB_cont().getTitle()))          //设置文件保存的完整路径
                    .start();
            CustomToast. showRightToast(this, "下载成功请到SD卡目录lvjuren查找", 1);
        }else {
            // First payment step: its PerSonCreatOrder reply comes back through getData.
            Api.getInstance().create_order_pay_cout(context, contract.getId(), this, "");
        }
    }

    @Click
    void btnInfo(){


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void checkHeTong(){
        Api.getInstance().count_service_check(this, contract.getId(), this, "");
    }

    @AfterViews
    void init(){
        // Registered before any download can start so the listener proxy can call taskComplete and
        // taskFail; onDestroy unregisters it.
        Aria.download(this)
                .register();
        // The calling screen must have put the contract under key "contract"; if the entry is
        // missing, the next line throws NullPointerException.
        contract = (ContractDataModel) AppContext.getInstance().hashMap.get("contract");
        setTitle(contract.getTitle());
        // Concatenating with an empty string turns the money value into text.
        tvPayPrice.setText(""+contract.getMoney());
        tvName.setText(contract.getTitle());
        GlideUtil.displayImage(this,contract.getPreview(),img);

        checkHeTong();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Aria.download(this)
                .unRegister();
    }

    @Override
    public void getData(Object data, String type) {
        if (data != null && data instanceof CheckCountCheckModel){
            // layoutBack becomes visible only once the paid-check reply has arrived.
            layoutBack.setVisibility(View.VISIBLE);
            checkCountCheckModel = (CheckCountCheckModel) data;
            if (checkCountCheckModel.isResult()){
                isPay = true;
                tvPayPrice.setText("下载合同");
            }else {
                isPay = false;
                tvPayPrice.setText("去购买"+contract.getMoney()+"元");
            }

        }else if (data != null && data instanceof PerSonCreatOrder){
            PerSonCreatOrder perSonCreatOrder = (PerSonCreatOrder) data;
            // Second payment step: asks the server for the order info, which returns to getData as
            // a String for Alipay.
            Api.getInstance().createPayOrder(this,"支付订单", perSonCreatOrder.getMoney(),
                    perSonCreatOrder.getId(), ""+perSonCreatOrder.getCharge_flag(), perSonCreatOrder.getProduct_code(), "合同下载", this, "aliPay");
        }else if (data != null && data instanceof String){
            if (alipayUtil == null){
                alipayUtil = new AlipayUtil(this,this,this);
            }
            String orderInfo = (String)data;
            alipayUtil.startAlipayV2(orderInfo);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        // The path in this message comes from the finished task itself.
        CustomToast. showRightToast(this, "下载成功请到SD卡目录"+task.getDownloadPath()+"查找", 1);
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void alipay_paySuccess() {
        // Same state as a positive check reply, so the next llOk tap downloads the contract.
        isPay = true;
        tvPayPrice.setText("下载合同");
    }

    @Override
    public void alipay_payFailed() {
        tip("支付失败");
    }
}
