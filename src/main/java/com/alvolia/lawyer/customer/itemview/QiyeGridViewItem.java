/*
 * A grid cell that shows one of six enterprise services as an icon and a label, chosen by
 * position. The QiyeGridViewItem_ subclass inflates the qiyeitem layout, binds the two child views
 * and loads the six string fields. Instances should therefore come from its build methods, and
 * init works only after inflation.
 */
package com.alvolia.lawyer.customer.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EViewGroup(R.layout.qiyeitem)
public class QiyeGridViewItem extends LinearLayout {

    /**
     * Bound by id from the qiyeitem layout after inflation, and null before that.
     */
    @ViewById
    ImageView imgHostItem;
    @ViewById
    TextView textView;

    public QiyeGridViewItem(Context context) {
        super(context);
    }

    public QiyeGridViewItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QiyeGridViewItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    /**
     * Each string field is filled from the string resource of the same name while the subclass is
     * being constructed, before inflation.
     */
    @StringRes
    String tax_avoidance;
    @StringRes
    String loan;
    @StringRes
    String creditinquiry;
    @StringRes
    String enterprise_gift;
    @StringRes
    String personalized_customization;
    @StringRes
    String brand_planning;

    /**
     * Maps a position from 0 to 5 to a fixed icon and label pair; for example, 2 sets the credit
     * inquiry icon and the creditinquiry text. Any other value, negatives included, leaves both
     * views unchanged, so a reused cell keeps its earlier content.
     */
    public void init(int item) {
        switch (item) {
            case 0:
                // The icon is set as the view's background, not as its image content.
                imgHostItem.setBackgroundResource(R.mipmap.qiyebisui);
                textView.setText(tax_avoidance);
                break;
            case 1:
                imgHostItem.setBackgroundResource(R.mipmap.qiye_daikuang);
                textView.setText(loan);
                break;
            case 2:
                imgHostItem.setBackgroundResource(R.mipmap.qiye_xingyong);
                textView.setText(creditinquiry);
                break;
            case 3:
                imgHostItem.setBackgroundResource(R.mipmap.qiye_liwu);
                textView.setText(enterprise_gift);
                break;
            case 4:
                imgHostItem.setBackgroundResource(R.mipmap.qiye_gexing);
                textView.setText(personalized_customization);
                break;
            case 5:
                imgHostItem.setBackgroundResource(R.mipmap.qiye_pingpai);
                textView.setText(brand_planning);
                break;

        }

    }
}
