/*
 * Lists free consultations fetched from the server, opens one when tapped, and offers a button to
 * the form for asking a new one. init sets up the RefreshView with load-more turned off, then
 * requests the list. A List reply in getData replaces both datalist and the adapter data. A tap
 * stores the chosen item in the shared AppContext map under "ask", where FreeAskDetailActivty
 * reads it.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.FreeAskEditMsgAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.AskDetailModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_free_ask)
public class FreeAskActivty extends PersonModelActivity implements OnRefreshListener, OnLoadMoreListener, ItemChildViewClickListener,
        ItemClickListener, GetDataListener {

    @ViewById
    RefreshView lvMain;
    @ViewById
    TextView tvFreeAsk;

    private List<AskDetailModel> datalist;
    private FreeAskEditMsgAdapter adapter;

    @Click
    void tvFreeAsk(){
        // Starts the form screen through its AndroidAnnotations subclass, which handles the view
        // injection.
        FreeAskEditMsgActivty_.intent(this).start();
    }

    @AfterViews
    void init(){
        setTitle("免费咨询");
        initList();
        Api.getInstance().free_consult_list(this,this,"");
    }

    private void initList() {
        datalist =  new ArrayList<>();
        adapter = new FreeAskEditMsgAdapter(context, datalist);
        lvMain.setLayoutManager(new LinearLayoutManager(context));
        lvMain.setAdapter(adapter);
        lvMain.setItemClickListener(this);
        lvMain.setOnLoadMoreEnable(false);//不需要加载更多(false)
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(Object itemData, int position) {
        // position indexes datalist, which stays in step with the adapter because getData replaces
        // both together.
        AppContext.getInstance().hashMap.put("ask",datalist.get(position));
        FreeAskDetailActivty_.intent(this).start();
    }

    @Override
    public void onItemChildViewClick(int viewId, int position) {

    }

    @Override
    public void getData(Object data, String type) {
        if (data != null && data instanceof List){
            // Unchecked cast: any List reply is treated as a list of AskDetailModel items.
            datalist = (List<AskDetailModel>) data;
            adapter.setNewData(datalist);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
