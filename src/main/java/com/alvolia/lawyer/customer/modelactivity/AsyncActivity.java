/*
 * Declares the two calls that show and hide a loading indicator.
 */
package com.alvolia.lawyer.customer.modelactivity;

public interface AsyncActivity {
	/** 显示加载对话框 */
	void showLoadingProgressDialog();

	/** 关闭加载对话框 */
	void dismissProgressDialog();
}
