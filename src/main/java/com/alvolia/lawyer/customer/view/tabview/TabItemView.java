/*
 * A single tab cell that inflates its own layout and redraws its text, underline colour and
 * visibility, and background from a TabModel each time initViewData is called. Clicks report the
 * model's stored position and the model itself to the listener set by the owning strip.
 * initViewData must run before any click, because onClick reads model.
 */
package com.alvolia.lawyer.customer.view.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.i.TabClickListener;
import com.alvolia.lawyer.customer.model.TabModel;
import com.alvolia.lawyer.customer.utils.AllUtil;

/**
 * <br></br>
 * Description: 首页标签item<br></br>
 */
public class TabItemView extends LinearLayout implements View.OnClickListener {
	private Context context;
	private View contentView;
	private LinearLayout llTabContent;// 内容
	private View line;// 底线
	private TextView tvText;// 标签文本
	private TabModel model;
	private int itemWidth;
	private TabClickListener listener;

	public TabItemView(Context context) {
		super(context);
		initView(context);
	}

	public TabItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public void initView(Context context) {
		this.context = context;
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_tab_item, null);
		line = contentView.findViewById(R.id.line);
		tvText = (TextView) contentView.findViewById(R.id.tvText);
		llTabContent = (LinearLayout) contentView.findViewById(R.id.llTabContent);
		// The listener sits on the inflated content, so taps on it reach onClick.
		contentView.setOnClickListener(this);
		this.addView(contentView);
	}

	public void initViewData(TabModel model) {
		this.model = model;
		tvText.setText(AllUtil.getSelfValue(model.getText()));
		// Resource ids of zero or less count as unset, and the look from the layout or an earlier
		// call is kept.
		if (model.getLineColorResId() > 0) {
			line.setBackgroundResource(model.getLineColorResId());
		}
		if (model.isSelect()) {
			// The underline shows only when selected; INVISIBLE still reserves its space, so the
			// text does not shift when the selection toggles.
			line.setVisibility(View.VISIBLE);
			// Without a model colour, selected text falls back to person_maiback and unselected
			// text to txt_black.
			if (model.getResIdTextColorSelected() > 0) {
				tvText.setTextColor(context.getResources().getColor(model.getResIdTextColorSelected()));
			} else {
				tvText.setTextColor(context.getResources().getColor(R.color.person_maiback));
			}
			if (model.getBackgroundSelected() > 0) {
				// Backgrounds are only ever replaced, never reset. If an unselected background id
				// is zero, the selected background stays after deselection.
				llTabContent.setBackgroundResource(model.getBackgroundSelected());
			}
		} else {
			line.setVisibility(View.INVISIBLE);
			if (model.getResIdTextColorUnselected() > 0) {
				tvText.setTextColor(context.getResources().getColor(model.getResIdTextColorUnselected()));
			} else {
				tvText.setTextColor(context.getResources().getColor(R.color.txt_black));
			}
			if (model.getBackgroundUnelected() > 0) {
				llTabContent.setBackgroundResource(model.getBackgroundUnelected());
			}
		}
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the click is ignored.
		if (AllUtil.isObjectNotNull(listener)) {
			listener.onTabClick(model.getPosition(), model);
		}
	}

	public void setListener(TabClickListener listener) {
		this.listener = listener;
	}

	public void setItemWidth(int width) {
		this.itemWidth = width;
	}
}
