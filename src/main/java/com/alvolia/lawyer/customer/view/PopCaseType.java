/*
 * Popup for picking a case type from two lists: parent types on the left and their subtypes on the
 * right. Construction sizes the window from the screen width, starts an asynchronous law_case_list
 * request and builds both RecyclerView adapters. The reply comes back through getData, which fills
 * the right list with the subtypes of every group. Clicking a left item shows its subtypes;
 * clicking a right item passes it to the SelectTypeListener and closes the popup. Showing the
 * popup dims the host activity window to half opacity, and dismissing restores it.
 */
package com.alvolia.lawyer.customer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolia.brvahlib.view.MyRecycleview;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.SelectCaseChildTpyeAdatper;
import com.alvolia.lawyer.customer.adapter.SelectCaseTypeAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.i.SelectTypeListener;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.model.SelectTypeModel;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.GetWindowSize;

import java.util.ArrayList;
import java.util.List;

public class PopCaseType extends PopupWindow implements BaseQuickAdapter.OnItemClickListener, GetDataListener {
    private View view;
    private LinearLayout llhead;
    private Context context;
    private Activity activity;
    SelectTypeListener listener;
    private GetWindowSize getWindowSize;
    private SelectCaseTypeAdapter leftAdapter;
    private SelectCaseChildTpyeAdatper rightAdapter;
    private MyRecycleview lvLeft;
    private MyRecycleview lvRight;
    private int realwidth;
    private List<SelectTypeModel> leftDataList;
    private List<SelectTypeModel> rightDataList;
    private List<CaseTypeModel> datalist;
    private int scw;
    private CaseTypeModel selectLeftModel;

    public PopCaseType(Context context, Activity activity, SelectTypeListener selectListener) {
        this.context = context;
        this.activity = activity;
        listener = selectListener;
        if (getWindowSize == null) {
            getWindowSize = new GetWindowSize(context);
            realwidth = getWindowSize.getWindowWidth();
            // Integer math: a 1080 px window gives scw 864, and findView then sets the height to
            // 864 * 15 / 10 = 1296 px.
            scw = (realwidth * 4 / 5);
        }
        findView();
        setAnimationStyle(R.style.popwin_anim_style);
    }

    private void findView() {
        // The request goes out before the adapters are created, but getData relies on
        // rightAdapter, which is assigned further down in this method.
        Api.getInstance().law_case_list(context, this, "");
        view = LayoutInflater.from(context).inflate(R.layout.view_pop_case_type, null);
        llhead = (LinearLayout) view.findViewById(R.id.llhead);
        lvLeft = (MyRecycleview) view.findViewById(R.id.lvLeft);
        lvRight = (MyRecycleview) view.findViewById(R.id.lvRight);
        leftDataList = new ArrayList<>();
        rightDataList = new ArrayList<>();
        lvLeft.setLayoutManager(new LinearLayoutManager(context));
        lvRight.setLayoutManager(new LinearLayoutManager(context));
        leftAdapter = new SelectCaseTypeAdapter(R.layout.view_text, leftDataList);
        rightAdapter = new SelectCaseChildTpyeAdatper(R.layout.view_text, rightDataList);
        leftAdapter.setOnItemClickListener(this);
        rightAdapter.setOnItemClickListener(this);
        lvLeft.setAdapter(leftAdapter);
        lvRight.setAdapter(rightAdapter);
        lvLeft.setDivider();
        lvRight.setDivider();
        setContentView(view);
        setWidth(scw);
        setHeight(scw * 15 / 10);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Widens the popup to the full window width; the height stays at the value based on four
     * fifths.
     */
    public void setPopWidth() {
        this.setWidth(realwidth);
    }


    public void setHeadVisiable(boolean hasHead) {
        if (hasHead) {
            llhead.setVisibility(View.VISIBLE);

        } else {
            llhead.setVisibility(View.GONE);
        }
    }


    /**
     * Changes the alpha of the whole activity window, not the popup, so values below 1 dim what is
     * behind the popup.
     */
    public void setAlph(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Reuses one datalist across replies: it is cleared if it exists, then refilled by appending
     * each group's getSub() list in order. For example, groups A:{a1,a2} and B:{b1} show a1, a2,
     * b1. A list that fails AllUtil.matchList leaves the right list empty.
     */
    public void initData(List<CaseTypeModel> list) {
        if (!AllUtil.isObjectNotNull(datalist)) {
            datalist = new ArrayList<>();
        } else {
            datalist.clear();
        }
        if (AllUtil.matchList(list)) {
            for (int i = 0; i < list.size(); i++) {
                datalist.addAll(list.get(i).getSub());
            }
        }
        rightAdapter.setNewData(datalist);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapters are told apart by identity because both report clicks to this same listener.
        if (adapter == leftAdapter) {
            CaseTypeModel model = (CaseTypeModel) adapter.getItem(position);
            // Only one left item stays marked: the previous selection is cleared before the new
            // one is stored and marked.
            if (!AllUtil.isObjectNotNull(selectLeftModel)) {
                selectLeftModel = model;
            } else {
                selectLeftModel.setSelect(false);
                selectLeftModel = model;
            }
            selectLeftModel.setSelect(true);
            leftAdapter.notifyDataSetChanged();
            // The first subtype is marked selected before the sub list goes to the right adapter.
            // The scroll to position 0 makes the new list start from its first row.
            if (AllUtil.matchList(model.getSub())) {
                model.getSub().get(0).setSelect(true);
            }
            lvRight.scrollToPosition(0);
            rightAdapter.setNewData(model.getSub());
        }

        if (adapter == rightAdapter) {
            if (AllUtil.isObjectNotNull(listener)) {
                // The third argument is always 0 here, and dismiss runs even when no listener is
                // set.
                listener.selectTypeListener(adapter.getItem(position),position,0);
            }
            dismiss();
        }
    }

    /**
     * Restoring alpha inside dismiss covers every way the popup closes, including item clicks.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setAlph(1);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        if (AllUtil.isObjectNotNull(view)) {
            setAlph(0.5f);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);

        if (AllUtil.isObjectNotNull(view)) {
            setAlph(0.5f);
        }
    }

    @Override
    public void getData(Object obj, String tag) {
        if (obj != null && obj instanceof List) {
            initData((List<CaseTypeModel>) obj);
        }
    }

    @Override
    public void getDataError(Throwable ex, String tag) {

    }
}
