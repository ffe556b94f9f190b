/*
 * Shows purchase records as rows with the lawyer's name, the content, and the purchase date after
 * a fixed label.
 */
package com.alvolia.lawyer.customer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.MyPayMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyPayListAdapter extends BaseQuickAdapter<MyPayMode,BaseViewHolder> {

    /**
     * Year-month-day only, with no time of day; one instance is shared by all rows.
     */
    SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
    public MyPayListAdapter(@Nullable List<MyPayMode> data) {
        super(R.layout.mybuylistitem_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPayMode item) {

        // getRef_lawyers must be non-null, because getName is called on it directly.
        helper.setText(R.id.tvName,item.getRef_lawyers().getName());
        helper.setText(R.id.tvContent,item.getContent());
        // create_time is read as epoch milliseconds and formatted by df as a plain date.
        helper.setText(R.id.tvTime,"购买时间："+df.format(new Date(item.getCreate_time())));

    }
}
