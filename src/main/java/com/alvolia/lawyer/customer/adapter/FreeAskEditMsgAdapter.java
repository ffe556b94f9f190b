/*
 * Binds ask-detail records to list rows through BaseQuickAdapter, which calls convert once for
 * each bound row. Rows whose content fails AllUtil.matchString are collapsed. Other rows show the
 * poster's nickname and round avatar, the answer count, the formatted creation time, the content
 * and the case title.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.AskDetailModel;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FreeAskEditMsgAdapter extends BaseQuickAdapter<AskDetailModel,BaseViewHolder> {

    /**
     * One formatter is shared by every row. SimpleDateFormat is not thread-safe, so this instance
     * relies on convert being called from a single thread.
     */
    SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    Context mContext;

    public FreeAskEditMsgAdapter(Context context, List data) {
        super(R.layout.item_ask_free_edit_msg,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AskDetailModel item) {

        // The row is hidden rather than the item removed, so adapter positions still match the
        // data list.
        if (!AllUtil.matchString(item.getContent())){
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        // A recycled holder may have been hidden by an earlier item, so visibility has to be
        // restored on every bind.
        helper.itemView.setVisibility(View.VISIBLE);

        // getRef_users must be non-null for a shown row; the nickname and the avatar below both
        // read from it directly.
        helper.setText(R.id.tvName,item.getRef_users().getNick_name());
        helper.setText(R.id.tvReplyCount,""+item.getAnswer_count());
        // create_time is handed to Date, which reads it as epoch milliseconds.
        helper.setText(R.id.tvTime,df.format(new Date(item.getCreate_time())));
        helper.setText(R.id.tvContent,item.getContent());
        helper.setText(R.id.tvCaseType,item.getLaw_case_title());
        GlideUtil.displayImage_circle(mContext, item.getRef_users().getPhoto_img(), (ImageView) helper.getView(R.id.imgHead));
    }
}
