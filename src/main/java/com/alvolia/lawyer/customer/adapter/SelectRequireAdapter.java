/*
 * Binds requirement options, coloring each row by whether it is selected. All four colors are
 * resource ids supplied through setters, and the fields default to 0. A resource id of 0 makes
 * getColor throw, so the setters must be called before any row is bound. Each row also shows a
 * question icon only for items without a sub value, and taps on that icon go to the child-click
 * listener.
 */
package com.alvolia.lawyer.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.CaseTypeModel;

import java.util.List;

public class SelectRequireAdapter extends BaseQuickAdapter<CaseTypeModel,BaseViewHolder> {

    /**
     * Set by the setter, but convert overwrites it from each item before use.
     */
    private boolean isShowQuestion;
    /**
     * This and the next three fields hold color resource ids (R.color...), not ARGB values;
     * convert resolves them with getColor.
     */
    private int selectBgColor;
    private int unSelectBgColor;

    private int seletTextColor;
    private int unSelectTextColor;

    public SelectRequireAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseTypeModel item) {

        // Each bind sets both the row background and the text color, so a recycled row never keeps
        // the state of another item.
        if (item.isSelect()){
            helper.setBackgroundColor(R.id.item,mContext.getResources().getColor(selectBgColor))
                    .setTextColor(R.id.tvText,mContext.getResources().getColor(seletTextColor));
        }else{
            helper.setBackgroundColor(R.id.item,mContext.getResources().getColor(unSelectBgColor))
                    .setTextColor(R.id.tvText,mContext.getResources().getColor(unSelectTextColor));
        }
        helper.setText(R.id.tvText,item.getTitle());

        // Only an item whose getSub returns null shows the question icon; any non-null sub hides
        // it.
        isShowQuestion = item.getSub() == null ? true : false;

        // The click listener is registered on every bind; taps arrive through
        // OnItemChildClickListener together with the row position.
        helper.setVisible(R.id.imgQuestion,isShowQuestion).addOnClickListener(R.id.imgQuestion);
    }

    public void setShowQuestion(boolean showQuestion) {
        isShowQuestion = showQuestion;
    }

    /**
     * Pass a color resource id here, not a resolved color value.
     */
    public void setSelectBgColor(int selectBgColor) {
        this.selectBgColor = selectBgColor;
    }

    public void setUnSelectBgColor(int unSelectBgColor) {
        this.unSelectBgColor = unSelectBgColor;
    }

    public void setSeletTextColor(int seletTextColor) {
        this.seletTextColor = seletTextColor;
    }

    public void setUnSelectTextColor(int unSelectTextColor) {
        this.unSelectTextColor = unSelectTextColor;
    }
}
