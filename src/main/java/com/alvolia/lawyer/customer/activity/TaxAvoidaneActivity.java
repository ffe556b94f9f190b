/*
 * Shows a screen titled from R.string.tax_avoidance with a divided RecyclerView list. The list is
 * driven by TaxAvoidanceAdapter and filled with seven fixed strings. Tapping any row opens
 * CaseProgressActivity whatever the position. The SwipeRefreshLayout is only given its indicator
 * colour here.
 */
package com.alvolia.lawyer.customer.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.TaxAvoidanceAdapter;
import com.alvolia.lawyer.customer.modelactivity.ModelActivity;
import com.alvolia.lawyer.customer.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.taxavoidance_layout)
public class TaxAvoidaneActivity extends ModelActivity {
    @ViewById
    RecyclerView recycleView;
    @ViewById
    SwipeRefreshLayout swipeLayout;

    TaxAvoidanceAdapter adapter;

    @AfterViews
    void init() {
        setTitle(getResources().getString(R.string.tax_avoidance));
        initRecyclView();
    }

    private void initRecyclView() {
        // The adapter starts with null data; the rows come from setNewData at the end of this
        // method.
        adapter = new TaxAvoidanceAdapter(R.layout.taxavoidance_item, null, this);
        // Sets the tint of the pull-to-refresh spinner.
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        });

        // Adds a 2 px separator drawn in R.color.line between rows.
        recycleView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources()
                .getColor(R.color.line)));
        recycleView.setAdapter(adapter);
        recycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored, so every row leads to the same screen.
                CaseProgressActivity_.intent(TaxAvoidaneActivity.this).start();
            }
        });

        // These seven strings become the rows, six of one text and a last one of "7".
        List<String> list = new ArrayList<>();
        list.add("名称");
        list.add("名称");
        list.add("名称");
        list.add("名称");
        list.add("名称");
        list.add("名称");
        list.add("7");
        adapter.setNewData(list);

    }

}
