/*
 * Shows a member's profile in a read-only display layout and an edit layout on one screen. The
 * profile is loaded through Api.getMyInfo and saved through Api.updateMyInfo, and both replies
 * arrive in getData, told apart by the flags "getinfo" and "update". Tapping an edit image opens a
 * SelectImageDialog, and the picked photo comes back in takeSuccess. ossUttil then uploads it, and
 * uploadSuccess files the returned URL under the slot that actionFlag names. Labels chosen in a
 * PopSelectServiceLawType popup replace lableList, which tvOk joins into the save request.
 */
package com.alvolia.lawyer.customer.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.i.SelectImageListener;
import com.alvolia.lawyer.customer.i.SelectTypeListener;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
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
import com.alvolia.lawyer.customer.view.PopSelectServiceLawType;
import com.alvolia.lawyer.customer.view.dialog.SelectImageDialog;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 *  公司信息页面
 */
@EActivity(R.layout.page_company_info)
public class CompanyInfoActivty extends TakePhotoActivity implements LabelsView.OnLabelClickListener, SelectTypeListener,UploadImageListener,SelectImageListener,GetDataListener {

    @ViewById
    Button btnModelBack, btnInfo;
    @ViewById
    RelativeLayout rlEdit,rlLoading;
    @ViewById
    LinearLayout llDisplay,llContent;
    @ViewById
    ProgressBar bar;
    @ViewById
    ImageView imgHead, imgEditHead, imgZhiZhao, imgEditZhiZhao;
    @ViewById
    TextView tvName, tvAccount, tvCompanyName,  tvCity,   tvCompanyInfo, tvMainInfo,tvNick,tvProgress;//展示信息
    @ViewById
    EditText etName,  etCompanyName, etCity, etCompanyInfo, etMainInfo,etNick;//编辑信息
    @ViewById
    LabelsView labels,labelsEdit;

    private SelectImageDialog dialog;// 选择图片的框
    private OssUttil ossUttil;// 上传图片的工具类
    /**
     * Set by imgEditHead or imgEditZhiZhao when the dialog opens. The upload finishes
     * asynchronously, and uploadSuccess reads this flag then to decide which URL field and which
     * edit image receive the result.
     */
    private int actionFlag;// 0:上传头像 ,1:营业执照
    /**
     * imageUrl and imageZhiZhaoUrl stay null until an upload succeeds, and btnModelBack resets
     * them, so tvOk adds image fields only after a new upload in this edit session. imageUrl_local
     * keeps the on-device path so the edit image can show the picture without fetching the URL.
     */
    private String imageUrl,imageZhiZhaoUrl,imageUrl_local;// 头像图片,营业执照
    private SelectImageUtil imageUtil;
    private PopSelectServiceLawType popView;

    private Member member;// 获取到的个人信息
    /**
     * A Gson round-trip copy of member made in getData; uploadSuccess writes new image URLs here
     * so member itself keeps the last loaded values.
     */
    private Member memberUpdate;// 更新的网络数据
    /**
     * The current label titles: initLablesView sets it from loaded data, selectTypeListener
     * replaces it with a new list, and tvOk reads it when saving.
     */
    private List<String> lableList;

    /**
     * Runs once the views are bound. It starts in the display layout and requests the profile,
     * whose reply arrives in getData with flag "getinfo".
     */
    @AfterViews
    void init() {
        setPageTitle("个人信息");
        imageUtil = new SelectImageUtil();
        ossUttil = new OssUttil(this, this);
        setPageView(0);
        Api.getInstance().getMyInfo(this, this, "getinfo");
    }

    //展示标签
    public void initLablesView(List<String> list) {
        // lableList is replaced even when AllUtil.matchList rejects the list; in that case both
        // LabelsViews keep the labels they showed before.
        lableList=list;
        if (AllUtil.matchList(list)) {
            //展示页面
            labels.removeAllViewsInLayout();
            labels.setLabels(list);
            //编辑页面
            labelsEdit.setOnLabelClickListener(this);
            labelsEdit.removeAllViewsInLayout();
            labelsEdit.setLabels(list);
        }
    }

    /**
     * 设置页面
     * index 0:展示页面 ,1:编辑页面
     */
    public void setPageView(int index) {
        // The shared button styling is applied on every call, before the switch picks the button
        // text for the mode.
        btnInfo.setVisibility(View.VISIBLE);
        btnInfo.setTextSize(15);
        btnInfo.setTextColor(getResources().getColor(R.color.white));
        btnInfo.setBackgroundResource(R.color.transparent);

        // Any index other than 0 or 1 only restyles the button and leaves both layouts as they
        // were.
        switch (index) {
            case 0:
                llDisplay.setVisibility(View.VISIBLE);
                rlEdit.setVisibility(View.GONE);
                btnInfo.setText("编辑");
                //默认关闭软键盘
                SoftKey.closeSoft(etName, this);
                break;
            case 1:
                llDisplay.setVisibility(View.GONE);
                rlEdit.setVisibility(View.VISIBLE);
                btnInfo.setText("保存");
                break;
            default:
                break;
        }
    }

    //右上角按钮
    @Click
    void btnInfo() {
        // The visibility of llDisplay is the only record of the current mode, so the same button
        // either enters edit mode or submits the edits.
        if (llDisplay.getVisibility() == View.VISIBLE) {//当前是展示页面
            setPageView(1);
        } else {//当前是编辑页面
            tvOk();
        }
    }

    @Click
    void llLawType() {
        //默认关闭软键盘
        SoftKey.closeSoft(etName, this);

        // The popup is created on first use and reused; the isShowing check keeps a second tap
        // from showing it twice.
        if (!AllUtil.isObjectNotNull(popView)) {
            popView = new PopSelectServiceLawType(this,  this, this);
        }
        if (!popView.isShowing()) {
            popView.showAtLocation(llContent, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 设置页面标题并启动跑马灯
     */
    private void setPageTitle(String titles) {
        MarqueeText headline = (MarqueeText) this.findViewById(R.id.txtHeadline);
        headline.setText(titles);
        headline.startMarquee(6);
    }

    // 上传头像
    @Click
    void imgEditHead() {
        if (!AllUtil.isObjectNotNull(dialog)) {
            dialog = new SelectImageDialog(this, this);
        }
        // actionFlag is set only when the dialog actually opens, so a tap while it is already
        // showing leaves the upload target unchanged.
        if (!dialog.isShowing()) {
            dialog.show();
            actionFlag = 0;
        }
    }

    // 编辑营业执照
    @Click
    void imgEditZhiZhao() {
        if (!AllUtil.isObjectNotNull(dialog)) {
            dialog = new SelectImageDialog(this, this);
        }
        if (!dialog.isShowing()) {
            // Same as imgEditHead, except the upload result goes to the imgEditZhiZhao slot.
            dialog.show();
            actionFlag = 1;
        }
    }

    // 提交到服务器
    void tvOk() {
        // Builds the save request from the edit fields. The reply comes to getData with flag
        // "update"; a failure goes to getDataError, which keeps the page open once member is
        // loaded.
        MemberSave save=new MemberSave();
        //上传图片数据
        if (AllUtil.matchString(imageUrl)) {save.setPhoto_img(imageUrl);}
        if (AllUtil.matchString(imageZhiZhaoUrl)) {save.setEnt_certificate_img(imageZhiZhaoUrl);}
        //传其他数据
        save.setName(AllUtil.getText(etName));
        save.setCity(AllUtil.getText(etCity));
        save.setBusi_content(AllUtil.getText(etMainInfo));
        save.setContent(AllUtil.getText(etCompanyInfo));
        save.setNick_name(AllUtil.getText(etNick));
        //上传律师标签数据
        if (AllUtil.matchList(lableList)){
            // Joins the titles with commas and adds none after the last one: the check size-1 > i
            // holds for i = 0 and 1 of ["A","B","C"], giving "A,B,C".
            StringBuffer sb=new StringBuffer();
            for (int i=0;i<lableList.size();i++){
                sb.append(lableList.get(i));
                if (lableList.size()-1>i){
                    sb.append(",");
                }
            }
            save.setNeed_law_services(sb.toString());
        }
        Api.getInstance().updateMyInfo(this,save,this,"update");
    }

    /**
     * The handler is empty, but the click listener makes the loading overlay take taps, so views
     * underneath cannot be touched during an upload.
     */
    @Click
    void rlLoading(){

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

        //默认关闭软键盘
        SoftKey.closeSoft(etName, this);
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
        // Both choices hand TakePhotoActivity's TakePhoto to SelectImageUtil; the outcome returns
        // to takeSuccess, takeFail or takeCancel.
        imageUtil.goAlbum(getTakePhoto());
    }

    @Override
    public void takePic() {
        imageUtil.goCamera(getTakePhoto());
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first returned image is used.
        List<TImage> list = result.getImages();
        if (AllUtil.matchList(list)) {
            TImage model = list.get(0);
            String strCompressPath = model.getCompressPath();// 压缩图片地址
            String strOriginalPath = model.getOriginalPath();// 原始图片地址

            AllUtil.printMsg("压缩图片地址==" + strCompressPath + "===原始图片地址==" + strOriginalPath);
            // The compressed file is preferred and the original is the fallback. If neither path
            // passes matchString, nothing is uploaded and the overlay stays hidden.
            if (AllUtil.matchString(strCompressPath)) {
                //显示页面加载
                imageUrl_local=strCompressPath;
                ossUttil.startUpload("lawyer" + AllUtil.getTime() + ".jpg", strCompressPath);
                // The overlay shown here is hidden again in uploadSuccess or uploadError.
                setLoadingVisiable(true);
            } else if (AllUtil.matchString(strOriginalPath)) {
                imageUrl_local=strOriginalPath;
                ossUttil.startUpload("lawyer" + AllUtil.getTime() + ".jpg", strOriginalPath);
                setLoadingVisiable(true);
            }
        }
    }

    //返回
    @Click
    void btnModelBack() {
        // Leaving edit mode discards edits: pending URLs are cleared and every field is redrawn
        // from member, which uploads never modify.
        if (rlEdit.getVisibility() == View.VISIBLE) {//编辑页面点击返回是展示页面
            imageUrl = null;
            imageZhiZhaoUrl = null;
            setPageData(member);
            setPageView(0);
        } else {//展示页面点击返回是关闭当前页面
            this.finish();
        }
    }

    @Override
    public void getData(Object obj, String flag) {
        if (flag.equals("getinfo")) {
            member = (Member) obj;
            //深拷贝
            Gson gson = new Gson();
            memberUpdate = gson.fromJson(gson.toJson(member), Member.class);

            setPageData(member);
        }
        if (flag.equals("update")) {
                //刷新数据并回到展示页面
                getData(obj,"getinfo");
                setPageView(0);
        }
    }

    //设置页面上的数据
    public void setPageData(Member member) {
        // Each value is written to both the display TextView and the matching EditText, so edit
        // mode always opens with the values last shown. tvCompanyName and etCompanyName are both
        // filled from getName.
        tvName.setText(AllUtil.getSelfValue(member.getName()));
        tvCity.setText(AllUtil.getSelfValue(member.getCity()));
        tvAccount.setText(AllUtil.getSelfValue(member.getTel()));
        tvCompanyName.setText(AllUtil.getSelfValue(member.getName()));
        tvCompanyInfo.setText(AllUtil.getSelfValue(member.getContent()));
        tvMainInfo.setText(AllUtil.getSelfValue(member.getBusi_content()));
        tvNick.setText(AllUtil.getSelfValue(member.getNick_name()));

        etName.setText(AllUtil.getSelfValue(member.getName()));
        etCity.setText(AllUtil.getSelfValue(member.getCity()));
        etCompanyName.setText(AllUtil.getSelfValue(member.getName()));
        etCompanyInfo.setText(AllUtil.getSelfValue(member.getContent()));
        etMainInfo.setText(AllUtil.getSelfValue(member.getBusi_content()));
        etNick.setText(AllUtil.getSelfValue(member.getNick_name()));

        GlideUtil.displayImage(this,member.getPhoto_img(),imgHead);
        GlideUtil.displayImage(this,member.getEnt_certificate_img(),imgZhiZhao);

        // An edit image with no URL shows the logo_add_img placeholder instead of an empty view.
        if (AllUtil.matchString(member.getPhoto_img())){
            GlideUtil.displayImage(this,member.getPhoto_img(),imgEditHead);
        }else {
            imgEditHead.setImageResource(R.mipmap.logo_add_img);
        }

        if (AllUtil.matchString(member.getEnt_certificate_img())){
            GlideUtil.displayImage(this,member.getEnt_certificate_img(),imgEditZhiZhao);
        }else {
            imgEditZhiZhao.setImageResource(R.mipmap.logo_add_img);
        }
        //初始化界面标签(根据选择的律师服务类型展示)
        initLablesView(member.getTaglist());
    }


    @Override
    public void getDataError(Throwable ex, String flag) {
        // A failed load with no profile yet closes the page; once member is set, a failed update
        // leaves the current layout in place.
        if (member == null) {//个人信息未能加载,关闭页面
            finish();
        }
    }

    @Override
    public void uploadSuccess(Object obj, int flag) {
        UploadModel model=(UploadModel)obj;
        // actionFlag values other than 0 and 1 store nothing, but the overlay is still hidden and
        // the success tip still shown.
        if (actionFlag==0){
            imageUrl=model.getUrl();
            // Shows the local file rather than the uploaded URL, so no download is needed to
            // preview it.
            GlideUtil.displayImage(this,imageUrl_local,imgEditHead);
            memberUpdate.setPhoto_img(imageUrl);
        }else if (actionFlag==1){
            imageZhiZhaoUrl=model.getUrl();
            GlideUtil.displayImage(this,imageUrl_local,imgEditZhiZhao);
            memberUpdate.setEnt_certificate_img(imageZhiZhaoUrl);
        }
        setLoadingVisiable(false);
        AllUtil.tip(this,"上传成功");
    }

    @Override
    public void uploadError(Object obj, int flag) {
        setLoadingVisiable(false);
        AllUtil.tip(this,"上传失败");
    }

    /**
     * 进度
     * @param progress 上传进度百分比
     */
    @Override
    public void progress(int progress) {
        // Updates the text on the loading overlay while ossUttil reports progress, e.g. "上传进度40%"
        // for 40.
        tvProgress.setText("上传进度"+progress+"%");
    }

    /**
     * 是否显示加载页面
     * @param isShow 是否显示
     */
    public void setLoadingVisiable(boolean isShow){
        if (isShow){
            rlLoading.setVisibility(View.VISIBLE);
        }else {
            rlLoading.setVisibility(View.GONE);
        }
    }

    /******************************************  界面标签选择回调 ******************************************/
    @Override
    public void selectTypeListener(Object obj, int position, int flag) {

        // Keeps only each CaseTypeModel's title, in the popup's order.
        List<CaseTypeModel> list=(List<CaseTypeModel>)obj;
        lableList=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            lableList.add(list.get(i).getTitle());
        }

        // When AllUtil.matchList rejects the new list, lableList is already replaced but
        // labelsEdit keeps its previous labels.
        if (AllUtil.matchList(lableList)) {
            labelsEdit.removeAllViews();
            labelsEdit.removeAllViewsInLayout();
            labelsEdit.setLabels(lableList);
        }

    }
    //标签点击
    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        // Any label tap reopens the type popup, whatever the position.
        llLawType();
    }
}
