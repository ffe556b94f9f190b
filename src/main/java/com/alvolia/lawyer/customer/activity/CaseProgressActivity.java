/*
 * Shows the progress entries of one case, whose id arrives as an intent extra, in a
 * pull-to-refresh list. Every refresh, including the one fired at startup, asks the Api for that
 * case's progress with this activity as callback and the tag "data". getData refills the shared
 * list and passes it to the adapter. Both callbacks stop the refresh spinner.
 */
package com.alvolia.lawyer.customer.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.QiyeCaseAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.CaseProgressModel;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.caseprogress_layout)
public class CaseProgressActivity extends ModelActivity implements GetDataListener, SwipeRefreshLayout.OnRefreshListener {
    @Extra
    int caseId;
    @ViewById
    SwipeRefreshLayout refreshLayout;
    @Bean
    QiyeCaseAdapter adapter;
    @ViewById
    ListView lvMain;
    /**
     * Created in init and kept for the screen's lifetime.
     */
    private List<CaseProgressModel> datalist;

    @AfterViews
    void init() {
        setTitle("案件进度");
        // The adapter receives this same list instance; getData clears and refills it rather than
        // replacing it.
        datalist = new ArrayList<>();
        adapter.setListData(datalist);
        lvMain.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Initial load calls onRefresh directly instead of waiting for a pull gesture.
        onRefresh();
    }


    @Override
    public void getData(Object data, String type) {
        // Spinner is stopped before the tag check, so any reply ends the refresh.
        refreshLayout.setRefreshing(false);
        if (type.equals("data")) {
            List<CaseProgressModel> templist = (List<CaseProgressModel>) data;
            // When the check fails, the entries already shown stay unchanged.
            if(isObjectNotNull(templist)){
                datalist.clear();
                datalist.addAll(templist);
                adapter.upData(datalist);
            }
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The reply comes back to getData or getDataError tagged "data", the only tag getData
        // handles.
        Api.getInstance().getCaseProgress(this, caseId, this, "data");

    }
}
