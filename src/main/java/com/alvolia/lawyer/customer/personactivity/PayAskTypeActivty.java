/*
 * Shows the paid-consultation types as a fixed three-row list and opens the matching flow on a
 * tap. The rows are built locally from PayAskTypeModel codes 1 to 2 to 3, and this class makes no
 * data request of its own. onRefresh is empty, so getData changes the list only if some caller
 * delivers a List to it.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.PayAskTypeAdapter;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.PayAskTypeModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.Config;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 付费咨询页面
 */
@EActivity(R.layout.view_refreshview)
public class PayAskTypeActivty extends PersonModelActivity implements OnRefreshListener, ItemClickListener, GetDataListener {
    private PayAskTypeAdapter adapter;
    @ViewById
    RefreshView lvMain;
    private List<PayAskTypeModel> datalist;

    @AfterViews
    void init() {
        setTitle("付费咨询");
        initList();
        onRefresh();
    }

    private void initList() {
        datalist = new ArrayList<>();
        // Each row's title comes from the model for its code, and onItemClick matches on those
        // titles.
        datalist.add(new PayAskTypeModel(1));
        datalist.add(new PayAskTypeModel(2));
        datalist.add(new PayAskTypeModel(3));
        adapter = new PayAskTypeAdapter(datalist);
        lvMain.setLayoutManager(new LinearLayoutManager(context));
        lvMain.setAdapter(adapter);
        lvMain.setItemClickListener(this);
        // Load-more is off because the list never grows by paging.
        lvMain.setOnLoadMoreEnable(false);
        lvMain.setDivider();
    }

    @Override
    public void onItemClick(Object itemData, int position) {
        // Routing is by the exact title string. Image-text and phone consultation open the same
        // description screen with different pay types, and meet consultation opens its
        // introduction screen. Any other title does nothing.
        PayAskTypeModel payAskTypeModel = (PayAskTypeModel) itemData;
        if (payAskTypeModel.getTitle().equals("图文咨询")) {
            ImageTextAskDesActivty_.intent(this).payType(Config.PayType_Im).start();
        } else if (payAskTypeModel.getTitle().equals("电话咨询")) {
            ImageTextAskDesActivty_.intent(this).payType(Config.PayType_Phone).start();
        } else if (payAskTypeModel.getTitle().equals("见面咨询")) {
            MeetInterDuceAvtivity_.intent(this).start();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void getData(Object data, String type) {
        // Any non-null List replaces the rows through an unchecked cast, so its items must be
        // PayAskTypeModel for onItemClick to work.
        if (data != null && data instanceof List) {
            datalist = (List<PayAskTypeModel>) data;
            adapter.setNewData(datalist);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
