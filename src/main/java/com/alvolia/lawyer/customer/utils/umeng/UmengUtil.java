/*
 * Wraps analytics SDK startup and page tracking. Either constructor stores its arguments and
 * immediately initializes the SDK. The static helpers report page resume and pause, or switch on
 * debug output, without needing an instance. The resume and pause helpers are meant to be called
 * as a pair from the same page's lifecycle.
 */
package com.alvolia.lawyer.customer.utils.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

@SuppressWarnings({"deprecation", "unused"})
public class UmengUtil {

    private Context context;
    private String appKey;
    private Integer deviceType;

    /**
     * @param context    上下文类
     * @param appKey     友盟 appkey
     * @param deviceType 设备类型
     */
    public UmengUtil(Context context, String appKey, int deviceType) {
        this.context = context;
        this.appKey = appKey;
        this.deviceType = deviceType;
        initUmeng(this.context, this.appKey, this.deviceType);
    }

    /**
     * @param context 上下文类
     * @param appKey  友盟 appkey
     */
    public UmengUtil(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        initUmeng(this.context, this.appKey, null);
    }

    // A null device type falls back to the phone type. The method does nothing when the context is
    // null or the app key is null or empty, so a bad argument silently leaves the SDK
    // uninitialized. The channel name is fixed.
    private void initUmeng(Context context, String appKey, Integer deviceType) {

        if (deviceType == null) deviceType = UMConfigure.DEVICE_TYPE_PHONE;
        if (context != null && appKey != null && !appKey.equals(""))
        UMConfigure.init(context, appKey, "UmengChanel", deviceType, "");
    }


    public static void uMeng_onResume(Context context) {//友盟 关于页面的设置, 两个方法必须同时调用
        if (context != null)
            MobclickAgent.onResume(context);
    }


    public static void uMeng_onPause(Context context) {//友盟 关于页面的设置, 两个方法必须同时调用
        if (context != null)
            MobclickAgent.onPause(context);
    }


    public static void uMeng_TestModel(Context context) {
        UMConfigure.setLogEnabled(true); //测试模式, 上传端上统计数据_log_
        MobclickAgent.setDebugMode(true); //测试模式, 实时查看数据 - 预览模式
    }
}
