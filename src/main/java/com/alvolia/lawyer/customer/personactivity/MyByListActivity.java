/*
 * Lists the user's payments of one kind. The title and type arrive as intent extras. init binds
 * MyPayListAdapter to the RefreshView and requests p_charge_pay_list for that type. getData
 * replaces the adapter's data with the returned list. Tapping an item puts it in the shared
 * AppContext map under "mypay" and opens DaiXieState_Activity.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.MyPayListAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.MyPayMode;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.mybylist_layout)
public class MyByListActivity extends PersonModelActivity implements GetDataListener, ItemClickListener {


    @Extra()
    String title;

    @Extra
    int type;

    private List<MyPayMode> list;
    private MyPayListAdapter adapter;
    @ViewById
    RefreshView lvMyByList;

    @AfterViews
    void init() {
        setTitle(title);
        // list has not been assigned yet, so the adapter is built from null and filled later by
        // setNewData.
        adapter = new MyPayListAdapter(list);
        lvMyByList.setLayoutManager(new LinearLayoutManager(context));
        lvMyByList.setDivider();
        lvMyByList.setAdapter(adapter);
        lvMyByList.setItemClickListener(this);
        Api.getInstance().p_charge_pay_list(this, type, this, "");
    }

    @Override
    public void getData(Object data, String type) {
        // Only the List type is checked; the elements are cast to MyPayMode without a check.
        if (data != null && data instanceof List) {
            // The type parameter here is the response tag, and it shadows the type extra field.
            list = (List<MyPayMode>) data;
            adapter.setNewData(list);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Override
    public void onItemClick(Object itemData, int position) {
        AppContext.getInstance().hashMap.put("mypay", itemData);
        DaiXieState_Activity_.intent(this).start();
    }
}
