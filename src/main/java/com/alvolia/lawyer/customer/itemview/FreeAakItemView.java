/*
 * Card that shows one asked question: case type title, the asker's nickname, number of answers,
 * formatted creation time, content text, and a circular avatar loaded through GlideUtil. The
 * fields are filled by the inflating subclass, so init works only after inflation.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.AskDetailModel;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_ask_free_edit_msg)
public class FreeAakItemView extends RelativeLayout {

    @ViewById
    ImageView imgHead;
    @ViewById
    TextView tvName, tvTime, tvCaseType, tvReplyCount, tvContent;
    /**
     * One formatter per view, producing year-month-day followed by 24-hour hours, minutes and
     * seconds.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private Context context;

    public FreeAakItemView(Context context) {
        super(context);
        this.context = context;
    }

    public FreeAakItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FreeAakItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void init(AskDetailModel item) {
        tvCaseType.setText(item.getLaw_case_title());
        // getRef_users() must be non-null here and again for the avatar below.
        tvName.setText(item.getRef_users().getNick_name());
        // Concatenating with "" gives a String, so setText treats it as text rather than, for an
        // int count, as a resource id.
        tvReplyCount.setText(item.getAnswer_count() + "");
        // create_time is passed to Date as milliseconds since the epoch before formatting.
        tvTime.setText(df.format(new Date(item.getCreate_time())));
        tvContent.setText(item.getContent());

        // Uses the context stored by the constructor to load the photo into imgHead as a circle.
        GlideUtil.displayImage_circle(context, item.getRef_users().getPhoto_img(), imgHead);
    }
}
