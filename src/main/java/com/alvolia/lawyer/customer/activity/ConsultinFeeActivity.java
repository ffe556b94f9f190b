/*
 * Shows an adviser's fee list and leads on to the payment screen. The GuWenFeiModel comes from the
 * shared AppContext map under "guwen". If that entry is absent, Api.enterprise_service_money is
 * called for the guwenId extra and the reply arrives in getData. Once a model is held, initData
 * writes the amount on tvPay. Tapping tvPay puts the model back under "guwen" and starts
 * ConsultantFeiMingxiActivity, which reads that entry and clears the map.
 */
package com.alvolia.lawyer.customer.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.ConsultinFeeAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.GuWenFeiModel;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.view.RecyclerViewDivider;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.consultingfee_layout)
public class ConsultinFeeActivity extends ModelActivity implements SwipeRefreshLayout.OnRefreshListener , GetDataListener {

    @ViewById
    SwipeRefreshLayout swipeLayout;
    @ViewById
    RecyclerView recycleView;
    @ViewById
    TextView tvPay;
    @Extra
    int guwenId;



    ConsultinFeeAdapter adapter;
    private GuWenFeiModel guWenFeiModel;


    @AfterViews
    void init()
    {
        // The map is cleared right after reading, so a later read of "guwen" gets null unless
        // another screen puts it back.
        guWenFeiModel= (GuWenFeiModel) AppContext.getInstance().hashMap.get("guwen");
        AppContext.getInstance().hashMap.clear();
        setTitle(getResources().getString(R.string.ConsultantFeiMingxi));
        initRecyclView();
        if (guWenFeiModel==null)
        {
            // Until this reply arrives, guWenFeiModel stays null, so tvPay would hand a null model
            // to the next screen.
            Api.getInstance().enterprise_service_money(this,this,guwenId,"");
        }else{

            initData();
        }


    }

    private void initRecyclView() {
        // The adapter is created with a null data list.
        adapter = new ConsultinFeeAdapter(R.layout.consultinfeeitemview_layout,null);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        });

        recycleView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.line)));
        recycleView.setAdapter(adapter);

        recycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap on an item only shows its position in a long toast.
                Toast.makeText(ConsultinFeeActivity.this,Integer.toString(position),Toast.LENGTH_LONG).show();

            }
        });

    }
    @Override
    public void onRefresh() {

    }



    private void initData()
    {
        // Reads guWenFeiModel without a null check. Both callers make sure it is set first.
        tvPay.setText("去交钱"+guWenFeiModel.getService_money()+"元");
    }



    @Click
    void tvPay()
    {
        // The model must be in the map before the next screen starts, because
        // ConsultantFeiMingxiActivity reads "guwen" in its AfterViews step.
        AppContext.getInstance().hashMap.put("guwen",guWenFeiModel);
        ConsultantFeiMingxiActivity_.intent(this).start();
    }

    @Override
    public void getData(Object data, String type) {


        // Only a GuWenFeiModel payload is used. A null or other payload leaves the screen
        // unchanged.
        if (data!=null&&data instanceof GuWenFeiModel)
        {
            guWenFeiModel= (GuWenFeiModel) data;
            initData();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }


}
