/*
 * Shows one free consultation: a header with the question and a list of lawyer answers, from which
 * the user can call a lawyer. init reads the AskDetailModel stored under "ask" in the shared
 * AppContext map. It then builds the adapter, then the header, which needs both the model and the
 * adapter. Last, it calls onRefresh to fetch the full record by id. getData swaps in the returned
 * model and shows its answer list.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.AskLawyerAnserAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.itemview.AskItemViewHead;
import com.alvolia.lawyer.customer.itemview.AskItemViewHead_;
import com.alvolia.lawyer.customer.model.AskDetailModel;
import com.alvolia.lawyer.customer.model.LayAnswerModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.PhoneCall;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 免费咨询详情
 */

@EActivity(R.layout.page_free_ask_detail)
public class FreeAskDetailActivty extends PersonModelActivity implements OnRefreshListener, OnLoadMoreListener, ItemChildViewClickListener,
        ItemClickListener, GetDataListener {


    @ViewById
    RefreshView lvMain;

    AskItemViewHead head;
    AskDetailModel askDetailModel;

    private List<LayAnswerModel> answersList;
    private AskLawyerAnserAdapter adapter;

    private void initHead(){
        head = AskItemViewHead_.build(this);
        // The header is filled once, from the model taken from the map; later refreshes update
        // only the answer list.
        head.init(askDetailModel);
        adapter.addHeaderView(head);
        adapter.setHeaderAndEmpty(true);
    }

    @AfterViews
    void init(){
        askDetailModel = (AskDetailModel) AppContext.getInstance().hashMap.get("ask");
        setTitle("咨询详情");
        // initList must run before initHead, because initHead adds the header to the adapter
        // created there.
        initList();
        initHead();
        onRefresh();
    }

    private void initList(){
        answersList = new ArrayList<>();
        adapter = new AskLawyerAnserAdapter(this,answersList);
        lvMain.setLayoutManager(new LinearLayoutManager(context));
        lvMain.setAdapter(adapter);
        lvMain.setItemChildViewClickListener(this);
        lvMain.setItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // The first call uses the id from the map; after a reply, it uses the id of the returned
        // model.
        Api.getInstance().free_consult(this,askDetailModel.getId(),this,"");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemChildViewClick(int viewId, int position) {
        switch (viewId) {
            case R.id.llConnect:
                // position indexes answersList, so the call goes to the phone number of the lawyer
                // in that row; only llConnect clicks are handled.
                new PhoneCall().callPhone(this,answersList.get(position).getLawyer_tel());
                break;
        }
    }

    @Override
    public void onItemClick(Object itemData, int position) {

    }

    @Override
    public void getData(Object data, String type) {
        if (data != null && data instanceof AskDetailModel){
            askDetailModel = (AskDetailModel) data;
            // answersList is replaced together with the adapter data so that onItemChildViewClick
            // reads the same list that is shown.
            answersList = askDetailModel.getAnswersList();
            adapter.setNewData(answersList);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
