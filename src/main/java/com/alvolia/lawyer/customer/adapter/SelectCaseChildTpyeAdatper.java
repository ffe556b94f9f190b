/*
 * Binds case sub-type entries as full-width text rows on a white background. Selection is shown by
 * text color alone: selected entries get one color and all others another.
 */
package com.alvolia.lawyer.customer.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.CaseTypeModel;

import java.util.List;

public class SelectCaseChildTpyeAdatper extends BaseQuickAdapter<CaseTypeModel,BaseViewHolder> {

    /**
     * Padding in pixels, read from R.dimen.nSize10 on the first bind and then cached. 0 means not
     * loaded yet.
     */
    private int dimen;

    public SelectCaseChildTpyeAdatper(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseTypeModel item) {
        helper.setText(R.id.tvText,item.getTitle());
        TextView tv = helper.getView(R.id.tvText);
        // The cast assumes tvText sits inside a RelativeLayout in the item layout; any other
        // parent type throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (dimen == 0) {
            dimen = mContext.getResources().getDimensionPixelOffset(R.dimen.nSize10);
        }
        // Padding is applied on the left, top and bottom only; the right side gets none.
        tv.setPadding(dimen,dimen,0,dimen);

        // The background is set to white on every bind, whether or not the entry is selected.
        helper.setBackgroundColor(R.id.tvText,mContext.getResources().getColor(R.color.white));

        // Both branches set a color, so a recycled row never keeps the previous item's selection
        // color.
        if (item.isSelect()){
            helper.setTextColor(R.id.tvText,mContext.getResources().getColor(R.color.person_maiback));
        }else{
            helper.setTextColor(R.id.tvText,mContext.getResources().getColor(R.color.txt_black));
        }
    }
}
