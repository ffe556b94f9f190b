/*
 * Lists company cases with a title, creation time and a status badge. ininState picks the badge's
 * text, colour and frame from the order_status code, and taps on the badge go to the adapter's
 * child-click listener.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.CompanyCaseModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CaseListAdapter extends BaseQuickAdapter<CompanyCaseModel, BaseViewHolder> {
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Context context;

    public CaseListAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCaseModel item) {
        ((TextView) helper.getView(R.id.tvCaseName)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tvCaseDate)).setText(df.format(new Date(item.getCreate_time())));
        // Chooses the badge's wording and style from the status code.
        ininState(item.getOrder_status(), (TextView) helper.getView(R.id.tvState));
        helper.addOnClickListener(R.id.tvState);
    }

    /**
     * fun:根据不同的状态显示不同样式
     *
     * @param state
     * @param tv
     */
    private void ininState(String state, TextView tv) {
        // A null status throws here, so every item needs an order_status. For example, "100120001"
        // gives 已支付 in the main colour frame. Any code other than the three listed shows 有新进度啦 in
        // that same main colour style.
        if (state.equals("100120000")) {
            tv.setText("未支付");
            tv.setTextColor(context.getResources().getColor(R.color.pointRed));
            tv.setBackgroundResource(R.drawable.redframe);
        } else if (state.equals("100120003")) {
            tv.setText("已完成");
            tv.setTextColor(context.getResources().getColor(R.color.hintcolor));
            tv.setBackgroundResource(R.drawable.hintcolorfrme);
        } else if (state.equals("100120001")) {
            tv.setText("已支付");
            tv.setTextColor(context.getResources().getColor(R.color.maiback));
            tv.setBackgroundResource(R.drawable.mainbackframe);
        } else {
            tv.setText("有新进度啦");
            tv.setTextColor(context.getResources().getColor(R.color.maiback));
            tv.setBackgroundResource(R.drawable.mainbackframe);
        }

    }

}
