/*
 * Receives callbacks from the WeChat Open SDK for this app. Each incoming intent, whether at
 * creation or on reuse, is handed to WXUtil together with this activity, which implements
 * IWXAPIEventHandler. Responses arrive in onResp, which shows a success or error toast chosen by
 * the response's error code and then closes the activity. Requests arrive in onReq, where only the
 * show-message command is read, and its fields are gathered in goToShowMsg.
 */
package com.alvolia.lawyer.customer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.utils.share.WXUtil;
import com.alvolia.mytoast.CustomToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_wx_entry);
        // The WXUtil instance is not kept in a field; only its construction matters here.
        new WXUtil(this, getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent. Without it, a reused
        // activity would keep the one that first created it.
        setIntent(intent);
        new WXUtil(this, intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Only the show-message command is handled; every other request type falls to the empty
        // default and is ignored.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
    }

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    @Override
    public void onResp(BaseResp resp) {

        StringBuffer respLog = new StringBuffer();
        respLog.append("\r\n").append(resp.getType() + "===onResp==" + new Gson().toJson(resp)).append("\r\n");
        respLog.append("===type=com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER").append("\r\n");
        respLog.append("===type=com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").append("\r\n");
        respLog.append("===type=3").append("\r\n");
        respLog.append("===type=1").append("\r\n");
        respLog.append("===type=2").append("\r\n");
        respLog.append("===type=4").append("\r\n");
        respLog.append("===type=0").append("\r\n");

        String result = "";
        // ERR_OK gets the check-mark style toast. User cancel, auth denied, unsupported and any
        // other code all get the info-icon error toast, differing only in the message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                CustomToast.showRightToast(this, result, Toast.LENGTH_SHORT);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "取消分享";
                CustomToast.showErrorToast(this, result, Toast.LENGTH_SHORT);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "发送被拒绝";
                CustomToast.showErrorToast(this, result, Toast.LENGTH_SHORT);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "不支持错误";
                CustomToast.showErrorToast(this, result, Toast.LENGTH_SHORT);
                break;
            default:
                result = "发送返回";
                CustomToast.showErrorToast(this, result, Toast.LENGTH_SHORT);
                break;
        }
        // Runs after every branch, so the activity closes once any response has been reported.
        finish();
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        // Assumes the message's media object is a WXAppExtendObject; any other media type makes
        // this cast throw ClassCastException.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
        // Lines are joined with newlines in the order description, extInfo, filePath; a null field
        // appends the text null.
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);
    }
}
