/*
 * Renders lawyer rows with a name, a photo and three tap targets. The phone area dials the
 * lawyer's tel. The message area opens a RongIM private chat keyed by that same tel. A tap on the
 * whole row reports the row's position to the WatchDetialInterFace callback, which can look the
 * lawyer up.
 */
package com.alvolia.lawyer.customer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.callback.WatchDetialInterFace;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.PhoneCall;
import com.alvolia.lawyer.customer.view.CircularImageView;

import io.rong.imkit.RongIM;

import java.util.List;

public class GroupChatItemViewAdapter extends BaseQuickAdapter<LawyerModel,BaseViewHolder> {

    /**
     * One PhoneCall helper is shared by every row's dial listener.
     */
    private PhoneCall phoneCall = new PhoneCall();
    private Context context;
    private WatchDetialInterFace callBack;
    /**
     * context is used for dialing and for starting chats. callBack may be null; row taps then do
     * nothing.
     */
    public GroupChatItemViewAdapter(int layoutResId, @Nullable List<LawyerModel> data, Context context, WatchDetialInterFace callBack) {
        super(R.layout.groupchatitemview_layout, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LawyerModel item) {
        ((TextView)helper.getView(R.id.tvName)).setText(item.getName() == null? "律师":item.getName());
        CircularImageView imgPic = helper.getView(R.id.imgPic);
        // Glide is bound to the application-wide context from AppContext, so image loads follow
        // the application lifecycle rather than this screen's.
        Glide.with(AppContext.getInstance().getBaseContext())
                .load(item.getPhoto_img())
                .into(imgPic);
        // Listeners are set again on every bind, so a recycled row always acts on the item it now
        // shows; item is captured as final for that.
        helper.getView(R.id.layoutPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneCall.callPhone(context, item.getTel());
            }
        });
        helper.getView(R.id.layoutMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When RongIM.getInstance returns null, the tap does nothing.
                if (RongIM.getInstance() != null)
                  RongIM.getInstance().startPrivateChat(context, item.getTel(), "法律管家");
            }
        });
        helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read at click time, so it gives the row's current place in
                // the list, not its place when it was bound.
                if(callBack != null)
                 callBack.detailMember(helper.getLayoutPosition());
            }
        });
    }
}
