/*
 * Shows the user's contracts in a two-column grid. init sets up the RefreshView and adapter, then
 * asks Api.my_cout for the list. getData maps each MyCoutModel to its referenced ContractDataModel
 * and gives that list to ContractModelAdapter. Tapping a contract opens
 * DownloadContractDetailActivty with the contract title and stores the item in the shared
 * AppContext map under "contract".
 */
package com.alvolia.lawyer.customer.personactivity;

import android.support.v7.widget.GridLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.ContractModelAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.ContractDataModel;
import com.alvolia.lawyer.customer.model.MyCoutModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelFrameActivity;
import com.alvolia.lawyer.customer.single.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.mycont_layout)
public class MyContAcitivyt extends PersonModelFrameActivity implements GetDataListener, ItemClickListener {
    private List<MyCoutModel> list;
    private List<ContractDataModel> datalist;
    @ViewById
    RefreshView lvMyCont;
    private ContractModelAdapter adapter;

    @AfterViews
    void init() {
        setTitle("我的合同");
        initList();
        Api.getInstance().my_cout(this, this, "");

    }

    private void initList() {
        lvMyCont.setLayoutManager(new GridLayoutManager(context, 2));
        // datalist is still null here, and the adapter is filled once getData runs.
        adapter = new ContractModelAdapter(context, datalist);
        lvMyCont.setAdapter(adapter);
        lvMyCont.setItemClickListener(this);
        // The nSize5 dimension becomes the left and right padding of the list; top and bottom
        // padding are zero.
        int width = getResources().getDimensionPixelOffset(R.dimen.nSize5);
        lvMyCont.setRecycleviewPadding(width, 0, width, 0);
    }

    @Override
    public void getData(Object data, String type) {
        if (data != null && data instanceof List) {
            list = (List<MyCoutModel>) data;
            // A new list is created only when results exist, so each non-empty reply replaces
            // earlier data. With an empty reply, datalist keeps its previous value (null on the
            // first load), and that value is what setNewData receives.
            if (list.size() > 0) {
                datalist = new ArrayList<>();
            }
            for (int i = 0; i < list.size(); i++) {
                datalist.add(list.get(i).getRef_b_cout());
            }
            adapter.setNewData(datalist);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Override
    public void onItemClick(Object itemData, int position) {
        // The cast matches the element type that getData put into the adapter.
        ContractDataModel contractDataModel = (ContractDataModel) itemData;
        DownloadContractDetailActivty_.intent(this).title(contractDataModel.getTitle()).start();
        AppContext.getInstance().hashMap.put("contract", itemData);
    }
}
