/*
 * Shows the profile of a lawyer read from the shared AppContext map under "laywer", lists that
 * lawyer's charge items, and runs a paid consultation for the service that payType selects. On
 * start it asks the server through service_check whether this service is already paid. A Boolean
 * reply sets isPay and relabels the bottom button. A tap on the button either goes on to the paid
 * action or starts a chain of requests: create an order, then request a payment order for it, then
 * hand the returned string to Alipay. getData tells these replies apart by the runtime type of the
 * data object, and for the last reply by the "aliPay" tag. After a successful Alipay payment the
 * page marks itself paid and runs the same follow-up as a tap on an already-paid button.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.LawyerServiceAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.eventbus.MeetPaySuess;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.LawyerServertype;
import com.alvolia.lawyer.customer.model.PerSonCreatOrder;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.until.PesSonPayUntil;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.PhoneCall;
import com.alvolia.lawyer.customer.utils.alipay.AlipayUtil;
import com.alvolia.lawyer.customer.view.CircularImageView;
import com.alvolia.lawyer.customer.view.MyGridView;

import io.rong.imkit.RongIM;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.page_lawyer_detail_personal)
public class PersonalLayerDetaiActivity extends  PersonModelActivity implements GetDataListener,AlipayUtil.AlipayListener
{
    /**
     * Selects the service being bought. It is compared with fixed codes in tvPay, payFinishBuess
     * and payFinshBottomStaty, and is passed to PesSonPayUntil to pick the matching charge item.
     */
    @Extra
    int payType;
    @Extra
    int layerId;
    @ViewById
    CircularImageView imgPic;
    @ViewById
    TextView tvCity,tvLaywerName,tvName,tvOffice,tvServcieDetail,tvPerSonDetail;
    @ViewById
    LabelsView labels;
    @ViewById
    MyGridView gvService;
    @ViewById
    TextView tvPay;
    @Bean
    LawyerServiceAdapter serviceAdapter;
    private LawyerModel lawyerModel;
    private List<LawyerServertype> serviceList;
    private AlipayUtil alipayUtil;
    private LawyerServertype selectServiceModel;
    /**
     * Set from the service_check reply or after an Alipay success. It decides whether a tap on the
     * button pays first or goes straight to the paid action.
     */
    private boolean isPay;
    @AfterViews
    void init()
    {
        setTitle("律师详情");
        alipayUtil = new AlipayUtil(context,this,this);
        // The lawyer must be stored under the key "laywer" before this page opens, because every
        // line below dereferences the model.
        lawyerModel = (LawyerModel) AppContext.getInstance().hashMap.get("laywer");
        Glide.with(AppContext.getInstance().getBaseContext()).load(lawyerModel.getPhoto_img()).into(imgPic);
        tvName.setText(lawyerModel.getName());
        // Copies the text out of tvName, so it must run after tvName has been set.
        tvLaywerName.setText(AllUtil.getText(tvName));
        tvServcieDetail.setText(AllUtil.getSelfValue(lawyerModel.getService_note()));
        tvPerSonDetail.setText(lawyerModel.getContent());
        tvCity.setText(lawyerModel.getCity());
        tvOffice.setText(AllUtil.getSelfValue(lawyerModel.getOffice()));

        initTags(lawyerModel);
        initServiceList();
        // Runs after the model has loaded, because the check needs lawyerModel's id.
        getIsPay();
    }

    public void initTags(LawyerModel model){
        // Labels are set only when matchString accepts the raw tag value. Otherwise the view keeps
        // whatever it shows from the layout.
        if (matchString(model.getTags()))
        {
            labels.setLabels(model.getListTag());
        }
    }

    private void getIsPay()
    {
        // The reply is handled in getData's Boolean branch, which sets isPay and relabels the
        // button.
        Api.getInstance().service_check(this,lawyerModel.getId(),payType,this,"isPay");
    }

    public void initServiceList()
    {
        serviceList = lawyerModel.getChargeVOList();
        // Returns null when no charge item fits payType. The fee text then keeps its layout
        // default.
        selectServiceModel = new PesSonPayUntil().getChooseServertype(payType,serviceList);

        if (selectServiceModel!=null) tvPay.setText("费用"+selectServiceModel.getMoney()+"元");

        serviceAdapter.upData(serviceList);
        gvService.setAdapter(serviceAdapter);
    }

    @Click
    void tvPay() {
        // For this code the button opens the order-edit page in lawyer-find mode, with no payment
        // and no check of isPay.
        if (payType==100190002)
        {
            OrderFaceEditActivity_.intent(this).isLawyerFind(true).start();
        }else
        if (isPay) payFinishBuess();
        else {
            // Builds the order from the selected item's money and the lawyer id. The created order
            // comes back to getData as a PerSonCreatOrder.
            PerSonCreatOrder model = new PesSonPayUntil().getPayModel(payType,selectServiceModel.getMoney(),lawyerModel.getId());
            Api.getInstance().persongCreatOrder(context,model,this,"aaaa");
        }
    }


    @Override
    public void getData(Object data, String type) {
        // Replies are matched by type before the tag is read, so the "aliPay" reply reaches its
        // branch only when it is neither a PerSonCreatOrder nor a Boolean.
        if (data!=null&&data instanceof PerSonCreatOrder){
            PerSonCreatOrder perSonCreatOrder = (PerSonCreatOrder) data;
            // Second step of the chain: the created order's money, id, charge flag and product
            // code go to createPayOrder, whose reply comes back tagged "aliPay".
            Api.getInstance().createPayOrder(this,"支付订单",perSonCreatOrder.getMoney(),perSonCreatOrder.getId(),perSonCreatOrder.getCharge_flag()+"",perSonCreatOrder.getProduct_code(),"付费咨询",this,"aliPay");
        }else
        if (data!=null&&data instanceof Boolean)
        {
            isPay = (boolean) data;
            payFinshBottomStaty(isPay);
        }else
        if (type.equals("aliPay")){
            // Re-enables the pay button, then passes the order string to Alipay.
            tvPay.setEnabled(true);
            String orderInfo = (String) data;
            alipayUtil.startAlipayV2(orderInfo);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        // A failed request in any step re-enables the pay button so the user can try again.
        tvPay.setEnabled(true);
    }

    @Override
    public void alipay_paySuccess() {
        // Marks the service paid locally without asking the server again, relabels the button,
        // then carries out the paid action.
        isPay=true;
        payFinshBottomStaty(isPay);
        payFinishBuess();
    }

    @Override
    public void alipay_payFailed() {
        tip("支付失败");
    }

    /**
     * For the first code it calls the lawyer's tel. For the second it opens a private chat that
     * uses tel as the target id and the name as the title, and does nothing if RongIM has no
     * instance. Other codes do nothing here.
     */
    private void payFinishBuess()
    {
        switch (payType)
        {
            case 100190000:
                new PhoneCall().callPhone(this,lawyerModel.getTel());
                break;
            case 100190001:
                if (RongIM.getInstance()!=null)RongIM.getInstance().startPrivateChat(this,lawyerModel.getTel(),lawyerModel.getName());
                break;
        }
    }

    /**
     * Does nothing while unpaid, so the fee text stays. When paid, most codes relabel the button;
     * one code instead opens the order-edit page, posts a MeetPaySuess event and closes this page.
     */
    private void payFinshBottomStaty(boolean isPay)
    {
        if (isPay)
        {
            switch (payType)
            {
                case 100190000:
                    tvPay.setText("打电话咨询");
                    break;
                case 100190001:
                    tvPay.setText("图文咨询");
                    break;
                case 100190002:
                    OrderFaceEditActivity_.intent(this).start();
                    EventBus.getDefault().post(new MeetPaySuess());
                    finish();
                    break;
                case 100190003:
                    tvPay.setText("代谢文书");
                    break;
            }
        }

    }
}
