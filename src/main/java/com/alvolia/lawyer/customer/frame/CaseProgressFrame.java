/*
 * Fragment with the same loading flow as CaseProgress, bound to a RefreshView named lvMain. It has
 * no row click listener, empty view or divider; taps arrive only through child views. The layout
 * view opens case progress, and tvReport opens the consulting-fee screen when the status equals
 * "100120000", without passing the case or waiting for a result.
 */
package com.alvolia.lawyer.customer.frame;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.CaseProgressActivity_;
import com.alvolia.lawyer.customer.activity.ConsultinFeeActivity_;
import com.alvolia.lawyer.customer.adapter.CaseListAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.CompanyCaseModel;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.page_mycase_list)
public class CaseProgressFrame extends ModelFrame implements GetDataListener, OnRefreshListener, OnLoadMoreListener, ItemChildViewClickListener {
    private List<CompanyCaseModel> datalist;
    @ViewById
    RefreshView lvMain;
    private CaseListAdapter adapter;

    @AfterViews
    void init() {
        initList();
    }


    private void initList() {
        lvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CaseListAdapter(R.layout.taxavoidance_item, datalist, getActivity());
        // The adapter starts empty because datalist is still null; getData fills it later.
        lvMain.setAdapter(adapter);

        lvMain.setItemChildViewClickListener(this);
        // Load-more is off, so only pulls and the first visibility change trigger requests.
        lvMain.setOnLoadMoreEnable(false);
        lvMain.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // For non-enterprise or logged-out users, this only stops the spinner; datalist stays
        // null, so the next visibility change retries.
        if (AppContext.getInstance().getMemberUser() != null && AppContext.getInstance().getMemberUser().getUser_type() == Config.ENTERPRISEt_Users) {
            Api.getInstance().getMyCaseList(getActivity(), this, "data");
        } else {
            lvMain.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        Api.getInstance().getMyCaseList(getActivity(), this, "data");
    }

    @Override
    public void onItemChildViewClick(int viewId, int position) {
        // Positions match datalist because the adapter always holds the list last assigned here.
        CompanyCaseModel caseModel = datalist.get(position);
        switch (viewId) {
            case R.id.layout:
                CaseProgressActivity_.intent(getActivity()).caseId(caseModel.getId()).start();
                break;
            case R.id.tvReport:
                // The constant comes first in equals, so a null status skips the fee screen
                // instead of throwing.
                if ("100120000".equals(caseModel.getOrder_status())) {
                    // Started with no case id and not for a result, so the list does not reload
                    // when that screen closes.
                    ConsultinFeeActivity_.intent(this).start();
                }


                break;
        }
    }


    @Override
    public void getData(Object data, String type) {
        // The spinner stops only for a non-null List; a null payload changes nothing.
        if (data != null && data instanceof List) {
            lvMain.setRefreshing(false);
        }
        List<CompanyCaseModel> list = (List<CompanyCaseModel>) data;
        if (list != null) {
            datalist = list;
            adapter.setNewData(list);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        // On error, only the spinner stops, and the rows already shown remain.
        lvMain.setRefreshing(false);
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
