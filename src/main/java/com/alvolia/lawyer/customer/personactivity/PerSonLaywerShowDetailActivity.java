/*
 * Shows one lawyer's profile and prices, and reports back to the screen that opened it. The
 * LawyerModel is read from the shared AppContext hashMap key "laywer", which PayLawyers fills
 * before starting this page. The payType extra picks which of the lawyer's charge entries is
 * marked selected and how the price label is worded. Tapping tvPay puts the lawyer back under the
 * same key and finishes with RESULT_OK. PayLawyers then turns that result into the writing page
 * for its pay type.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.LawyerServiceAdapter;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.LawyerServertype;
import com.alvolia.lawyer.customer.modelactivity.PersonModelFrameActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.view.CircularImageView;
import com.alvolia.lawyer.customer.view.MyGridView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 律师详情
 */
@EActivity(R.layout.page_lawyer_detail_personal)
public class PerSonLaywerShowDetailActivity extends PersonModelFrameActivity {

    /**
     * Matched against each charge entry's charge_flag, and it also chooses the price label
     * wording.
     */
    @Extra
    int payType;

    @ViewById
    CircularImageView imgPic;
    @ViewById
    TextView tvName;
    @ViewById
    TextView tvPerSonDetail;
    @ViewById
    TextView tvCity;
    @ViewById
    TextView tvOffice;
    @ViewById
    TextView tvPay;
    @ViewById
    LabelsView labels;
    @ViewById
    MyGridView gvService;
    @Bean
    LawyerServiceAdapter serviceAdapter;

    private LawyerModel lawyerModel;
    private List<LawyerServertype> serviceList;

    private boolean isPay;
    private LawyerServertype selectServiceModel;

    @AfterViews
    void init() {
        setTitle("律师详情");
        // Precondition: the map must hold a LawyerModel under "laywer" before this page starts.
        // Glide loads the photo through the application context.
        lawyerModel = (LawyerModel) AppContext.getInstance().hashMap.get("laywer");
        Glide.with(AppContext.getInstance().getBaseContext()).load(lawyerModel.getPhoto_img()).into(imgPic);
        tvName.setText(lawyerModel.getName());
        tvPerSonDetail.setText(lawyerModel.getContent());
        tvCity.setText(lawyerModel.getCity());
        tvOffice.setText(AllUtil.getSelfValue(lawyerModel.getOffice()));
        initTags(lawyerModel);
        initServiceList();
    }

    /**
     * 设置服务标签
     */
    public void initTags(LawyerModel item) {
        // Tags are shown only when the raw tags string passes matchString; the labels come from
        // getListTag.
        if (AllUtil.matchString(item.getTags())) {
            labels.setLabels(item.getListTag());
        }
    }

    /**
     * 初始化律师的收费信息
     */
    public void initServiceList() {
        serviceList = lawyerModel.getChargeVOList();
        // With no charge entries the method returns early, leaving tvPay unset and the grid
        // without an adapter.
        if (serviceList == null || serviceList.size() == 0) {
            return;
        }
        // The loop does not break, so if several entries share the flag, each one is marked
        // selected and the last becomes selectServiceModel.
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).getCharge_flag() ==payType) {
                selectServiceModel = serviceList.get(i);
                selectServiceModel.setSelect(true);
            }
        }
        if(selectServiceModel!=null){
            tvPay.setText("支付费用"+selectServiceModel.getMoney()+"元");
        }
        // The grid gets the full list, with the matching entries already flagged as selected.
        serviceAdapter.upData(serviceList);
        gvService.setAdapter(serviceAdapter);
        // This chain always sets tvPay and replaces the earlier text. The wording depends on
        // payType: with money 200, the lawyer-letter type shows "律师函200元", and any other type
        // shows just "200元".
        if (payType == Config.PayType_DaiXie) {
            tvPay.setText("代写文书"+selectServiceModel.getMoney()+"元");
        } else if (payType == Config.PayType_LvShiHan) {
            tvPay.setText("律师函"+selectServiceModel.getMoney()+"元");
        }else if(payType ==Config.PayType_ZiZhu){
            tvPay.setText("自助打官司"+selectServiceModel.getMoney()+"元");
        }else {
            tvPay.setText(selectServiceModel.getMoney()+"元");
        }
    }


    @Click
    void tvPay() {
        // Puts the lawyer back into the shared map so the screen handling the OK result can read
        // it from there, even if the map was cleared in the meantime.
        AppContext.getInstance().hashMap.put("laywer", lawyerModel);
        setResult(RESULT_OK);
        finish();
    }

}
