/*
 * A two-level picker shown in a window smaller than the screen. The left list holds the top-level
 * case types loaded by law_case_list. Picking one highlights it and fills the right list with its
 * sub items. Picking a right item stores it in the AppContext map under "type", sets result code
 * 100 and closes, which is the contract RequireDesActivty reads. A question icon on a right row
 * shows that item's title in a popup below the row's text.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolia.brvahlib.view.MyRecycleview;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.SelectRequireAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.view.PopRequireDes;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_select_require_type)
public class SelectRequireActivty extends PersonModelActivity implements BaseQuickAdapter.OnItemClickListener,GetDataListener,BaseQuickAdapter.OnItemChildClickListener {
    @ViewById
    MyRecycleview lvLeft,lvRight;
    private List<CaseTypeModel> leftDataList;
    private List<CaseTypeModel> rightDataList;
    private SelectRequireAdapter leftAdapter,rightAdapter;
    private CaseTypeModel selectLeftModel;
    private PopRequireDes popView;
    @AfterViews
    void init()
    {
        hideTitle(false);
        // The window is four fifths of the screen width and three fifths of its height; for
        // example, 1080 by 1920 gives 864 by 1152.
        setActivitySize();
        initList();
        Api.getInstance().law_case_list(context,this,"");

    }

    private void setActivitySize() {
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        int SCW = mDisplayMetrics.widthPixels;
        int SCH = mDisplayMetrics.heightPixels;
        getWindow().setLayout((SCW * 4) / 5, (SCH * 3) / 5);
    }

    public void initList() {
        lvLeft.setLayoutManager(new LinearLayoutManager(context));
        lvRight.setLayoutManager(new LinearLayoutManager(context));
        // Both lists are still null here, so the adapters start empty and are filled later by
        // setNewData in getData.
        leftAdapter = new SelectRequireAdapter(R.layout.item_select_require, leftDataList);
        rightAdapter = new SelectRequireAdapter(R.layout.item_select_require, rightDataList);
        // The left list marks its selection by background (white against grey) and keeps the text
        // colour the same. The right list keeps a white background and marks its selection by text
        // colour.
        leftAdapter.setSelectBgColor(R.color.white);
        leftAdapter.setUnSelectBgColor(R.color.grayBackgroud);
        leftAdapter.setSeletTextColor(R.color.txt_black);
        leftAdapter.setUnSelectTextColor(R.color.txt_black);
        rightAdapter.setSelectBgColor(R.color.white);
        rightAdapter.setUnSelectBgColor(R.color.white);
        rightAdapter.setSeletTextColor(R.color.person_maiback);
        rightAdapter.setUnSelectTextColor(R.color.txt_black);
        leftAdapter.setOnItemClickListener(this);
        rightAdapter.setOnItemClickListener(this);
        rightAdapter.setOnItemChildClickListener(this);

        lvLeft.setAdapter(leftAdapter);
        lvRight.setAdapter(rightAdapter);

        lvLeft.setDivider();
        lvRight.setDivider();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter==leftAdapter)
        {
            CaseTypeModel model = (CaseTypeModel)adapter.getItem(position);
            // Only one left item stays flagged: the previous selection is cleared before the new
            // one is flagged.
            if (!AllUtil.isObjectNotNull(selectLeftModel)) selectLeftModel = model;
            else
            {
                selectLeftModel.setSelect(false);
                selectLeftModel = model;
            }
            selectLeftModel.setSelect(true);
            leftAdapter.notifyDataSetChanged();
            // The first sub item is pre-flagged when matchList accepts the sub list.
            if (AllUtil.matchList(model.getSub()))
            {
                model.getSub().get(0).setSelect(true);
            }
            // Scrolls to the top before swapping the data, so the new sub list starts at its first
            // row.
            lvRight.scrollToPosition(0);
            rightAdapter.setNewData(model.getSub());
        }
        if (adapter==rightAdapter){
            CaseTypeModel model = (CaseTypeModel)adapter.getItem(position);
            AppContext.getInstance().hashMap.put("type",model);
            // Code 100 is the value RequireDesActivty's result handler accepts.
            setResult(100);
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (view.getId()==R.id.imgQuestion)
        {
            // Finds the row's tvText view to anchor the popup below it.
            TextView textView = (TextView) adapter.getViewByPosition(lvRight,position, R.id.tvText);
            // The popup is built on first use and reused after that.
            if (!isObjectNotNull(popView)) popView = new PopRequireDes(this);
            CaseTypeModel model = rightAdapter.getItem(position);
            popView.setContentText(model.getTitle());
            popView.showAsDropDown(textView);
        }
    }

    @Override
    public void getData(Object data, String type)
    {
        // Only List replies are handled. The first top-level item is preselected, so the reply is
        // expected to hold at least one entry.
        if (data!=null&&data instanceof List)
        {
            leftDataList = (List<CaseTypeModel>) data;
            selectLeftModel = leftDataList.get(0);
            selectLeftModel.setSelect(true);
            leftAdapter.setNewData(leftDataList);
            // Unlike a tap on the left list, this path flags no sub item.
            rightAdapter.setNewData(selectLeftModel.getSub());

        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
