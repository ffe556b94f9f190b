/*
 * Shows one self-service item row with a title, a price and a fixed description, picked by list
 * position. The subclass PersonSelfServiceItemView_ inflates the layout and binds the three text
 * views; only after that may init or setItemData be called. Every shown value passes through
 * AllUtil.getSelfValue first.
 */
package com.alvolia.lawyer.customer.personitemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.utils.AllUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 个人 自助服务
 */
@EViewGroup(R.layout.selfservieceitemview_layout)
public class PersonSelfServiceItemView extends RelativeLayout{

    /**
     * Set by onViewChanged in the subclass, and null until the layout is inflated.
     */
    @ViewById
    TextView tvTitle;
    @ViewById
    TextView tvDes;
    @ViewById
    TextView tvPrice;

    public PersonSelfServiceItemView(Context context) {
        super(context);
    }

    public PersonSelfServiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonSelfServiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Positions 0 to 4 each map to a fixed title and price pair. Any other position changes
     * nothing, so init(5) leaves the row as it was.
     */
    public void init(int position){
        switch (position){
            case 0:
                setItemData("起诉状","500元");
                break;
            case 1:
                setItemData("仲裁申请","400元");
                break;
            case 2:
                setItemData("证据清单","200元");
                break;
            case 3:
                setItemData("证人出庭作证申请书","500元");
                break;
            case 4:
                setItemData("坚定申请书","300元");
                break;
        }
    }

    /**
     * The description gets the same fixed text whatever title is passed.
     */
    public void setItemData(String title,String price){
        tvTitle.setText(AllUtil.getSelfValue(title));
        tvPrice.setText(AllUtil.getSelfValue(price));
        tvDes.setText(AllUtil.getSelfValue("占位"));
    }


}
