/*
 * Single-list popup for picking a lawsuit case type. findView fills a fixed list of CaseTypeModel
 * entries, each with a numeric id and a label, and shows it in one RecyclerView; setData can swap
 * in a shorter, label-only set. Clicking any row sends the item and its position to the
 * SelectTypeListener and closes the popup. Sizing, the optional head and dimming of the activity
 * window work as in the two-level case type popup.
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
import com.alvolia.lawyer.customer.i.SelectTypeListener;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.GetWindowSize;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class PopLawSuitCaseType extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {
    private View view;
    private LinearLayout llhead;
    private Context context;
    private Activity activity;
    SelectTypeListener listener;
    private GetWindowSize getWindowSize;
    private SelectCaseChildTpyeAdatper rightAdapter;
    private MyRecycleview lvRight;
    private int realwidth;
    private int scw;
    private List<CaseTypeModel> list;
    private CaseTypeModel selectLeftModel;

    public PopLawSuitCaseType(Context context, Activity activity, SelectTypeListener selectListener) {
        this.context = context;
        this.activity = activity;
        listener = selectListener;
        if (getWindowSize == null) {
            getWindowSize = new GetWindowSize(context);
            realwidth = getWindowSize.getWindowWidth();
            // Popup width is four fifths of the window width and its height is 1.5 times that,
            // both in integer pixels.
            scw = (realwidth * 4 / 5);
        }
        findView();
        setAnimationStyle(R.style.popwin_anim_style);
    }

    private void findView() {
        view = LayoutInflater.from(context).inflate(R.layout.view_pop__law_suit_case_type, null);
        llhead = (LinearLayout) view.findViewById(R.id.llhead);
        lvRight = (MyRecycleview) view.findViewById(R.id.lvRight);
        // Rows appear in insertion order. Each id is passed to CaseTypeModel as written, so ids do
        // not follow row positions.
        list = new ArrayList<>();
        list.add(new CaseTypeModel(1, "离婚案件"));
        list.add(new CaseTypeModel(2, "侵害姓名权，名称权，肖像权，荣誉权，及其他人格的案件"));
        list.add(new CaseTypeModel(3, "其他非财产案件"));
        list.add(new CaseTypeModel(4, "劳动争议案件"));
        list.add(new CaseTypeModel(5, "知识产权民事案件"));
        list.add(new CaseTypeModel(6, "商标，专利，海事行政案件"));
        list.add(new CaseTypeModel(10, "其他行政案件"));
        list.add(new CaseTypeModel(8, "当事人提出案件管辖权异议不成立的案件"));
        list.add(new CaseTypeModel(9, "财产案件"));
        list.add(new CaseTypeModel(11, "破产案件"));

        lvRight.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built on this same list object, which setData later clears and refills.
        rightAdapter = new SelectCaseChildTpyeAdatper(R.layout.view_text, list);
        rightAdapter.setOnItemClickListener(this);
        lvRight.setAdapter(rightAdapter);
        lvRight.setDivider();
        setContentView(view);
        setWidth(scw);
        setHeight(scw * 15 / 10);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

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

    public void setAlph(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position passed on is the row index in the current list, so after setData the same
        // index means a different item.
        if (AllUtil.isObjectNotNull(listener)) {
            listener.selectTypeListener(adapter.getItem(position), position, 0);
        }
        dismiss();
    }

    /**
     * Alpha is restored on every dismiss, including the one after a row click.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setAlph(1);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        // view is set during construction, so each show dims the activity window to half opacity.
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

    /**
     * Replaces all rows with five label-only entries built by the one-argument constructor, then
     * passes the same list back to the adapter to refresh it. Calling it again rebuilds the same
     * five.
     */
    public void setData() {
        list.clear();
        list.add(new CaseTypeModel("劳动纠纷"));
        list.add(new CaseTypeModel("交通事故"));
        list.add(new CaseTypeModel("离婚纠纷"));
        list.add(new CaseTypeModel("民间借贷"));
        list.add(new CaseTypeModel("人身损害"));
        rightAdapter.setNewData(list);
    }
}
