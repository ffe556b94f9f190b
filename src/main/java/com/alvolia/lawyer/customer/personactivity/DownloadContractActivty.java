/*
 * Lists downloadable contract templates grouped by category, one tab per category, in a two-column
 * refreshable grid. Loading starts at init and on each pull-to-refresh through Api.countAll.
 * getData stores the category list, builds the tabs and shows the first category, and chooseSelect
 * keeps the tab chosen last. Typing in the search box or pressing enter filters the current
 * category's contracts by title. Tapping a contract asks for external-storage write permission,
 * then stores the contract in the shared AppContext map under "contract" and opens the detail page
 * with its title.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.Manifest;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.ContractModelAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.i.TabClickListener;
import com.alvolia.lawyer.customer.model.ContractDataModel;
import com.alvolia.lawyer.customer.model.ContractType;
import com.alvolia.lawyer.customer.model.TabModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.SoftKey;
import com.alvolia.lawyer.customer.view.tabview.TabBarView;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_contract_down)
public class DownloadContractActivty extends PersonModelActivity implements TabClickListener, OnRefreshListener, ItemClickListener, GetDataListener, View.OnKeyListener {

    @ViewById
    RefreshView lvMain;
    @ViewById
    EditText edtSerch;
    @ViewById
    TabBarView tabBar;

    private ContractModelAdapter adapter;
    private List<TabModel> tablist;
    private List<ContractDataModel> list;
    private List<ContractType> datalist;

    /**
     * Index into datalist of the tab chosen last. It starts at 0 and is the category SearchResult
     * filters.
     */
    private int chooseSelect;

    @AfterViews
    void init() {
        setTitle("合同下载");
        initList();
        onRefresh();
    }

    private void initTabBar() {
        tablist = new ArrayList<>();
        int textColorSelected = R.color.person_maiback;
        int textColorUnselected = R.color.txt_black;
        int backgroundSelected = android.R.color.white;
        int backgroundUnselected = android.R.color.white;
        int lineColor = R.color.orange;
        // Tab labels come straight from the category titles, so tab i always stands for
        // datalist.get(i).
        String[] tabs = new String[datalist.size()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = datalist.get(i).getTitle();
        }
        // Every tab gets the same colour set, and only the text differs.
        for (int i = 0, len = tabs.length; i < len; i++) {
            String str = tabs[i];
            TabModel model = new TabModel();
            model.setText(str);
            model.setResIdTextColorSelected(textColorSelected);
            model.setResIdTextColorUnselected(textColorUnselected);
            model.setBackgroundSelected(backgroundSelected);
            model.setBackgroundUnelected(backgroundUnselected);
            model.setLineColorResId(lineColor);
            tablist.add(model);
        }
        tabBar.setListener(this);
        tabBar.initViewData(tablist);
    }

    private void initList() {
        lvMain.setLayoutManager(new GridLayoutManager(context, 2));
        // datalist is still unset at this point, so the grid gets its rows later when onTabClick
        // calls setNewData.
        adapter = new ContractModelAdapter(context, datalist);
        lvMain.setAdapter(adapter);
        lvMain.setItemClickListener(this);
        lvMain.setOnRefreshListener(this);
        // The refresh indicator stays on until getData or getDataError turns it off.
        lvMain.setRefreshing(true);
        edtSerch.setOnKeyListener(this);
        int width = getResources().getDimensionPixelOffset(R.dimen.nSize5);
        lvMain.setRecycleviewPadding(width, 0, width, 0);
    }

    @Override
    public void onItemClick(Object itemData, int position) {
        ContractDataModel model = (ContractDataModel) itemData;
        getSdCardPerMission(model);
    }

    @Override
    public void onRefresh() {
        Api.getInstance().countAll(this, this, "");
    }

    @TextChange
    void edtSerch() {
        SearchResult(edtSerch.getText().toString());
        // Clearing the field restores the whole category through SearchResult and also hides the
        // keyboard.
        if (edtSerch.getText().toString().equals("")) {
            SoftKey.closeSoft(edtSerch, this);//关闭键盘
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            SoftKey.closeSoft(edtSerch, this);
            SearchResult(edtSerch.getText().toString());
        }
        // Returning false leaves the key event unconsumed, so the text field still gets its
        // default handling.
        return false;
    }

    @Override
    public void onTabClick(int position, TabModel model) {
        chooseSelect = position;
        // Switching tabs shows that category's full list, and any search text is not reapplied
        // until the text changes again.
        adapter.setNewData(datalist.get(position).getList());
    }

    @Override
    public void getData(Object data, String type) {
        lvMain.setRefreshing(false);
        if (data != null && data instanceof List) {
            datalist = (List<ContractType>) data;
            // An empty reply leaves the tabs and grid as they were. A non-empty one rebuilds the
            // tabs and selects the first, which resets chooseSelect to 0.
            if (datalist.size() > 0) {
                initTabBar();
                onTabClick(0, null);
            }
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        lvMain.setRefreshing(false);
    }

    private void getSdCardPerMission(final ContractDataModel itemData) {
        HiPermission.create(this).checkSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void onClose() {

            }

            // onFinish and onGuarantee both store the contract and open its detail page, so either
            // callback leads there.
            @Override
            public void onFinish() {
                AppContext.getInstance().hashMap.put("contract", itemData);
                page.goDownloadContractDetailActivty(itemData.getTitle());
            }

            @Override
            public void onDeny(String permission, int position) {

            }

            @Override
            public void onGuarantee(String permission, int position) {
                AppContext.getInstance().hashMap.put("contract", itemData);
                page.goDownloadContractDetailActivty(itemData.getTitle());
            }
        });
    }

    private void SearchResult(String result) {
        // Nothing is filtered until categories are loaded and the current one has a contract list.
        if (datalist == null || datalist.size() == 0 || datalist.get(chooseSelect) == null || datalist.get(chooseSelect).getList() == null) {
            return;
        }
        if (result == null || result.equals("")) {
            list = datalist.get(chooseSelect).getList();
            adapter.setNewData(list);
            return;
        }
        // Serialising and parsing the list with Gson yields new ContractDataModel objects, so the
        // filtered results are separate copies from those held in datalist.
        list = new Gson().fromJson(new Gson().toJson(datalist.get(chooseSelect).getList()), new TypeToken<List<ContractDataModel>>() {
        }.getType());
        if (list != null) {
            // Both sides are upper-cased, which makes the match case-insensitive: a query "lease"
            // matches a title containing "Lease".
            result = result.toUpperCase();
            List<ContractDataModel> resulList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTitle().toUpperCase().contains(result)) {
                    resulList.add(list.get(i));
                }
            }
            adapter.setNewData(resulList);
        }
    }
}
