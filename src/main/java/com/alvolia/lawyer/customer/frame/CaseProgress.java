/*
 * Fragment that lists the current member's cases in a RefreshView. Loading starts on
 * pull-to-refresh, or when the fragment becomes visible before any list has arrived, and only for
 * enterprise users. Api.getMyCaseList answers through getData or getDataError, which stop the
 * spinner and, when a list arrives, replace datalist and the adapter's contents. Tapping a row
 * opens case progress. Tapping the state view of a case whose status equals "100120000" stores the
 * case in AppContext's hashMap and opens the fee-detail screen for a result; a result code of 100
 * reloads the list.
 */
package com.alvolia.lawyer.customer.frame;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.CaseProgressActivity_;
import com.alvolia.lawyer.customer.activity.ConsultantFeiMingxiActivity_;
import com.alvolia.lawyer.customer.adapter.CaseListAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.CompanyCaseModel;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.page_mycase_list)
public class CaseProgress extends  ModelFrame implements GetDataListener, OnRefreshListener, OnLoadMoreListener, ItemClickListener, ItemChildViewClickListener {
    /**
     * Stays null until the first list arrives; setUserVisibleHint uses this null to decide whether
     * to load.
     */
    private List<CompanyCaseModel> datalist;
    @ViewById
    RefreshView lvCaseList;
    private CaseListAdapter adapter;

    @AfterViews
    void init() {
        initList();
    }


    private void initList() {
        lvCaseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // datalist is still null here, so the adapter starts empty until getData calls setNewData.
        adapter = new CaseListAdapter(R.layout.taxavoidance_item, datalist, getActivity());
        lvCaseList.setAdapter(adapter);
        lvCaseList.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty_case, null));

        lvCaseList.setItemClickListener(this);
        lvCaseList.setItemChildViewClickListener(this);
        // With load-more turned off, scrolling does not call onLoadMore.
        lvCaseList.setOnLoadMoreEnable(false);
        lvCaseList.setOnRefreshListener(this);
        lvCaseList.setDivider();
    }

    @Override
    public void onRefresh() {
        // For non-enterprise or logged-out users, this only stops the spinner, and datalist stays
        // null. Each later visibility change therefore calls onRefresh again.
        if (AppContext.getInstance().getMemberUser() != null && AppContext.getInstance().getMemberUser().getUser_type() == Config.ENTERPRISEt_Users) {
            Api.getInstance().getMyCaseList(getActivity(), this, "data");
        } else {
            lvCaseList.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Sends the same unpaged request as a refresh, so a result replaces the list rather than
        // appending to it.
        Api.getInstance().getMyCaseList(getActivity(), this, "data");
    }

    @Override
    public void onItemChildViewClick(int viewId, int position) {
        // datalist is the same list last given to setNewData, so adapter positions index it
        // directly.
        CompanyCaseModel caseModel = datalist.get(position);
        switch (viewId) {
            case R.id.tvState:
                if (caseModel.getOrder_status().equals("100120000")) {
                    // The case object goes through the shared hashMap under "case", alongside the
                    // id passed in the intent.
                    AppContext.getInstance().hashMap.put("case", caseModel);
                    ConsultantFeiMingxiActivity_.intent(this).caseId(caseModel.getId()).startForResult(100);
                }
                break;
        }
    }

    @OnActivityResult(100)
    void onPaySuccess(int resultCode, Intent data) {
        // The list reloads only when both the request code and the result code are 100; other
        // results leave it as it is.
        if (resultCode == 100) {
            onRefresh();
        }
    }

    @Override
    public void onItemClick(Object itemData, int position) {
        CompanyCaseModel caseModel = (CompanyCaseModel) itemData;
        CaseProgressActivity_.intent(getActivity()).caseId(caseModel.getId()).start();
    }

    @Override
    public void getData(Object data, String type) {
        // A null payload leaves the refresh indicator as it is, and nothing else changes.
        if (data != null && data instanceof List) {
            lvCaseList.setRefreshing(false);
        }
        List<CompanyCaseModel> list = (List<CompanyCaseModel>) data;
        if (list != null) {
            datalist = list;
            adapter.setNewData(list);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        // On failure, the previous list stays on screen.
        lvCaseList.setRefreshing(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 这里用一个参数标记fragment是否显示,并且在进入的时候只加载一次数据
        if (isVisibleToUser) {
            if (datalist == null) {
                onRefresh();
            }
        }
    }
}
