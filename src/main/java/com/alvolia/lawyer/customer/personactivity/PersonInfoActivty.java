/*
 * Shows and edits the signed-in member's profile: nickname, city, account phone and avatar.
 * setPageView switches between a display layout (0) and an edit layout (1). In display mode
 * btnInfo enters edit mode, and in edit mode it saves. btnModelBack leaves edit mode or closes the
 * screen. For the avatar, a dialog starts album or camera capture; takeSuccess uploads the image
 * to OSS behind a loading overlay, and uploadSuccess keeps the returned URL for the next save.
 * Server replies are routed by the type tags "getinfo" and "update".
 */
package com.alvolia.lawyer.customer.personactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.i.SelectImageListener;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.model.MemberSave;
import com.alvolia.lawyer.customer.model.UploadModel;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.SelectImageUtil;
import com.alvolia.lawyer.customer.utils.SoftKey;
import com.alvolia.lawyer.customer.utils.alioss.OssUttil;
import com.alvolia.lawyer.customer.utils.alioss.UploadImageListener;
import com.alvolia.lawyer.customer.utils.glide.GlideUtil;
import com.alvolia.lawyer.customer.utils.umeng.UmengUtil;
import com.alvolia.lawyer.customer.view.MarqueeText;
import com.alvolia.lawyer.customer.view.dialog.SelectImageDialog;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 个人基本信息
 */
@EActivity(R.layout.page_personal_info)
public class PersonInfoActivty extends TakePhotoActivity implements UploadImageListener,
        SelectImageListener, GetDataListener {
    @ViewById
    Button btnInfo;
    @ViewById
    Button btnModelBack;
    @ViewById
    LinearLayout llDisplay;
    @ViewById
    RelativeLayout rlEdit;
    @ViewById
    ProgressBar bar;
    @ViewById
    TextView tvName;
    @ViewById
    EditText etName;
    @ViewById
    TextView tvCity;
    @ViewById
    EditText etCity;

    @ViewById
    TextView tvAccount;
    @ViewById
    TextView tvProgress;

    @ViewById
    ImageView imgEditHead;
    @ViewById
    RelativeLayout rlLoading;
    @ViewById
    ImageView imgHead;
    private SelectImageDialog dialog;
    private OssUttil ossUttil;
    private SelectImageUtil imageUtil;
    /**
     * imageUrl holds the remote URL from a finished upload; imageUrl_local holds the local file
     * path used for the preview.
     */
    private String imageUrl;
    private String imageUrl_local;
    /**
     * Set by the "getinfo" reply; uploadSuccess writes the new photo URL into it, so that reply
     * must have arrived first.
     */
    private Member member;

    @AfterViews
    void init() {
        setPageTitle("个人信息");
        imageUtil = new SelectImageUtil();
        ossUttil = new OssUttil(this, this);
        // Starts in display mode while the profile is requested.
        setPageView(0);
        Api.getInstance().getMyInfo(this, this, "getinfo");
    }

    /**
     * Button styling is reapplied on every call; any type other than 0 or 1 only restyles the
     * button.
     */
    public void setPageView(int type) {
        btnInfo.setVisibility(View.VISIBLE);
        btnInfo.setTextSize(15);
        btnInfo.setBackgroundResource(R.color.transparent);
        btnInfo.setTextColor(getResources().getColor(R.color.white));
        switch (type) {
            case 0:
                llDisplay.setVisibility(View.VISIBLE);
                rlEdit.setVisibility(View.GONE);
                btnInfo.setText("编辑");
                // Hides the keyboard when leaving edit mode.
                SoftKey.closeSoft(etName,this);
                break;
            case 1:
                llDisplay.setVisibility(View.GONE);
                rlEdit.setVisibility(View.VISIBLE);
                btnInfo.setText("保存");
                break;
        }


    }

    @Click
    void btnInfo() {
        // The current mode is read from which layout is visible, not from a field.
        if (llDisplay.getVisibility() == View.VISIBLE) {
            setPageView(1);
        } else {
            tvOk();
        }

    }

    /**
     * 设置标题
     *
     * @param msg
     */
    private void setPageTitle(String msg) {
        final MarqueeText headline = (MarqueeText) findViewById(R.id.txtHeadline);
        headline.setText(msg);
        headline.startMarquee(6);
    }

    /**
     * 编辑头像
     */
    @Click
    void imgEditHead() {
        // The dialog is built once and reused, and it is shown only when it is not already on
        // screen.
        if(!AllUtil.isObjectNotNull(dialog)){
            dialog=new SelectImageDialog(this,this);
        }
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * 信息保存
     */
    void tvOk() {
        MemberSave memberSave = new MemberSave();
        // The photo is sent only after an upload has set imageUrl; otherwise the field is left
        // unset.
        if (AllUtil.matchString(imageUrl)) {
            memberSave.setPhoto_img(imageUrl);
        }
        memberSave.setNick_name(AllUtil.getText(etName));
        memberSave.setCity(AllUtil.getText(etCity));
        // The reply comes back to getData with the tag "update".
        Api.getInstance().updateMyInfo(this, memberSave, this, "update");
    }


    @Click
    void rlLoading() {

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
        // Also closes the keyboard when the screen is paused.
        SoftKey.closeSoft(etName,this);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    public void print(String msg) {
        AllUtil.printMsg(msg);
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
        super.takeSuccess(result);
        List<TImage> tImage = result.getImages();
        // Only the first returned image is used.
        if (AllUtil.matchList(tImage)) {
            TImage image = tImage.get(0);
            String compressPath = image.getCompressPath();
            String deviceImagePath = image.getOriginalPath();
            AllUtil.printMsg("压缩图片地址==" + compressPath + "===原始图片地址==" + deviceImagePath);
            //上传的地址
            if (AllUtil.matchString(compressPath)) {
                imageUrl_local = compressPath;
                // The remote name is "lawyer" followed by AllUtil.getTime() and ".jpg".
                ossUttil.startUpload("lawyer" + AllUtil.getTime() + ".jpg", compressPath);
                setLoadingVisiable(true);
            } else {
                if (AllUtil.matchString(deviceImagePath)) {
                    imageUrl_local = deviceImagePath;
                    ossUttil.startUpload("lawyer" + AllUtil.getTime() + ".jpg", deviceImagePath);
                    setLoadingVisiable(true);
                }
            }
        }
    }

    @Click
    void btnModelBack() {
        if (rlEdit.getVisibility() == View.VISIBLE) {
            setPageView(0);
        } else {
            finish();
        }
    }

    @Override
    public void getData(Object data, String type) {
        // A "getinfo" reply is cast to Member and rendered.
        if (type.equals("getinfo")) {
            member = (Member) data;
            setPageData(member);
        }
        if (type.equals("update")) {
            // An "update" reply is rerouted as "getinfo", so its data is also treated as a Member
            // and rendered, and then the page returns to display mode.
            getData(data, "getinfo");
            setPageView(0);
        }
    }


    /**
     * 加载个人信息
     *
     * @param member
     */
    public void setPageData(Member member) {
        tvName.setText(AllUtil.getSelfValue(member.getNick_name()));
        tvCity.setText(AllUtil.getSelfValue(member.getCity()));
        tvAccount.setText(AllUtil.getSelfValue(member.getTel()));
        etName.setText(AllUtil.getSelfValue(member.getNick_name()));
        etCity.setText(AllUtil.getSelfValue(member.getCity()));
        // The same photo URL is loaded into both the display and edit head views.
        GlideUtil.displayImage(this, member.getPhoto_img(), imgHead);
        GlideUtil.displayImage(this, member.getPhoto_img(), imgEditHead);
    }

    @Override
    public void getDataError(Throwable e, String type) {

    }

    @Override
    public void uploadSuccess(Object object, int flag) {
        UploadModel model = (UploadModel) object;
        imageUrl = model.getUrl();
        // The edit preview uses the local file rather than the remote URL.
        GlideUtil.displayImage(this, imageUrl_local, imgEditHead);
        member.setPhoto_img(imageUrl);
        setLoadingVisiable(false);
        AllUtil.tip(this, "上传成功");
    }

    @Override
    public void uploadError(Object object, int flag) {
        setLoadingVisiable(false);
        AllUtil.tip(this, "上传失败");
    }

    @Override
    public void progress(int progress) {
        // A progress of 45, for example, shows "上传进度45%".
        tvProgress.setText("上传进度" + progress + "%");
    }

    /**
     * 是否显示加载进度条
     *
     * @param isShow
     */
    public void setLoadingVisiable(boolean isShow) {
        if (isShow) {
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            rlLoading.setVisibility(View.GONE);
        }
    }
}
