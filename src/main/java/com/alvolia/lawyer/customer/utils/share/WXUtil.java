/*
 * Wraps the WeChat open SDK to launch the client and to share text, web links and local images to
 * a chat or to the timeline. Each constructor stores its arguments and then calls initWX, which
 * creates and registers the API object, records whether the client is installed and, when a
 * listener was given, hands it the incoming intent. Every share method first checks that install
 * flag, builds a WXMediaMessage around one media object, picks the timeline or session scene from
 * isFriendCircle and sends it with sendReq. The scale field is state shared across
 * shareSDCardImage calls and is reset after each successful image send.
 */
package com.alvolia.lawyer.customer.utils.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class WXUtil {

    /**
     * Created and registered in initWX; every other method assumes it is set.
     */
    private IWXAPI api;
    //判断是否安装微信客户端
    private boolean isInstalled;
    private Context context;
    private Intent intent;
    /**
     * Set only by the three-argument constructor; when it is non-null, initWX dispatches the
     * intent to it.
     */
    private IWXAPIEventHandler listener;


    /**
     * Use this for outgoing shares; no intent is handled.
     */
    public WXUtil(Context context) {
        this.context = context;
        initWX();
    }


    /**
     * Use this where a WeChat response intent must be delivered. The fields are assigned before
     * initWX because initWX reads intent and listener.
     */
    public WXUtil(Context context, Intent intent, IWXAPIEventHandler listener) {
        this.context = context;
        this.intent = intent;
        this.listener = listener;
        initWX();
    }


    protected void initWX() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //判断微信是否安装
        isInstalled = api.isWXAppInstalled();

        if (listener != null) {
            // 接收微信的传来的数据
            api.handleIntent(intent, listener); // 自动回调
        }

        AllUtil.printMsg(isInstalled + "微信是否安装");

    }


    //判断用户是否支持分享到朋友圈
    public boolean isCanShareFriendCircle() {
        //  TIMELINE_SUPPORTED_VERSION = 0x21020001
        return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }


    /**
     * Relies on the install flag captured in initWX, which is not rechecked here.
     */
    public void openWXClient() {
        if (isInstalled) {
            api.openWXApp();
        } else
            AllUtil.tip(context, "微信客户端未安装！");
    }

    //唤起微信后调用该方法
    public void unRegistApp() {
        api.unregisterApp();
    }


    /*************************分享各种消息************************************************/
    //分享文本
    public void shareText(String text, String des, boolean isFriendCircle) {

        if (isInstalled) {

            // A null description becomes empty.
            des = des == null ? "" : des;

            if (text == null || text.equals("")) {
                tip("请选择分享的文本内容");

            } else {
                // The limit is 10240 bytes in the default encoding, not characters: in UTF-8 a
                // 4000-character Chinese text takes 12000 bytes and is rejected.
                if (text.getBytes().length > 1024 * 10) {
                    tip("分享的文本太长，请适当删除部分文本后再分享");
                    return;
                }

                // 初始化一个 WXTextObject 对象
                WXTextObject obj = new WXTextObject();
                obj.text = text;
                // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = obj;
                msg.description = des;

                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();

                req.message = msg;
                // When isFriendCircle is true the text goes to the timeline; when false it goes to
                // a chat session.
                if (isFriendCircle) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                api.sendReq(req);
            }
        } else {
            tip("未安装微信客服端");
        }
    }


    //分享链接
    public void shareUrl(String url, String title, String des, Bitmap bitmap, boolean isFriendCircle) {
        if (isInstalled) {
            // An empty or null url falls back to a fixed page so the share still goes out; a null
            // title or description becomes empty.
            if (url == null || url.equals("")) {
                url = "http://www.demo-site.example/test/index.html";
            }
            if (title == null) {
                title = "";
            }
            if (des == null) {
                des = "";
            }

            // Same 10240-byte limit as shareText, measured on the url.
            if (url.getBytes().length > 1024 * 10) {
                tip("链接长度太长");
                return;
            }

            //创建WXWebpageObject对象
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象,该 WXMediaMessage 对象将作为最后参数传入req对象中
            WXMediaMessage msg = new WXMediaMessage(webpage);
            if (title != null) {
                msg.title = title;
            }
            if (des != null) {
                msg.description = des;
            }

            // The thumbnail is chosen by pixel-buffer size, rowBytes × height, against 30720
            // bytes. A 64×64 ARGB_8888 bitmap uses 256 × 64 = 16384 bytes and is used as is. A
            // 100×100 one uses 400 × 100 = 40000 bytes and goes to WXBitmapUtil.compress.
            if (bitmap != null && !bitmap.isRecycled() && (bitmap.getRowBytes() * bitmap.getHeight() < (1024 * 30))) {
                msg.setThumbImage(bitmap);
            }

            if (bitmap != null && !bitmap.isRecycled() && (bitmap.getRowBytes() * bitmap.getHeight() > (1024 * 30))) {
                Bitmap bitmap32 = WXBitmapUtil.compress(bitmap);
                // If compression yields null, the message is sent without a thumbnail.
                if (bitmap32 != null) {
                    msg.setThumbImage(bitmap32);
                }
            }

            // With no bitmap, the app logo is decoded as the thumbnail; a recycled bitmap gets no
            // thumbnail.
            if (bitmap == null) {
                msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.applogo));
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            if (isFriendCircle) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            api.sendReq(req);
            AllUtil.printMsg("微信分享，代码运行完毕");

        } else {
            tip("未安装微信客服端");
        }
    }


    //分享SD卡本地图片,isFriendCircle 是否分享朋友圈
    public void shareSDCardImage(String imgPath, boolean isFriendCircle) {
        if (isInstalled) {

            // The path must name an existing file; the image is passed by path, and only a
            // thumbnail is embedded.
            File file = new File(imgPath);
            if (!file.exists()) {
                tip("文件不存在");
            } else {
                // 初始化WXImageObject和WXMediaMessage对象
                WXImageObject imgObj = new WXImageObject();
                imgObj.setImagePath(imgPath);

                WXMediaMessage msg_img = new WXMediaMessage();
                msg_img.mediaObject = imgObj;

                // 设置缩略图
                Bitmap thumbBmp = null;
                Bitmap bmp = BitmapFactory.decodeFile(imgPath);
                // An undecodable file stops here, before scale is touched.
                if (bmp == null) {
                    tip("图片无法读取");
                    return;
                }
                // Starts from the shared scale, 2 by default, and raises it until
                // WXBitmapUtil.isTooLarge accepts the result: a 1200×900 image tries 600×450, then
                // 400×300, then 300×225, and so on.
                thumbBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / scale, bmp.getHeight() / scale, true);
                while (WXBitmapUtil.isTooLarge(thumbBmp)) {
                    scale++;
                    thumbBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / scale, bmp.getHeight() / scale, true);
                }
                // The full-size source is no longer needed once the thumbnail is built.
                bmp.recycle();
                msg_img.thumbData = WXBitmapUtil.bmpToByteArray(thumbBmp, false);
                // 构造一个Req
                SendMessageToWX.Req req_img = new SendMessageToWX.Req();
                req_img.transaction = "img";
                req_img.message = msg_img;
                if (isFriendCircle) { // 朋友圈
                    req_img.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {// 聊天界面
                    req_img.scene = SendMessageToWX.Req.WXSceneSession;
                }
                // 调用api接口，发送数据到微信
                api.sendReq(req_img);
                // Reset so the next share starts again at half size; without it, a later image
                // would start from the previous, larger divisor.
                scale = 2;
            }
        } else {
            tip("未安装微信客服端");
        }
    }

    /**
     * Divisor for thumbnail scaling. Its value carries over between calls, so shareSDCardImage
     * restores it to 2 after sending.
     */
    int scale = 2;
    /**
     * Minimum getWXAppSupportAPI value at which isCanShareFriendCircle reports timeline sharing as
     * available.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001; //553779201 10进制

    /**
     * Shows the message through AllUtil with this instance's context.
     */
    public void tip(String str) {
        AllUtil.tip(context, str);
    }
}
