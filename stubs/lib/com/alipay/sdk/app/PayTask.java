/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). Alipay is a billing service and is not reachable here,
 * so payV2 never pays: it answers resultStatus "6001" (user cancelled), memo and an empty result, like the SDK
 * when the user backs out. Only a test's own call to setNextResultForTest can change the answer of the NEXT payV2
 * (once); with "9000" the result echoes the order's biz_content as alipay_trade_app_pay_response.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** TEST-ONLY: the next payV2 call (one call) answers this resultStatus instead of "6001". */
    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String resultStatus;
        synchronized (PayTask.class) {
            resultStatus = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "9000".equals(resultStatus) ? "处理成功" : "6001".equals(resultStatus) ? "用户中途取消" : "");
        String bizContent = orderInfo == null ? null : Uri.parse("alipay://pay?" + orderInfo).getQueryParameter("biz_content");
        result.put("result", "9000".equals(resultStatus)
                ? "{\"alipay_trade_app_pay_response\":" + (bizContent != null ? bizContent : "{}") + "}" : "");
        return result;
    }
}
