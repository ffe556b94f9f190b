/*
 * Binds each ActionModel title to a row and hides the separator line under the last row only.
 */
package com.alvolia.lawyer.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.ActionModel;

import java.util.List;

public class ActionAdapter extends BaseQuickAdapter<ActionModel, BaseViewHolder> {
    public ActionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionModel item) {
        // The row is last when its position + 1 equals the data size. For example, with 3 items
        // position 2 gives 3, so its line is hidden.
        boolean isBottom = getData().size() == helper.getAdapterPosition() + 1 ? true : false;
        helper.setText(R.id.tvText, item.getTitle()).setVisible(R.id.line, !isBottom);

    }
}
