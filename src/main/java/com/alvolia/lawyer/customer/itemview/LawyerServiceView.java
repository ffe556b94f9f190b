/*
 * A selectable tile for one lawyer service. init copies a LawyerServertype's price, service label
 * and icon into the child views, then applies the selection styling through setSelectStatus.
 * setSelectStatus can also be called alone to restyle the tile when the selection changes.
 * LawyerServiceView_ fills the child-view fields after inflating the layout, so init must only run
 * on an instance created that way.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.model.LawyerServertype;
import com.alvolia.lawyer.customer.single.Config;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_lawyer_service)
public class LawyerServiceView extends RelativeLayout {
    Context context;
    @ViewById
    ImageView logo;
    @ViewById
    TextView tvName;
    @ViewById
    TextView tvPrice;
    @ViewById
    RelativeLayout rlMask;

    private LawyerServertype model;

    public LawyerServiceView(Context context) {
        super(context);
        this.context = context;
    }

    public LawyerServiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LawyerServiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    public void init(LawyerServertype model) {
        this.model = model;
        // Prefixes the yuan sign to getMoney() by string concatenation, so a value that prints as
        // 200 shows as ￥200.
        tvPrice.setText("￥"+model.getMoney());
        int type = model.getCharge_flag();
        // Each charge flag matched here sets both the label and the icon; a flag matching no case
        // leaves them as they were, which on a reused tile means the previous service's text and
        // icon.
        switch (type) {
            case Config.PayType_Phone://电话
                tvName.setText("电话咨询");
                logo.setBackgroundResource(R.mipmap.lvshiziliao_icon_phone);
                break;
            case Config.PayType_Im://图文
                tvName.setText("聊天咨询");
                logo.setBackgroundResource(R.mipmap.lvshiziliao_icon_tuwen);
                break;
            case Config.PayType_Meet://面谈
                tvName.setText("线下约见");
                logo.setBackgroundResource(R.mipmap.lvshiziliao_icon_yuyue);
                break;
            case Config.PayType_DaiXie://代写文书
                tvName.setText("代写文书");
                logo.setBackgroundResource(R.mipmap.lvshiziliao_icon_daixiewenshu);
                break;
            case Config.PayType_LvShiHan://出函律师
                tvName.setText("律师函");
                logo.setBackgroundResource(R.mipmap.lvshiziliao_icon_lvshihan);
                break;
            case Config.PayType_ZiZhu://自助打官司
                tvName.setText("自助打官司");
                logo.setBackgroundResource(R.mipmap.lvshiziliao_icon_pay);
                break;
        }
        // Selection styling comes from the model, so a tile initialised with a new model matches
        // that model's select flag.
        setSelectStatus(model.isSelect());
    }


    /**
     * Selected tiles show the rlMask overlay with a blue name and price; unselected ones remove
     * the overlay from layout with GONE and use a black name and gray price, so each call
     * overwrites all three styled properties.
     */
    public void setSelectStatus(boolean isSelect) {
        if (isSelect) {
            rlMask.setVisibility(VISIBLE);
            tvName.setTextColor(getResources().getColor(R.color.blue));
            tvPrice.setTextColor(getResources().getColor(R.color.blue));
        } else {
            rlMask.setVisibility(GONE);
            tvName.setTextColor(getResources().getColor(R.color.txt_black));
            tvPrice.setTextColor(getResources().getColor(R.color.Gray));
        }
    }
}
