/*
 * Builds a horizontal tab strip with one TabItemView per TabModel, each given an equal share of
 * the screen width. The constructors inflate the container and read the screen width. initViewData
 * then rebuilds the items, marks the first model selected and stores each model's index. Item
 * clicks come back through onTabClick, which unselects the previous model, selects the clicked
 * one, redraws both items and forwards the click to the outside listener.
 */
package com.alvolia.lawyer.customer.view.tabview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.i.TabClickListener;
import com.alvolia.lawyer.customer.model.TabModel;
import com.alvolia.lawyer.customer.utils.AllUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <br></br>
 * Description: 首页标签控件<br></br>
 */
public class TabBarView extends LinearLayout implements TabClickListener {
	private Context context;
	private View contentView;
	private LinearLayout llIndexContent;// 主页内容
	private View line;// 底线
	private TextView tvText;// 标签文本
	private int screenWidth;
	private int itemWidth;
	private List<TabItemView> itemlist;
	private List<TabModel> datalist;
	private TabClickListener listener;
	private TabModel selectedModel;

	public TabBarView(Context context) {
		super(context);
		initView(context);
	}

	public TabBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TabBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public void initView(Context context) {
		this.context = context;
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_home_index, null);
		llIndexContent = (LinearLayout) contentView.findViewById(R.id.llIndexContent);
		// The cast requires the context to be an Activity; any other context throws
		// ClassCastException.
		WindowManager wm = ((Activity) context).getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();
		this.addView(contentView);
	}

	public void initViewData(List<TabModel> list) {
		itemlist = new ArrayList<TabItemView>();
		llIndexContent.removeAllViews();
		datalist = list;
		// An empty list adds no items and leaves selectedModel as it was; the width division sits
		// inside the loop, so it never divides by zero.
		for (int i = 0; i < list.size(); i++) {
			TabModel model = list.get(i);
			// This index is what TabItemView reports back on a click, and it is used here to look
			// up itemlist.
			model.setPosition(i);
			if (i == 0) {
				model.setSelect(true);
				selectedModel = model;
			} else {
				model.setSelect(false);
			}
			TabItemView itemView = new TabItemView(context);
			// e.g. a width of 1080 with 4 tabs gives 270 each; any remainder from the integer
			// division is left unfilled.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / list.size(), LayoutParams.MATCH_PARENT);
			itemView.setLayoutParams(params);
			itemView.setListener(this);
			itemView.initViewData(model);
			llIndexContent.addView(itemView);
			itemlist.add(itemView);
		}
	}

	public void setListener(TabClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onTabClick(int position, TabModel model) {
		// The previous item is redrawn through its stored position. Clicking the already selected
		// tab unselects it here and reselects it below, so it ends up selected.
		if (AllUtil.isObjectNotNull(selectedModel)) {
			selectedModel.setSelect(false);
			itemlist.get(selectedModel.getPosition()).initViewData(selectedModel);
		}
		model.setSelect(true);
		selectedModel = model;
		itemlist.get(position).initViewData(selectedModel);
		// setListener must be called before any tab is clicked, since this call has no null check.
		listener.onTabClick(position, model);
	}
}
