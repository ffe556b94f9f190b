/*
 * Lists lawyers who offer a given pay type and sends the tapped one into the matching next screen.
 * The list comes from Api.choosePayLawyers with this activity as the listener. The tapped
 * LawyerModel is put into the shared AppContext hashMap under "laywer", where the next screen
 * reads it. For document-writing and lawyer-letter types, the detail screen is opened for result,
 * and an OK result opens the matching writing page and closes this list.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.PayLawyersAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 选择需要的律师
 */
@EActivity(R.layout.personlaywers_layout)
public class PayLawyers extends PersonModelActivity implements ItemClickListener, GetDataListener {
    @ViewById
    RefreshView lvMain;
    private PayLawyersAdapter adapter;
    private List<LawyerModel> lawyerModels;
    /**
     * Sent by the caller; it chooses both the lawyer query and where a tap leads.
     */
    @Extra
    int payType;

    private void initList() {
        // The adapter is built with lawyerModels as it stands at this point; getData later swaps
        // in the fetched list through setNewData.
        adapter = new PayLawyersAdapter(this, lawyerModels);
        lvMain.setLayoutManager(new LinearLayoutManager(context));
        lvMain.setDivider();
        lvMain.setAdapter(adapter);
        lvMain.setItemClickListener(this);
    }

    @AfterViews
    void init() {
        // The request is sent before initList builds the adapter, and the result reaches getData.
        Api.getInstance().choosePayLawyers(this, payType, this, "");
        setTitle("选择律师");
        initList();

    }


    @Override
    public void onItemClick(Object itemData, int position) {
        // Phone, image-text and meet types open the personal lawyer detail page with a plain
        // start, so no result returns here for them.
        if (payType == Config.PayType_Phone||payType ==Config.PayType_Im||payType == Config.PayType_Meet) {//电话、图文或者见面咨询
            AppContext.getInstance().hashMap.put("laywer", itemData);
            PersonalLayerDetaiActivity_.intent(this).payType(payType).start();
        }else if(payType ==Config.PayType_DaiXie||payType==Config.PayType_LvShiHan){
            AppContext.getInstance().hashMap.put("laywer",itemData);
            // Request code 1 ties this launch to the check in onActivityResult.
            PerSonLaywerShowDetailActivity_.intent(this).payType(payType).startForResult(1);
        }else if(payType==Config.PayType_ZiZhu){
            AppContext.getInstance().hashMap.put("laywer",itemData);
            // Self-service litigation opens its count page directly, and this screen stays open.
            SelfLawSuitCountActivity_.intent(this).start();
        }
    }

    @Override
    public void getData(Object data, String type) {
        // Only a non-null List updates the adapter; the items are cast unchecked to LawyerModel.
        if (data != null && data instanceof List) {
            lawyerModels = (List<LawyerModel>) data;
            adapter.setNewData(lawyerModels);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode, data);
        // Only an OK result for the two writing types acts. The list is closed after opening the
        // writing page, so Back does not return to it.
        if(requestCode==1&&resultCode==RESULT_OK){
            if(payType==Config.PayType_DaiXie){//代写文书
                HelpWriteLetterActivty_.intent(this).start();
                finish();
            }else if (payType==Config.PayType_LvShiHan){
                LawyerLetterActivty_.intent(this).start();
                finish();
            }
        }
    }
}
