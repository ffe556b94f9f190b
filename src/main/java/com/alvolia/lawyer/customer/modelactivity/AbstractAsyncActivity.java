/*
 * Base Activity that shows and hides a loading indicator by broadcasting an Intent with a fixed
 * action and a boolean "state" extra. A receiver elsewhere, such as the one in ModelActivity, acts
 * on that broadcast. onCreate sets context and a PageUtil and turns on Umeng activity duration
 * tracking. onResume and onPause forward to UmengUtil. onDestroy drops the PageUtil. The small
 * helpers pass their work to AllUtil.
 */
package com.alvolia.lawyer.customer.modelactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.PageUtil;
import com.alvolia.lawyer.customer.utils.umeng.UmengUtil;
import com.umeng.analytics.MobclickAgent;

public class AbstractAsyncActivity extends Activity implements AsyncActivity{
    protected static final String TAG = AbstractAsyncActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate; it is null if read before onCreate runs.
     */
    public Context context;

    /**
     * Created in onCreate and nulled in onDestroy, so it can be used only between those two
     * callbacks.
     */
    public PageUtil page;

    public void showLoadingProgressDialog() {
        sendBroadcast(true);
    }

    public void dismissProgressDialog() {
        sendBroadcast(false);
    }

    /**
     * @param state
     *            Boolean值，为true时候显示进度
     */
    private void sendBroadcast(Boolean state) {
        // The broadcast goes to every receiver registered for this action, not only to this
        // activity, so one call can change several screens.
        Intent intent = new Intent();
        intent.setAction("com.alvolia.lawyer.customer.broadcast.progress");
        // The extra is a boxed Boolean; receivers read it with getBoolean("state").
        intent.putExtra("state", state);
        sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        page = new PageUtil(this);
        // Turns on Umeng's per-activity duration tracking before the first onResume reports to
        // UmengUtil.
        MobclickAgent.openActivityDurationTrack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PageUtil; any later call through page after this point throws a
        // NullPointerException.
        page = null;
    }

    public void tip(String str){
        AllUtil.tip(this, str);
    }

    public void print(String str){
        AllUtil.printMsg(str);
    }

    /**
     *
     * @param str
     * @return true：电话或邮箱；false：其他
     */
    public boolean matchString(String str){
        return AllUtil.matchString(str);
    }

    /**
     * 判断对象是否为空或null
     * @param obj
     * @return
     */
    public boolean isObjectNotNull(Object obj){
        return AllUtil.isObjectNotNull(obj);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengUtil.uMeng_onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.uMeng_onPause(this);
    }
}
