/*
 * Shows the logged-in user's cases in a pull-to-refresh list. initList connects the adapter to
 * datalist, and init then calls onRefresh. onRefresh empties the list and asks Api for the cases,
 * tagged "data". getData appends the returned cases and stops the refresh indicator, while
 * getDataError only stops the indicator. Load-more is turned off, so one request fills the list.
 * Tapping a row's tvReport view opens case progress for that row's case id.
 */
package com.alvolia.lawyer.customer.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.MyCaseListAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.CompanyCaseModel;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.modelactivity.ModelFrameActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.AllUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_mycase_list)
public class MyCaseListActivty extends ModelFrameActivity implements GetDataListener, OnRefreshListener, OnLoadMoreListener, ItemClickListener, ItemChildViewClickListener {
    /**
     * The adapter holds this same list object, so it is changed in place and then notified, never
     * replaced after initList.
     */
    private List<CompanyCaseModel> datalist;
    MyCaseListAdapter adapter;
    @ViewById
    RefreshView lvMain;

    @AfterViews
    void init() {
        setTitle("我的案件");
        initList();
        onRefresh();

    }

    private void initList() {
        datalist=new ArrayList<>();
        lvMain.setLayoutManager(new LinearLayoutManager(context));
        adapter=new MyCaseListAdapter(R.layout.item_company_case_uncompletel,datalist);
        lvMain.setAdapter(adapter);
        lvMain.setItemChildViewClickListener(this);
        lvMain.setItemClickListener(this);
        lvMain.setOnLoadMoreEnable(false);
        lvMain.setOnRefreshListener(this);
    }

    public void requestData(int from) {
        Member member= AppContext.getInstance().getMemberUser();
        // With no logged-in member, no request is sent and the list stays empty.
        if(AllUtil.isObjectNotNull(member)){
            HashMap<String,Object> map=new HashMap<>();
            Api.getInstance().getMyCaseList(context,this,"data");
        }

    }

    @Override
    public void onItemClick(Object itemData, int position) {

    }

    @Override
    public void onRefresh() {
        // Clearing first makes each refresh replace the rows instead of appending to them; the
        // notify shows the empty state before results come back.
        datalist.clear();
        adapter.notifyDataSetChanged();
        requestData(datalist.size());
    }

    @Override
    public void onLoadMore() {
        requestData(datalist.size());
    }

    @Override
    public void onItemChildViewClick(int viewId, int position) {
        switch (viewId) {
            case R.id.tvReport:
                 // The position indexes datalist directly, which works because the adapter
                 // displays this same list.
                 int  caseId = datalist.get(position).getId();
                page.goCaseProgressActivity(caseId);
                break;
            default:
                break;
        }
    }

    @Override
    public void getData(Object data, String type) {
        // Only replies tagged "data", the tag requestData sends, are handled.
        if(type.equals("data")){
            lvMain.setRefreshing(false);
            if(data!=null){
                // The reply is cast unchecked; the request must return a List of CompanyCaseModel.
                datalist.addAll((List<CompanyCaseModel>)data);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        // On failure only the indicator stops; the list stays as onRefresh cleared it.
        lvMain.setRefreshing(false);
    }
}
