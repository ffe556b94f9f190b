/*
 * Runs an Alipay V2 payment for an order string built by the server and reports the outcome to a
 * listener on the activity's UI thread.
 */
package com.alvolia.lawyer.customer.utils.alipay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AlipayUtil {
    private Activity activity;
    private AlipayListener listener;

    public AlipayUtil(Context context, Activity activity, AlipayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 支付宝支付 V2, 订单信息由服务器生成
     */
    public void startAlipayV2(final String orderInfo) {
        // PayTask blocks until the payment flow ends, so it runs on a new background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The true argument asks the SDK to show its loading indicator.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Only resultStatus "9000" counts as success; any other status, or a missing one,
                // goes to the failure callback.
                final boolean success = "9000".equals(result.get("resultStatus"));
                // Hops back to the UI thread so listeners can update views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.alipay_paySuccess();
                        } else {
                            listener.alipay_payFailed();
                        }
                    }
                });
            }
        }).start();
    }

    public interface AlipayListener {
        void alipay_paySuccess();

        void alipay_payFailed();
    }
}
