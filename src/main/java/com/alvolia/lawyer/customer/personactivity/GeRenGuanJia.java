/*
 * Runs the lawyer-keeper identification form, which takes a name and a head image that must first
 * be uploaded through OssUttil. Tapping the head image opens SelectImageDialog. Its album or
 * camera choice goes to the TakePhoto picker, and takeSuccess starts the upload and shows the
 * loading overlay. uploadSuccess saves the returned remote URL in imageUrl and shows the local
 * file in imgHead. tvOk sends the request only when both the name and imageUrl are present, and
 * getData then shows a confirmation dialog that closes the page. The activity is its own listener
 * for the dialog, upload and API callbacks.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.i.SelectImageListener;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.UploadModel;
import com.alvolia.lawyer.customer.until.StringHtmlUntil;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.PageUtil;
import com.alvolia.lawyer.customer.utils.SelectImageUtil;
import com.alvolia.lawyer.customer.utils.alioss.OssUttil;
import com.alvolia.lawyer.customer.utils.alioss.UploadImageListener;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;
import com.alvolia.lawyer.customer.utils.umeng.UmengUtil;
import com.alvolia.lawyer.customer.view.MarqueeText;
import com.alvolia.lawyer.customer.view.PopSelectServiceLawType;
import com.alvolia.lawyer.customer.view.dialog.SelectImageDialog;
import com.alvolia.mydilog.SingDialog;
import com.alvolia.mytoast.CustomToast;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.lvshiguanjia_layout)
public class GeRenGuanJia extends TakePhotoActivity implements GetDataListener, SelectImageListener, UploadImageListener {

    @ViewById
    ProgressBar bar;
    @ViewById
    TextView tvOk;
    @ViewById
    EditText etName;
    @ViewById
    ImageView imgHead;
    @ViewById
    TextView tvProgress;
    @ViewById
    RelativeLayout rlLoading;
    @ViewById
    RelativeLayout includeHead;
    @ViewById
    Button btnModelBack;
    /**
     * imageUrl is set only in uploadSuccess, so it stays empty until an upload finishes, and tvOk
     * refuses to submit until then. imageUrl_local keeps the picked file path, which is shown once
     * that upload succeeds.
     */
    private OssUttil ossUttil;
    private String imageUrl,imageUrl_local;
    private PopSelectServiceLawType popView;
    private PageUtil page;
    private SelectImageDialog dialog;
    private SelectImageUtil imageUtil;

    @Click
    void imgHead() {
        // The dialog is created on the first tap and then reused. The isShowing check stops a
        // second tap from showing it again while it is already open.
        if (!AllUtil.isObjectNotNull(dialog)) {
            dialog = new SelectImageDialog(this, this);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Click
    void tvOk() {
        // The name is checked before the image, and each failed check shows its own toast and
        // returns before any request is sent.
        if (AllUtil.matchTextView(etName)) {
            CustomToast.showRightToast(this, "请输入名称", 0);
            return;
        }
        if (!AllUtil.matchString(imageUrl)) {
            CustomToast.showRightToast(this, "请上传头像", 0);
            return;
        }

        // The reply arrives through this activity's getData or getDataError, because this is
        // passed as the listener.
        Api.getInstance().keeper_identification(this,AllUtil.getText(etName),imageUrl,this,"data");

    }

    /**
     * Registering a click handler makes rlLoading clickable, so while the overlay is visible it
     * takes taps itself.
     */
    @Click
    void rlLoading() {

    }

    /**
     * Runs after the views are injected. ossUttil gets this activity as its UploadImageListener,
     * so progress, success and error all come back to the methods below.
     */
    @AfterViews
    void init() {
        setPageTitle("律师管家认证");
        imageUtil = new SelectImageUtil();
        includeHead.setBackgroundColor(getResources().getColor(R.color.person_maiback));
        tvOk.setBackgroundResource(R.drawable.bg_personal_main_color);

        ossUttil = new OssUttil(this, this);
        page = new PageUtil(this);
    }

    private void setPageTitle(String str) {
        MarqueeText marqueeText = (MarqueeText) findViewById(R.id.txtHeadline);
        marqueeText.setText(str);
        marqueeText.startMarquee(6);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengUtil.uMeng_onResume(this);
    }

    /**
     * 页面暂停,计次统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.uMeng_onPause(this);
    }

    /**
     * 失败返回
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 取消
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    public void print(String str) {
        AllUtil.printMsg(str);
    }

    @Override
    public void selectPic() {
        imageUtil.goAlbum(getTakePhoto());
    }

    @Override
    public void takePic() {
        imageUtil.goCamera(getTakePhoto());
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first returned image is used. The compressed path is preferred and the original
        // path is the fallback. If both are empty, no upload starts and the overlay stays hidden.
        // For example, an empty compressed path and an original of "/a.jpg" uploads "/a.jpg".
        super.takeSuccess(result);
        List<TImage> list = result.getImages();
        if (AllUtil.matchList(list)) {
            TImage img = list.get(0);
            String strComImage = img.getCompressPath();
            String strOrginalImage = img.getOriginalPath();
            AllUtil.printMsg("压缩图片地址==" + strComImage + "===原始图片地址==" + strOrginalImage);
            if (AllUtil.matchString(strComImage)) {
               imageUrl_local = strComImage;
                // The object name joins a fixed prefix, AllUtil.getTime() and ".jpg", so each pick
                // gets a new name.
                ossUttil.startUpload("company" + AllUtil.getTime() + ".jpg", strComImage);
                setLoadingVisiable(true);
            } else {
                if (AllUtil.matchString(strOrginalImage)) {
                    imageUrl_local = strOrginalImage;
                    ossUttil.startUpload("company" + AllUtil.getTime() + ".jpg", strOrginalImage);
                    setLoadingVisiable(true);
                }
            }
        }
    }

    @Click
    void btnModelBack() {
        finish();
    }

    @Override
    public void uploadSuccess(Object data, int flag) {
        // The data is cast to UploadModel without a check, and flag is not read.
        UploadModel model = (UploadModel) data;
        imageUrl = model.getUrl();
        // The preview loads the local file kept in takeSuccess, not the remote URL.
        GlideUtil.displayImage(this, imageUrl_local, imgHead);
        setLoadingVisiable(false);
        CustomToast.showRightToast(this,"上传成功",0);
    }

    @Override
    public void uploadError(Object data, int flag) {
        setLoadingVisiable(false);
        CustomToast.showRightToast(this,"上传失败",0);
    }

    @Override
    public void progress(int pro) {
        // pro is shown as a percentage, so 40 displays as 上传进度40%.
        tvProgress.setText("上传进度" + pro + "%");
    }

    public void setLoadingVisiable(boolean is) {
        if (is) {
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the overlay from layout, not only from view.
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData(Object data, String strMsg) {
        // Only a LawyerModel reply opens the dialog, and any other data is ignored. The message
        // joins a blue day count with gray reply text, and onOk closes the page.
        if (data!=null && data instanceof LawyerModel){
            StringHtmlUntil stringHtmlUntil = new StringHtmlUntil();                              //标题所选颜色和文字格式
            String days = "5";
            String replyText = "个工作日会给您回复";
            String content = stringHtmlUntil.formatStringBlue(days) + stringHtmlUntil.formatStringGray(replyText);
            new SingDialog(this, new SingDialog.SingerDilog() {
                @Override
                public void onOk() {
                    GeRenGuanJia.this.finish();
                }
            }, content, "知道了", -23502).show();

        }
    }

    @Override
    public void getDataError(Throwable throwable, String strMsg) {

    }
}
