/*
 * Shows a full-window share sheet for a ShareModel that arrives as JSON in the "data" extra, and
 * sends the link through WXUtil to friends (type 2) or the moments feed (type 3). Tapping the
 * backdrop or cancel closes the sheet. Taps on the bottom panel are caught by an empty handler so
 * they never reach the backdrop. When the model has an image URL, the share waits for GlideUtil to
 * load the bitmap and call getBitmapSuccess with the same type code. Otherwise it shares at once
 * with no thumbnail, and either path finishes the activity after handing off.
 */
package com.alvolia.lawyer.customer.activity;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.i.GetImageBitmapListener;
import com.alvolia.lawyer.customer.model.ShareModel;
import com.alvolia.lawyer.customer.modelactivity.AbstractAsyncActivity;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.GetWindowSize;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;
import com.alvolia.lawyer.customer.utils.share.WXUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_share)
public class ShareActivity extends AbstractAsyncActivity implements GetImageBitmapListener {
	@ViewById
	TextView tvCancle;
	@ViewById
	LinearLayout llBottom;
	@ViewById
	LinearLayout llPage;
	@ViewById
	LinearLayout llWXFriend;
	@ViewById
	LinearLayout llWXCircle;
	@ViewById
	ImageView logoWX;

	@Extra
	String data;
	private ShareModel dataModel;
	private WXUtil wxUtil;
	private GetWindowSize getWindowSize;
	int SCW, SCH;

	@AfterViews
	void init() {
		initShareData();
		setActivitySize();
	}

	/**
	 * fun:数据初始哈
	 */
	private void initShareData() {
		// With no data a tip is shown and finish() is called. finish() only schedules the close,
		// so init still goes on to setActivitySize, and dataModel stays null.
		if (matchString(data)) {
			dataModel = new Gson().fromJson(data, ShareModel.class);
		} else {
			tip("请选择分享内容");
			finish();
		}
	}

	/**
	 * fun:设置页面大小
	 */
	private void setActivitySize() {
		getWindowSize = new GetWindowSize(context);
		DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
		SCW = mDisplayMetrics.widthPixels;
		// 内容高度
		SCH = mDisplayMetrics.heightPixels - getWindowSize.getStateHeight();
		// Forces the window to the computed size instead of the theme's default.
		getWindow().setLayout(SCW, SCH);
	}

	/**
	 * fun:底部点击事件 不往下执行
	 */
	@Click
	void llBottom() {
	}

	/**
	 * fun:点击页面消失
	 */
	@Click
	void llPage() {
		tvCancle();
	}

	/**
	 * fun:销毁界面
	 */
	@Click
	void tvCancle() {
		finish();
	}

	/**
	 * fun:分享到微信
	 */
	@Click
	void llWXFriend() {
		startShare(2);
	}

	/**
	 * fun:分享到朋友圈
	 */
	@Click
	void llWXCircle() {
		startShare(3);
	}

	/**
	 * fun:启动分享
	 *
	 * @param type
	 *            设置点击类型 2 为微信好友 3 为朋友圈
	 */
	public void startShare(int type) {
		// Types 0 and 1 only close the sheet; every other type goes to the share branch.
		switch (type) {
		case 0:
			tvCancle();
			break;
		case 1:
			tvCancle();
			break;
		default:
			// 有图片时先加载图片，在回调中分享
			if (AllUtil.matchString(dataModel.getImgUrl())) {
				// Passes this activity as the listener together with type, so getBitmapSuccess
				// knows which target to use. The break skips the direct share below.
				GlideUtil.getImageBitmap(this, dataModel.getImgUrl(), this, type);
				break;
			}
			// With no image the thumbnail argument is null; the last flag is false for friends (2)
			// and true for moments (3).
			switch (type) {
			case 2:
				getWxUtil().shareUrl(dataModel.getUrl(), dataModel.getTitle(), dataModel.getContent(), null, false);
				tvCancle();
				break;
			case 3:
				getWxUtil().shareUrl(dataModel.getUrl(), dataModel.getTitle(), dataModel.getContent(), null, true);
				tvCancle();
				break;
			default:
				break;
			}
			break;
		}
	}

	@Override
	public void getBitmapSuccess(Bitmap map, int type) {
		// A recycled bitmap is ignored, and the sheet then stays open because tvCancle is not
		// reached.
		if (!map.isRecycled()) {
			switch (type) {
			case 2:
				getWxUtil().shareUrl(dataModel.getUrl(), dataModel.getTitle(), dataModel.getContent(), map, false);
				tvCancle();
				break;
			case 3:
				getWxUtil().shareUrl(dataModel.getUrl(), dataModel.getTitle(), dataModel.getContent(), map, true);
				tvCancle();
				break;
			default:
				break;
			}
		}
	}

	public WXUtil getWxUtil() {
		// Built on first use and kept, so both share paths use one WXUtil.
		if (!isObjectNotNull(wxUtil))
			wxUtil = new WXUtil(context);
		return wxUtil;
	}

}
