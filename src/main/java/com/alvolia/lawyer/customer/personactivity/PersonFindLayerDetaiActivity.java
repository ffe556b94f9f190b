/*
 * Shows one lawyer's detail page and lets the user pick a paid service. init requests the lawyer
 * by the lowyerId extra; getData receives the LawyerModel, stores it, and initLaywer fills the
 * header, tags and service grid. gvService marks exactly one service as selected and labels the
 * pay button from its charge flag. The grid's first entry is chosen on load, and a tap on another
 * entry chooses that one instead. tvPay stores a copy of the lawyer holding only the chosen
 * service in the shared AppContext map, then opens the screen matching that service's charge flag.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.LawyerServiceAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.LawyerServertype;
import com.alvolia.lawyer.customer.model.PerSonCreatOrder;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.view.CircularImageView;
import com.alvolia.lawyer.customer.view.MyGridView;
import com.alvolia.mytoast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 律师详情信息
 */
@EActivity(R.layout.page_lawyer_detail_personal)
public class PersonFindLayerDetaiActivity extends PersonModelActivity implements GetDataListener,
        AdapterView.OnItemClickListener {

    @ViewById
    TextView tvLaywerName;
    @ViewById
    TextView tvName;
    @ViewById
    CircularImageView imgPic;
    @ViewById
    TextView tvServcieDetail;
    @ViewById
    TextView tvPay;

    @Bean
    LawyerServiceAdapter serviceAdapter;
    @ViewById
    LabelsView labels;
    @ViewById
    MyGridView gvService;//服务
    @ViewById
    TextView tvCity;//地址
    @ViewById
    TextView tvOffice;//律所

    @ViewById
    TextView tvPerSonDetail;//个人简介
    /**
     * Id of the lawyer to load, passed by the starting screen; PersonLawyersActivity sets it from
     * the tapped list entry.
     */
    @Extra
    int lowyerId;
    /**
     * Stays null until a non-empty service list preselects its first entry; tvPay checks it before
     * going on.
     */
    private LawyerServertype selectServiceModel;
    private List<LawyerServertype> serviceList;

    @AfterViews
    void init() {
        // The reply comes back through getData as a LawyerModel, and only then is the page filled.
        Api.getInstance().getPersonLawyer(this, lowyerId, this,
                "");
        setTitle("律师详情");

    }

    /**
     * 初始化个人信息，拿到律师信息，获取服务列表，个人描述。
     */
    private void initLaywer() {
        Glide.with(AppContext.getInstance().getBaseContext())
                .load(lawyerModel.getPhoto_img())
                .into(imgPic);
        tvName.setText(lawyerModel.getName());
        // Copies the text just set on tvName, so this line must stay after the one above it.
        tvLaywerName.setText(AllUtil.getText(tvName));
        tvServcieDetail.setText(lawyerModel.getService_note());
        tvPerSonDetail.setText(lawyerModel.getContent());
        tvCity.setText(lawyerModel.getCity());
        tvOffice.setText(AllUtil.getSelfValue(lawyerModel.getOffice()));
        initServiceList();
        initTags(lawyerModel);
    }

    /**
     * 初始化标签
     *
     * @param lawyerModel
     */
    public void initTags(LawyerModel lawyerModel) {
        // Labels are replaced only when the raw tag string passes matchString; the list shown
        // comes from getListTag.
        if (matchString(lawyerModel.getTags())) {
            labels.setLabels(lawyerModel.getListTag());
        }
    }

    /**
     * 初始化服务列表
     */
    public void initServiceList() {
        serviceList = lawyerModel.getChargeVOList();
        serviceAdapter.upData(serviceList);
        gvService.setOnItemClickListener(this);
        gvService.setAdapter(serviceAdapter);
        // A null or empty list hides the pay button and leaves nothing selected; otherwise index 0
        // is selected, which also sets the pay button text.
        if (serviceList == null || serviceList.size() == 0) {
            tvPay.setVisibility(View.GONE);
        } else {
            gvService(0);
        }
    }

    /**
     * 点击服务的单独处理
     *
     * @param pos
     */
    void gvService(int pos) {
        // Clears every flag first so that only the entry at pos ends up selected before the
        // adapter is refreshed.
        for (int i = 0; i < serviceList.size(); i++) {
            serviceList.get(i).setSelect(false);
        }
        selectServiceModel = serviceList.get(pos);
        selectServiceModel.setSelect(true);
        // The title is shown first; the switch below overwrites it for the six known charge flags,
        // so the title remains only for any other flag.
        tvPay.setText(selectServiceModel.getTitle());
        serviceAdapter.upData(serviceList);
        switch (selectServiceModel.getCharge_flag()) {
            case PayType_Phone:
                tvPay.setText("电话咨询");
                break;
            case PayType_Im:
                tvPay.setText("聊天咨询");
                break;
            case PayType_Meet:
                tvPay.setText("线下约见");
                break;
            case PayType_DaiXie:
                tvPay.setText("代写文书");
                break;
            case PayType_LvShiHan:
                tvPay.setText("律师函");
                break;
            case PayType_ZiZhu:
                tvPay.setText("自助打官司");
                break;
        }

    }

    @Click
    void tvPay() {
        if (selectServiceModel == null) {
            CustomToast.showErrorToast(this, "请选择服务项目", 0);
        } else {
            // A Gson round trip builds a separate LawyerModel, so replacing its charge list with
            // the one chosen service leaves lawyerModel's full list intact.
            LawyerModel lServer = new Gson().fromJson(new Gson().toJson(lawyerModel),
                    LawyerModel.class);
            List<LawyerServertype>chargeVOList=new ArrayList<>();
            chargeVOList.add(selectServiceModel);
            lServer.setChargeVOList(chargeVOList);
            // Stored under the key "laywer" before the next screen is started.
            AppContext.getInstance().
                    hashMap.
                    put("laywer", lServer);

            // Phone and chat both open PersonalLayerDetaiActivity with the matching payType; each
            // other known flag opens its own screen, and an unknown flag opens nothing.
            switch (selectServiceModel.getCharge_flag()) {
                case PayType_Phone:
                    PersonalLayerDetaiActivity_.intent(this).payType(PayType_Phone).start();
                    break;
                case PayType_Im:
                    PersonalLayerDetaiActivity_.intent(this).payType(PayType_Im).start();
                    break;
                case PayType_Meet:
                    OrderFaceEditActivity_.intent(this).isLawyerFind(true).start();
                    break;
                case PayType_DaiXie:
                    HelpWriteLetterActivty_.intent(this).start();
                    break;
                case PayType_LvShiHan:
                    LawyerLetterActivty_.intent(this).start();
                    break;
                case PayType_ZiZhu:
                    SelfLawSuitCountActivity_.intent(this).start();
                    break;
            }


        }

    }


    @Override
    public void getData(Object data, String type) {
        // Replies are told apart by the runtime type of data, and the "aliPay" reply by its type
        // tag.
        if (data != null && data instanceof PerSonCreatOrder) {
            PerSonCreatOrder perSonCreatOrder = (PerSonCreatOrder) data;
            // The order's money, id, charge flag as a string and product code go into a pay-order
            // request whose reply returns here tagged "aliPay".
            Api.getInstance().createPayOrder(this, "支付订单", perSonCreatOrder.getMoney(),
                    perSonCreatOrder.getId(),
                    perSonCreatOrder.getCharge_flag() + "", perSonCreatOrder.getProduct_code(), "付费咨询", this, "aliPay");
        } else if (data != null && data instanceof Boolean) {
            isPay = (Boolean) data;
            payFinshBottomStaty(isPay);
        } else if (type.equals("aliPay")) {
            // Clears the disabled state on the pay button once the "aliPay" reply arrives.
            tvPay.setEnabled(true);
            String info = (String) data;
        } else if (data != null && data instanceof LawyerModel) {
            // Must be assigned before initLaywer, which reads this field.
            lawyerModel = (LawyerModel) data;
            initLaywer();
        }
    }

    @Override
    public void getDataError(Throwable e, String type) {
        // Any failed request also re-enables the pay button.
        tvPay.setEnabled(true);
    }

    private void payFinishBuess() {

    }

    private void payFinshBottomStaty(boolean isPay) {

    }

    private LawyerModel lawyerModel;
    private boolean isPay;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes serviceList directly.
        gvService(position);
    }

    /**
     * Charge-flag codes compared against getCharge_flag in both switches of this class.
     */
    public static final int PayType_Phone = 100190000;//电话
    public static final int PayType_Im = 100190001;//聊天咨询
    public static final int PayType_Meet = 100190002;//约见
    public static final int PayType_DaiXie = 100190003;//代写文书
    public static final int PayType_LvShiHan = 100190004;//律师函
    public static final int PayType_ZiZhu = 100190005;//自助打官司


}
