/*
 * Row of a cost calculation result list that shows one item's name and price. Only the first row
 * shows a section title, chosen by list type, and the bottom divider is hidden on the row marked
 * as last. The row depends on CountResultView_ to inflate item_count_result and bind these fields
 * before init is called.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.CountResultModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_count_result)
public class CountResultView extends LinearLayout {

    @ViewById
    LinearLayout llTitle;
    @ViewById
    TextView tvTile,tvName,tvPrice;
    @ViewById
    View lineBottom;
    private CountResultModel model;
    /**
     * Context passed to the constructor, stored by each constructor.
     */
    Context context;

    public CountResultView(Context context) {
        super(context);
        this.context = context;
    }

    public CountResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CountResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * The result depends only on the arguments: each condition sets visibility in both branches,
     * so no state is left over from an earlier call. Example: pos 0 with listType 1 shows the
     * title "计算结果", pos 0 with listType 0 shows "基本费用", and pos 3 hides the title.
     */
    public void init(int pos, boolean isBottom,CountResultModel model,int listType){
        this.model = model;

        tvName.setText(model.getName());
        tvPrice.setText(model.getPrice());

        // Only the row at position 0 carries the section header; any other value of pos hides it.
        if(pos==0){
            llTitle.setVisibility(View.VISIBLE);
            if(listType ==0){
                tvTile.setText("基本费用");
            }else{
                tvTile.setText("计算结果");
            }

        }else{
            llTitle.setVisibility(View.GONE);
        }

        // The last row hides its divider line; every other row shows it.
        if (isBottom) {
            lineBottom.setVisibility(View.GONE);
        } else {
            lineBottom.setVisibility(View.VISIBLE);
        }

    }
}
