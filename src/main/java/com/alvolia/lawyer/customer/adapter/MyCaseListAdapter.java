/*
 * Binds company case records to rows whose layout the caller chooses. The title, tip and content
 * each pass through AllUtil.getSelfValue before display. Taps on the report button go to the
 * adapter's child-click listener.
 */
package com.alvolia.lawyer.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.CompanyCaseModel;
import com.alvolia.lawyer.customer.utils.AllUtil;

import java.util.List;

public class MyCaseListAdapter extends BaseQuickAdapter<CompanyCaseModel,BaseViewHolder> {

    public MyCaseListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCaseModel item) {
        helper.setText(R.id.tvTitle, AllUtil.getSelfValue(item.getTitle()));
        helper.setText(R.id.tvTip, AllUtil.getSelfValue(item.getTip()));
        helper.setText(R.id.tvContent, AllUtil.getSelfValue(item.getContent()));
        // Taps on tvReport reach the OnItemChildClickListener set on this adapter together with
        // the row position; the row itself does not handle them.
        helper.addOnClickListener(R.id.tvReport);
    }
}
