/*
 * Lets a user submit a verification made of a name and an uploaded avatar. Tapping imgHead opens a
 * dialog whose selectPic or takePic callbacks start the album or the camera through the TakePhoto
 * base class. takeSuccess uploads the first image through OssUttil behind a loading overlay.
 * uploadSuccess stores the remote URL and previews the local file. tvOk requires both a name and
 * that URL before calling keeper_identification, and a LawyerModel reply shows a dialog whose
 * button closes the screen.
 */
package com.alvolia.lawyer.customer.activity;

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
public class GuangjiaRenZhengActivity extends TakePhotoActivity implements GetDataListener, SelectImageListener, UploadImageListener {


    @ViewById
    Button btnModelBack;

    @ViewById
    RelativeLayout includeHead/**标题容器*/;

    @ViewById
    ImageView  imgHead;

    @ViewById
    TextView tvOk,tvProgress;

    @ViewById
    EditText etName;


    @ViewById
    ProgressBar bar;

    @ViewById
    RelativeLayout rlLoading;


    private SelectImageUtil imageUtil;
    /**
     * imageUrl holds the remote address returned by the upload and is what gets submitted.
     * imageUrl_local is the on-device path, used only for the preview.
     */
    private String imageUrl,imageUrl_local;
    private OssUttil ossUttil;
    private SelectImageDialog dialog;
    private PageUtil page;
    private PopSelectServiceLawType popView;


    @AfterViews
    void init() {
        setPageTitle("律师管家认证");
        imageUtil = new SelectImageUtil();
        includeHead.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        ossUttil = new OssUttil(this,this);

        page=new PageUtil(this);



    }


    private void setPageTitle(String title) {
        MarqueeText marqueeText = (MarqueeText) findViewById(R.id.txtHeadline);
        marqueeText.setText(title);
        marqueeText.startMarquee(6);
    }


    @Click
    void imgHead()
    {
        // The dialog is created once and then reused. The isShowing check keeps a second tap from
        // calling show() on a dialog already on screen.
        if (!AllUtil.isObjectNotNull(dialog))
        {
            dialog=new SelectImageDialog(this,this);
        }

        if (!dialog.isShowing())
        {
            dialog.show();
        }
    }

     @Click
    void tvOk()
    {

        // The name is checked first and the avatar second. Each failure shows a toast and returns
        // before any request is sent.
        if (AllUtil.matchTextView(etName))
        {
            CustomToast.showRightToast(this,"请输入名称",0);
            return;
        }

        // imageUrl is set only in uploadSuccess, so a picked image whose upload is still running
        // or has failed does not pass this check.
        if (!AllUtil.matchString(imageUrl))
        {
            CustomToast.showRightToast(this,"请上传头像",0);
            return;
        }


        // The reply reaches getData with the type "data", and getData acts only on a LawyerModel
        // payload.
        Api.getInstance().keeper_identification(this,AllUtil.getText(etName),imageUrl,this,"data");

    }


    /**
     * Giving the overlay a click handler makes it clickable, so taps on it are consumed instead of
     * reaching the views beneath during an upload.
     */
    @Click
    void rlLoading()
    {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng tracking is paired here: onResume reports resume and onPause reports pause.
        UmengUtil.uMeng_onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.uMeng_onPause(this);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * 测试打印
     */
    public void print(String message) {

        AllUtil.printMsg(message);
    }

    @Override
    public void selectPic() {

        // Both sources use the base class's TakePhoto instance, so the outcome comes back through
        // takeSuccess, takeFail or takeCancel.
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
        // Only the first image is used. The compressed path is preferred and the original path is
        // the fallback; if neither is set, nothing is uploaded and no overlay is shown.
        if (AllUtil.matchList(list)) {
            TImage model = list.get(0);
            String strCompressPath = model.getCompressPath();
            String strOriginalPath = model.getOriginalPath();

            AllUtil.printMsg("压缩图片地址==" + strCompressPath + "===原始图片地址==" + strOriginalPath);

            if (AllUtil.matchString(strCompressPath)) {


                // The local path is recorded before the upload so that uploadSuccess can preview
                // the same file.
                imageUrl_local=strCompressPath;
                ossUttil.startUpload("company"+ AllUtil.getTime()+".jpg",strCompressPath);
                 setLoadingVisiable(true);

            } else if (AllUtil.matchString(strOriginalPath)) {

                imageUrl_local=strOriginalPath;
                ossUttil.startUpload("company"+ AllUtil.getTime()+".jpg",strOriginalPath);
                 setLoadingVisiable(true);
            }

        }
    }

    @Click
    void btnModelBack() {
        finish();
    }



    @Override
    public void uploadSuccess(Object obj, int flag) {
        // The upload result is cast to UploadModel. Its URL replaces any earlier imageUrl, so a
        // re-upload submits the newest image.
        UploadModel model= (UploadModel) obj;
        imageUrl=model.getUrl();
        GlideUtil.displayImage(this,imageUrl_local,imgHead);
        setLoadingVisiable(false);
        CustomToast.showRightToast(this,"上传成功",0);

    }

    @Override
    public void uploadError(Object obj, int flag) {

        // On failure imageUrl keeps its earlier value, so a previous successful upload still
        // satisfies tvOk.
        setLoadingVisiable(false);
        CustomToast.showRightToast(this,"上传失败",0);
    }

    @Override
    public void progress(int progress) {

        // The value is shown as given, so 42 becomes "上传进度42%".
        tvProgress.setText("上传进度"+progress+"%");
    }




    /**
     * The overlay is turned on when an upload starts and off on success or error.
     */
    public void setLoadingVisiable(boolean visiable)
    {
        if (visiable)
        {
            rlLoading.setVisibility(View.VISIBLE);


        }else{

            rlLoading.setVisibility(View.GONE);

        }

    }





    @Override
    public void getData(Object data, String type) {

        // A null or non-LawyerModel payload is ignored, and the screen stays open.
        if (data!=null&&data instanceof LawyerModel)
        {
            StringHtmlUntil stringHtmlUntil=new StringHtmlUntil();
            String days="5";
            String replyText="个工作日会给您回复";
            // The message joins "5", formatted in blue, with the gray reply text to tell the user
            // when to expect an answer.
            String content=stringHtmlUntil.formatStringBlue(days)+stringHtmlUntil.formatStringGray(replyText);
            new SingDialog(this, new SingDialog.SingerDilog() {
                @Override
                public void onOk() {

                    GuangjiaRenZhengActivity.this.finish();
                }
            }, content,"知道了",-23502).show();

        }

    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
