/*
 * Company verification screen: the user enters a company name and main business, picks a licence
 * photo from album or camera, and chooses legal service types in a popup. The photo is uploaded
 * through OssUttil, whose callbacks store the remote URL and toggle a loading overlay. The popup's
 * callback replaces the selected types and rebuilds the label row. tvOk validates all four inputs,
 * joins the type titles and sends everything through the Api tagged "data". On success getData
 * updates and saves the cached member's audit flag, then shows a dialog that closes the screen.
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
import android.widget.Toast;

import com.donkingliang.labels.LabelsView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.db.DBMember;
import com.alvolia.lawyer.customer.i.SelectImageListener;
import com.alvolia.lawyer.customer.i.SelectTypeListener;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.model.UploadModel;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.until.StringHtmlUntil;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.GetWindowSize;
import com.alvolia.lawyer.customer.utils.PageUtil;
import com.alvolia.lawyer.customer.utils.SelectImageUtil;
import com.alvolia.lawyer.customer.utils.SoftKey;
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

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_company_identity)
public class CompanyIdentityActivty extends TakePhotoActivity implements LabelsView.OnLabelClickListener, UploadImageListener, SelectImageListener, GetDataListener, SelectTypeListener {
    @ViewById
    RelativeLayout includeHead;
    @ViewById
    Button btnModelBack;
    private PageUtil page;

    @ViewById
    ImageView imgfangan;
    @ViewById
    TextView tvLookBigImage;
    @ViewById
    LabelsView labels;
    @ViewById
    EditText etName;
    @ViewById
    EditText etMainInfo;
    @ViewById
    RelativeLayout rlAddHead;
    @ViewById
    ImageView imgIdentity;
    @ViewById
    TextView tvOk;
    /**
     * Selected legal service types: starts empty, is replaced wholesale by selectTypeListener, and
     * is read by tvOk for submission.
     */
    private List<CaseTypeModel> lableList;

    /**
     * Created lazily on the first tap of imgIdentity and reused afterwards.
     */
    private SelectImageDialog dialog;
    private SelectImageUtil imageUtil;
    private OssUttil ossUttil;
    /**
     * Remote URL from the last successful upload; it stays null until uploadSuccess sets it, and
     * tvOk checks this field for the licence image.
     */
    private String imageUrl;
    @ViewById
    ProgressBar bar;
    @ViewById
    LinearLayout llContent;
    @ViewById
    LinearLayout llLawType;
    @ViewById
    TextView tvProgress;
    @ViewById
    RelativeLayout rlLoading;
    /**
     * Created lazily on first use and reused, so later openings keep the same popup instance.
     */
    private PopSelectServiceLawType popView;
    /**
     * Screen width cached in init; setImageParmas reads it, so it must be set before those calls
     * or every height comes out as zero.
     */
    private int sWidth;
    /**
     * Local path of the file being uploaded, shown in imgIdentity once the upload succeeds.
     */
    private String imageUrl_local;
    @ViewById
    ImageView imgDemo;


    @AfterViews
    void init() {
        setPageTitle("企业认证");
        imageUtil = new SelectImageUtil();
        includeHead.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        ossUttil = new OssUttil(this, this);
        page = new PageUtil(this);
        initLablesView();
        GetWindowSize getWindowSize = new GetWindowSize(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgfangan.getLayoutParams();
        params.width = getWindowSize.getWindowWidth();
        // Height follows a 1055:239 ratio in integer math, multiplying before dividing to keep
        // precision; for example, width 1080 gives 1080*239/1055 = 244.
        params.height = params.width * 239 / 1055;
        sWidth = getWindowSize.getWindowWidth();
        // Each sample image is stretched to full width, with its own pixel size passed as width,
        // height.
        setImageParmas((ImageView) findViewById(R.id.a1), 1741, 1002);
        setImageParmas((ImageView) findViewById(R.id.a2), 1738, 1003);
        setImageParmas((ImageView) findViewById(R.id.a3), 1741, 1008);
        setImageParmas((ImageView) findViewById(R.id.a4), 1738, 742);
        setImageParmas((ImageView) findViewById(R.id.a5), 1738, 961);
        setImageParmas((ImageView) findViewById(R.id.a6), 1737, 673);
    }

    public void setImageParmas(ImageView image, int width, int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
        params.width = sWidth;
        // For example, sWidth 1080 with 1741x1002 gives 1080*1002/1741 = 621 after integer
        // division.
        params.height = sWidth * height / width;
        image.setLayoutParams(params);
    }

    public void initLablesView() {
        lableList = new ArrayList<CaseTypeModel>();
        labels.setOnLabelClickListener(this);
        // The list is empty here, so no labels appear until the picker returns a selection.
        labels.setLabels(lableList, new LabelsView.LabelTextProvider<CaseTypeModel>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, CaseTypeModel data) {
                return data.getTitle();
            }
        });
    }

    private void setPageTitle(String title) {
        MarqueeText marqueeText = (MarqueeText) findViewById(R.id.txtHeadline);
        marqueeText.setText(title);
        marqueeText.startMarquee(6);
    }

    @Click
    void llLawType() {
        // Hides the keyboard from the name field before the popup covers the form.
        SoftKey.closeSoft(etName, this);
        if (!AllUtil.isObjectNotNull(popView)) {
            popView = new PopSelectServiceLawType(this, CompanyIdentityActivty.this, this);
        }
        // Repeated taps do not show the popup a second time while it is open.
        if (!popView.isShowing()) {
            popView.showAtLocation(llContent, Gravity.CENTER, 0, 0);
        }
    }

    @Click
    void imgDemo() {
        tvLookBigImage();
    }

    @Click
    void imgIdentity() {
        if (!AllUtil.isObjectNotNull(dialog)) {
            // The dialog is given this activity, which implements selectPic and takePic for the
            // two image sources.
            dialog = new SelectImageDialog(CompanyIdentityActivty.this, CompanyIdentityActivty.this);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Click
    void tvLookBigImage() {
    }

    @Click
    void tvOk() {
        // Checks run in this order and stop at the first failure, each showing one prompt; a true
        // result from matchTextView is treated as a missing entry.
        if (AllUtil.matchTextView(etName)) {
            CustomToast.showRightToast(this, "请输入企业名称", Toast.LENGTH_SHORT);
        } else if (AllUtil.matchTextView(etMainInfo)) {
            CustomToast.showRightToast(this, "请输入主营信息", Toast.LENGTH_SHORT);
        } else if (!AllUtil.matchString(imageUrl)) {
            CustomToast.showRightToast(this, "请上传营业执照图片", Toast.LENGTH_SHORT);
        } else if (!AllUtil.matchList(lableList)) {
            AllUtil.tip(this, "请选择需要服务法律类型");
        } else {
            StringBuffer sb = new StringBuffer();
            // Joins the titles with commas and no trailing separator: titles A, B, C become
            // "A,B,C", and a single title is sent alone.
            for (int i = 0; i < lableList.size(); i++) {
                sb.append(lableList.get(i).getTitle());
                if (lableList.size() - 1 > i) {
                    sb.append(",");
                }
            }
            // The reply comes back to getData or getDataError with the tag "data".
            Api.getInstance().companyIdentity(this, AllUtil.getText(etName), AllUtil.getText(etMainInfo), sb.toString(), imageUrl, this, "data");
        }
    }

    @Click
    void rlAddHead() {
    }

    @Click
    void rlLoading() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause for Umeng session tracking.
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
        super.takeSuccess(result);
        // Only the first returned image is used.
        List<TImage> list = result.getImages();
        if (AllUtil.matchList(list)) {
            TImage model = list.get(0);
            String strCompressPath = model.getCompressPath();
            String strOriginalPath = model.getOriginalPath();
            AllUtil.printMsg("压缩图片地址==" + strCompressPath + "===原始图片地址==" + strOriginalPath);
            // Prefers the compressed file and falls back to the original; if both paths fail the
            // check, nothing is uploaded and the overlay stays hidden.
            if (AllUtil.matchString(strCompressPath)) {
                imageUrl_local = strCompressPath;
                ossUttil.startUpload("company" + AllUtil.getTime() + ".jpg", strCompressPath);
                // The overlay stays up until uploadSuccess or uploadError hides it.
                setLoadingVisiable(true);

            } else if (AllUtil.matchString(strOriginalPath)) {
                imageUrl_local = strOriginalPath;
                ossUttil.startUpload("company" + AllUtil.getTime() + ".jpg", strOriginalPath);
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
        UploadModel model = (UploadModel) obj;
        // Stores the remote URL that tvOk submits, while the preview shows the local file instead.
        imageUrl = model.getUrl();
        GlideUtil.displayImage(this, imageUrl_local, imgIdentity);
        setLoadingVisiable(false);
        CustomToast.showRightToast(this, "上传成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void uploadError(Object obj, int flag) {
        // imageUrl keeps its value, so an earlier successful upload still counts for submission.
        setLoadingVisiable(false);
        CustomToast.showRightToast(this, "上传失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void progress(int progress) {
        // Rewrites the overlay text on each progress callback.
        tvProgress.setText("上传进度" + progress + "%");
    }

    public void setLoadingVisiable(boolean visiable) {
        if (visiable) {
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData(Object data, String type) {
        // Only the "data" tag sent by tvOk is handled.
        if (type.equals("data")) {
            Member member = AppContext.getInstance().getMemberUser();
            // The cached member object is changed in memory first, then persisted through
            // DBMember.
            member.setAudit_flag(100020000);
            DBMember dbmember = new DBMember(this);
            dbmember.update(member);
            StringHtmlUntil stringHtmlUntil = new StringHtmlUntil();
            // The message is a blue "5" followed by gray text; pressing the dialog button closes
            // this screen.
            String days = stringHtmlUntil.formatStringBlue("5");
            String replyText = stringHtmlUntil.formatStringGray("个工作日会给您回复");
            String content = days + replyText;
            new SingDialog(
                    CompanyIdentityActivty.this,
                    new SingDialog.SingerDilog() {
                        @Override
                        public void onOk() {
                            finish();
                        }
                    }, content, "知道了", -23502).show();

        }

    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        // Failures are only logged, and the user sees no message.
        print(strMsg);
    }

    @Override
    public void selectTypeListener(Object obj, int position, int flag) {
        // The field is reassigned before the check, so tvOk submits the latest selection even when
        // the label views are not rebuilt.
        lableList = (List<CaseTypeModel>) obj;
        if (AllUtil.matchList(lableList)) {
            // Old label views are cleared before the new list is set.
            labels.removeAllViews();
            labels.removeAllViewsInLayout();
            labels.setLabels(lableList, new LabelsView.LabelTextProvider<CaseTypeModel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, CaseTypeModel data) {
                    return data.getTitle();
                }
            });
        }

    }

    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        // Tapping any shown label reopens the type picker.
        llLawType();
    }
}
