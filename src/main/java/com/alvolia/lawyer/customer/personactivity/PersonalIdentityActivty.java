/*
 * Identity check screen. The user types a name and picks an ID photo from the album or the camera
 * through TakePhoto. The photo is uploaded to OSS, with upload progress shown and a loading
 * overlay over the screen. The remote URL from a successful upload is kept, and submitting sends
 * the name and that URL to the server. A reply typed "data" opens a notice dialog whose button
 * closes the screen. So submitting only works after an upload has succeeded.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.i.SelectImageListener;
import com.alvolia.lawyer.customer.model.UploadModel;
import com.alvolia.lawyer.customer.until.StringHtmlUntil;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.SelectImageUtil;
import com.alvolia.lawyer.customer.utils.alioss.OssUttil;
import com.alvolia.lawyer.customer.utils.alioss.UploadImageListener;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;
import com.alvolia.lawyer.customer.view.MarqueeText;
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

/**
 * 个人认证页面身份认证
 */
@EActivity(R.layout.personal_identity_layout)
public class PersonalIdentityActivty extends TakePhotoActivity implements GetDataListener, SelectImageListener, UploadImageListener {
    @ViewById
    RelativeLayout includeHead;
    @ViewById
    EditText etName;
    @ViewById
    ImageView imgIdentity;
    @ViewById
    TextView tvProgress;
    @ViewById
    RelativeLayout rlLoading;
    /**
     * Reports to this screen through uploadSuccess, uploadError and progress.
     */
    private OssUttil ossUttil;
    /**
     * imageUrl is the remote address and is set only in uploadSuccess. imageUrl_local is the
     * picked file path, used for the preview.
     */
    private String imageUrl, imageUrl_local;
    /**
     * Created on the first tap and reused for later taps.
     */
    private SelectImageDialog dialog;
    private SelectImageUtil imageUtil;

    @AfterViews
    void init() {
        MarqueeText marqueeText = (MarqueeText) findViewById(R.id.txtHeadline);
        marqueeText.setText("个人认证");
        marqueeText.startMarquee(6);
        includeHead.setBackgroundColor(getResources().getColor(R.color.person_maiback));
        imageUtil = new SelectImageUtil();
        // The upload helper is given this screen as its listener, so upload results arrive in the
        // callbacks below.
        ossUttil = new OssUttil(this, this);
    }

    @Click
    void btnModelBack() {
        finish();
    }

    @Click
    void imgIdentity() {
        if (!AllUtil.isObjectNotNull(dialog)) {
            dialog = new SelectImageDialog(this, this);
        }
        // The check stops a fast double tap from showing the dialog twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Click
    void tvOk() {
        // Each check stops the submit with a toast, so the request goes out only when both the
        // name and the uploaded image URL pass.
        if (AllUtil.matchTextView(etName)) {
            CustomToast.showRightToast(this, "请输入姓名", 0);
            return;
        }
        if (!AllUtil.matchString(imageUrl)) {
            CustomToast.showRightToast(this, "请上传身份证照片", 0);
            return;
        }
        // The "data" tag is how getData recognises this reply.
        Api.getInstance().personalIdentity(this, AllUtil.getText(etName), imageUrl, this, "data");
    }

    @Override
    public void selectPic() {
        // Album and camera both go through TakePhoto, and the chosen picture arrives in
        // takeSuccess.
        imageUtil.goAlbum(getTakePhoto());
    }

    @Override
    public void takePic() {
        imageUtil.goCamera(getTakePhoto());
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        List<TImage> list = result.getImages();
        if (AllUtil.matchList(list)) {
            // Only the first image is used, even if the result holds more.
            TImage img = list.get(0);
            // The compressed file is preferred, and the original path is used when the compressed
            // path fails matchString.
            imageUrl_local = AllUtil.matchString(img.getCompressPath()) ? img.getCompressPath() : img.getOriginalPath();
            if (AllUtil.matchString(imageUrl_local)) {
                // The object name is "person", then AllUtil.getTime(), then ".jpg". The overlay
                // stays up until uploadSuccess or uploadError hides it.
                ossUttil.startUpload("person" + AllUtil.getTime() + ".jpg", imageUrl_local);
                rlLoading.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void uploadSuccess(Object data, int flag) {
        imageUrl = ((UploadModel) data).getUrl();
        // The preview shows the local file rather than loading the image back from the remote URL.
        GlideUtil.displayImage(this, imageUrl_local, imgIdentity);
        rlLoading.setVisibility(View.GONE);
        CustomToast.showRightToast(this, "上传成功", 0);
    }

    @Override
    public void uploadError(Object data, int flag) {
        // On failure imageUrl keeps whatever an earlier successful upload stored.
        rlLoading.setVisibility(View.GONE);
        CustomToast.showRightToast(this, "上传失败", 0);
    }

    @Override
    public void progress(int pro) {
        // A value of 42 shows as "上传进度42%".
        tvProgress.setText("上传进度" + pro + "%");
    }

    @Override
    public void getData(Object data, String type) {
        if (type.equals("data")) {
            StringHtmlUntil stringHtmlUntil = new StringHtmlUntil();
            // The notice joins a blue "5" with gray text in the HTML formats from StringHtmlUntil.
            String content = stringHtmlUntil.formatStringBlue("5") + stringHtmlUntil.formatStringGray("个工作日会给您回复");
            new SingDialog(this, new SingDialog.SingerDilog() {
                @Override
                public void onOk() {
                    finish();
                }
            }, content, "知道了", -23502).show();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
