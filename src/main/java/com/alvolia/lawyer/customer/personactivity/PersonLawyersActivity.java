/*
 * Lists lawyers and opens the detail page for a tapped entry. init reads the list from the shared
 * AppContext map under "lawyers", so an earlier screen must have placed it there. It then binds
 * the list to the adapter.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.LawyersAdapter;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.personlaywers_layout)
public class PersonLawyersActivity extends PersonModelActivity implements ItemClickListener{
    @ViewById
    RefreshView lvMain;
    private List<LawyerModel> lawyerModels;
    private LawyersAdapter adapter;
    private void initList(){
        adapter = new LawyersAdapter(this, lawyerModels);
        lvMain.setLayoutManager(new LinearLayoutManager(context));
        lvMain.setDivider();
        lvMain.setAdapter(adapter);
        lvMain.setItemClickListener(this);
    }
    @AfterViews
    void init(){
        setTitle("找律師");
        // Unchecked cast of whatever is stored under "lawyers".
        lawyerModels= (List<LawyerModel>) AppContext.getInstance().hashMap.get("lawyers");
        initList();
        adapter.setNewData(lawyerModels);
    }

    @Override
    public void onItemClick(Object data, int position) {
        // The tapped position indexes the same list given to the adapter, and that lawyer's id
        // becomes the lowyerId extra.
        PersonFindLayerDetaiActivity_.intent(this).lowyerId(lawyerModels.get(position).getId()).start();
    }
}
