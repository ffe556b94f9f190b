/*
 * Shows each string as a payment item name next to the same fixed amount text.
 */
package com.alvolia.lawyer.customer.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ConsultinFeeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ConsultinFeeAdapter(int layoutResId, @Nullable List<String> data) {
        // The layoutResId argument is ignored; every row uses consultinfeeitemview_layout.
        super(R.layout.consultinfeeitemview_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Logs each bound layout position under the "pos" tag.
        Logger.d("pos", helper.getLayoutPosition());
        ((TextView) helper.getView(R.id.tvPayName)).setText(item);
        ((TextView) helper.getView(R.id.tvMoney)).setText("100.00元");
    }

}
