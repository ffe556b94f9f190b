/*
 * Shows a fixed list of legal service categories as clickable labels in a popup, lets the user
 * pick up to three, and reports the picks when the popup closes. The constructor sizes the window
 * from the screen width and builds one CaseTypeModel per entry of items. It then calls findView,
 * which inflates the layout and fills the LabelsView. onLabelClick flips a model's select flag and
 * keeps positions in step with it, while showing the popup dims the host activity. dismiss
 * restores full alpha and hands the selected models, in pick order, to the listener.
 */
package com.alvolia.lawyer.customer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.i.SelectTypeListener;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.GetWindowSize;

import java.util.ArrayList;
import java.util.List;

/**
 * <br></br>
 * Description: 选择法律服务类型弹框<br></br>
 */
public class PopSelectServiceLawType extends PopupWindow implements LabelsView.OnLabelClickListener, android.view.View.OnClickListener {
	private LinearLayout llhead;
	private Context context;
	private GetWindowSize getWindowSize;
	private View view;
	private TextView tvOk;
	private int realwidth;// 真实宽度
	/**
	 * Four fifths of the window width, e.g. 1080 gives 864; it is the popup width and the base for
	 * its height.
	 */
	private int scw;
	private Activity activity;
	private String[] items = new String[] { "一般民事", "合同纠纷", "债权债务", "劳动仲裁", "人身损害", "交通事故", "继承纠纷", "婚姻家庭确权纠纷", "建设工程",
			"财产侵权", "抵押担保", "消费权益", "房屋拆迁", "医疗纠纷", "一般刑事", "行政复议", "行政诉讼", "国家赔偿", "银行信托", "金融证券", "工商税务", "资产拍卖", "公司上市",
			"融资借款", "破产清算", "公司解散", "改制重组", "兼并收购", "股权纠纷", "新三板", "海事海商", "国际贸易", "外商投资", "涉外仲裁", "知识产权" };
	/**
	 * Indexes into datalist of the selected labels, in click order; onLabelClick keeps it at three
	 * entries or fewer.
	 */
	private List<Integer> positions;
	private List<CaseTypeModel> datalist;
	SelectTypeListener listener;
	private LabelsView labelsView;

	public PopSelectServiceLawType(Context context, Activity activity, SelectTypeListener listener) {
		this.context = context;
		this.activity = activity;
		this.listener = listener;
		// getWindowSize has no initializer, so this block runs on every construction.
		if (getWindowSize == null) {
			getWindowSize = new GetWindowSize(context);
			realwidth = getWindowSize.getWindowWidth();
			scw = realwidth * 4 / 5;
		}
		positions = new ArrayList<Integer>();
		datalist = new ArrayList<CaseTypeModel>();
		for (int i = 0; i < items.length; i++) {
			CaseTypeModel casetypemodel = new CaseTypeModel(items[i]);
			datalist.add(casetypemodel);
		}
		// Must come after datalist is filled, because initLablesView hands datalist to the
		// LabelsView.
		findView();
		this.setAnimationStyle(R.style.popwin_anim_style);
	}

	private void findView() {
		view = LayoutInflater.from(context).inflate(R.layout.view_pop_service_law_type, null);
		llhead = (LinearLayout) view.findViewById(R.id.llhead);
		initLablesView();
		tvOk = (TextView) view.findViewById(R.id.tvOk);
		tvOk.setOnClickListener(this);
		setContentView(view);
		setWidth(scw);
		// Height is one and a half times the width: 864 * 15 / 10 = 1296.
		setHeight(scw * 15 / 10);
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(false);
	}

	public void initLablesView() {
		labelsView = (LabelsView) view.findViewById(R.id.labels);
		labelsView.setClickable(true);
		labelsView.setOnLabelClickListener(this);
		labelsView.setLabels(datalist, new LabelsView.LabelTextProvider<CaseTypeModel>() {
			@Override
			public CharSequence getLabelText(TextView label, int position, CaseTypeModel data) {
				return data.getTitle();
			}
		});
	}

	public void setPopWidth() {
		// Replaces the four-fifths width set in findView with the full window width.
		setWidth(realwidth);
	}

	public void setHeadVisiable(boolean visiable) {
		if (visiable) {
			llhead.setVisibility(View.VISIBLE);
		} else {
			llhead.setVisibility(View.GONE);
		}
	}

	public void setAlph(float alph) {
		// Changes the alpha of the whole activity window: 0.5 dims it while the popup shows, and 1
		// restores it.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alph;
		activity.getWindow().setAttributes(lp);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		setAlph(1f);
		// The listener gets the current selection on every dismiss. positions is never cleared, so
		// earlier picks carry over if the popup is shown again.
		if (AllUtil.isObjectNotNull(listener)) {
			List<CaseTypeModel> templist = new ArrayList<CaseTypeModel>();
			for (int i = 0; i < positions.size(); i++) {
				// Results follow click order, not list order: picking label 5 and then label 2
				// yields the models at 5 and 2, in that order.
				templist.add(datalist.get(positions.get(i)));
			}
			listener.selectTypeListener(templist, 0, 0);
		}
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		if (AllUtil.isObjectNotNull(view)) {
			setAlph(0.5f);
		}
	}

	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
		if (AllUtil.isObjectNotNull(view)) {
			setAlph(0.5f);
		}
	}

	@Override
	public void onLabelClick(TextView label, Object data, int position) {
		CaseTypeModel casetypemodel = (CaseTypeModel) data;
		if (casetypemodel.isSelect()) {
			casetypemodel.setSelect(false);
			// Boxing makes List.remove(Object) drop the entry equal to position, not the entry at
			// that index. With positions [5, 2], clicking label 2 removes the 2, whereas
			// remove(int) would remove index 2, which does not exist.
			Integer i = new Integer(position);
			positions.remove(i);
		} else {
			// A fourth pick is ignored, and its model stays unselected.
			if (positions.size() < 3) {
				casetypemodel.setSelect(true);
				positions.add(position);
			}
		}
		// Pushes positions back to the LabelsView as its selected indexes, so the highlights match
		// the models, including after an ignored click.
		labelsView.setSelects(positions);
	}

	@Override
	public void onClick(View v) {
		// Closing here goes through dismiss, which also delivers the selection to the listener.
		dismiss();
	}
}
