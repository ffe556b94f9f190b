/*
 * Binds case-name strings to taxavoidance_item rows. Besides the name, the date and state fields
 * get fixed text. The state badge's text, color and frame are then chosen from the row position
 * modulo 3, not from the data.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.orhanobut.logger.Logger;

import java.util.List;

public class TaxAvoidanceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Used by ininState to resolve the badge colors.
     */
    Context context;
    public TaxAvoidanceAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(R.layout.taxavoidance_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Logs each bound row position under the tag "pos" through Logger.
        Logger.d("pos", helper.getLayoutPosition());

        ((TextView)helper.getView(R.id.tvCaseName)).setText(item);
        ((TextView)helper.getView(R.id.tvCaseDate)).setText("2017-10-72");
        ((TextView)helper.getView(R.id.tvState)).setText("2017-10-72");
        // The fixed text just put in tvState is replaced here. The position cycles through the
        // three styles: position 4 gives 4 % 3 = 1, the second style, and position 5 gives 2,
        // which falls to the last branch.
        ininState(helper.getLayoutPosition() % 3, ((TextView)helper.getView(R.id.tvState)));

    }


    /**
     * Maps state 0, state 1 and any other value to three styles. Every branch sets text, color and
     * frame together, so a recycled view keeps nothing from its previous row.
     */
    private void ininState(int state, TextView tv){
        if (state == 0) {
            tv.setText("有新进度啦");
            tv.setTextColor(context.getResources().getColor(R.color.maiback));
            tv.setBackgroundResource(R.drawable.mainbackframe);
        }
        else if (state == 1) {
            tv.setText("已完成");
            tv.setTextColor(context.getResources().getColor(R.color.hintcolor));
            tv.setBackgroundResource(R.drawable.hintcolorfrme);
        }
        else {
            tv.setText("未支付");
            tv.setTextColor(context.getResources().getColor(R.color.pointRed));
            tv.setBackgroundResource(R.drawable.redframe);
        }

    }
}
