/*
 * One cell of a grid menu, where init picks an icon and a caption string for a fixed position from
 * 0 to 6. PersonMainGridView_ fills the icon and caption fields after inflating
 * personal_grid_item, so init must only be called on an instance created through that class.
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

@EViewGroup(R.layout.personal_grid_item)
public class PersonMainGridView extends LinearLayout {
    @ViewById
    ImageView imgHostItem;
    @ViewById
    TextView textView;

    public PersonMainGridView(Context context) {
        super(context);
    }

    public PersonMainGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonMainGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only delegates to LinearLayout; selection changes nothing else in this class.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    /**
     * Positions outside 0 to 6 match no case and leave icon and caption unchanged, so a reused
     * cell keeps its earlier content; position 4, for example, shows the calculationfee icon and
     * string.
     */
    public void init(int position) {
        switch (position)
        {
            case 0:
                imgHostItem.setBackgroundResource(R.mipmap.payconsultation);
                textView.setText(R.string.payconsultation);
                break;
            case 1:
                imgHostItem.setBackgroundResource(R.mipmap.writtendocuments);
                textView.setText(R.string.writtendocuments);
                break;
            case 2:
                imgHostItem.setBackgroundResource(R.mipmap.letterletter);
                textView.setText(R.string.letterletter);
                break;
            case 3:
                imgHostItem.setBackgroundResource(R.mipmap.self_service);
                textView.setText(R.string.Self_service);
                break;
            case 4:
                imgHostItem.setBackgroundResource(R.mipmap.calculationfee);
                textView.setText(R.string.calculationfee);
                break;
            case 5:
                imgHostItem.setBackgroundResource(R.mipmap.contractdownload);
                textView.setText(R.string.ContractDownload);
                break;
            case 6:
                imgHostItem.setBackgroundResource(R.mipmap.litigatiinsurance);
                textView.setText(R.string.litigatiinsurance);
                break;
        }
    }
}
