/*
 * Builds the image-and-text consultation form: a description capped at 300 characters with a live
 * counter, a case-type popup, and a three-column grid of picked images. datalist starts with one
 * entry that acts as the add tile. Tapping position 0 opens SelectImageDialog, its choice goes
 * through the TakePhoto picker, and takeSuccess adds the result to datalist. An item's delete
 * child removes that entry. The pay button only shows a tip, and selectTypeListener does not keep
 * the chosen type.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.AddImageAdapter;
import com.alvolia.lawyer.customer.i.SelectImageListener;
import com.alvolia.lawyer.customer.i.SelectTypeListener;
import com.alvolia.lawyer.customer.model.ImageModel;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.EditNumChange;
import com.alvolia.lawyer.customer.utils.GetWindowSize;
import com.alvolia.lawyer.customer.utils.SelectImageUtil;
import com.alvolia.lawyer.customer.utils.umeng.UmengUtil;
import com.alvolia.lawyer.customer.view.MarqueeText;
import com.alvolia.lawyer.customer.view.PopCaseType;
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

@EActivity(R.layout.page_image_text_ask)
public class ImageTextAskActivity extends TakePhotoActivity implements SelectTypeListener, SelectImageListener, BaseQuickAdapter.OnItemClickListener, EditNumChange.EditChatNumCallBack, BaseQuickAdapter.OnItemChildClickListener {


    @ViewById
    LinearLayout llCaseType;
    @ViewById
    RelativeLayout includeHead;
    @ViewById
    LinearLayout llOk;
    @ViewById
    Button btnModelBack;
    @ViewById
    EditText etTel;
    @ViewById
    LinearLayout llContent;
    @ViewById
    RecyclerView lvMain;
    @ViewById
    TextView tvPayPrice;
    @ViewById
    EditText etContent;
    @ViewById
    TextView tvCount;
    private PopCaseType popView;
    /**
     * The adapter shows this same list, so every change to it is followed by notifyDataSetChanged.
     */
    private List<ImageModel> datalist;
    private SelectImageDialog dialog;
    private GetWindowSize getWindowSize;
    private AddImageAdapter adapter;
    private SelectImageUtil imageUtil;

    @AfterViews
    void init() {
        setPageTitle("图文咨询");
        includeHead.setBackgroundColor(getResources().getColor(R.color.person_maiback));
        getWindowSize = new GetWindowSize(this);
        imageUtil = new SelectImageUtil();
        //图片列表
        initList();
        etContent.addTextChangedListener(new EditNumChange(etContent,this,300));
        chatNum(0,0);
    }
    private void setPageTitle(String str) {
        MarqueeText marqueeText = (MarqueeText) findViewById(R.id.txtHeadline);
        marqueeText.setText(str);
        marqueeText.startMarquee(6);
    }

    private void initList() {
        datalist = new ArrayList<>();
        ImageModel img = null;
        // The loop runs once and adds the single entry that sits at position 0 as the add tile.
        for (int i = 0; i < 1; i++) {
            img = new ImageModel();
            img.setImgUrl("/storage/emulated/0/MagazineUnlock/Balance(magazine)-04-2.3.001-bigpicture_04_7.jpg");
            datalist.add(img);
        }

        int nSizeOffset = getResources().getDimensionPixelOffset(R.dimen.nSize20);
        // The cell width is the window width minus four offsets, split across three columns. For
        // example, a width of 1080 with an offset of 40 gives 920, and 920 / 3 = 306 px per cell
        // after integer division.
        int nSize = getWindowSize.getWindowWidth() - nSizeOffset * 4;

        adapter = new AddImageAdapter(R.layout.item_add_image, datalist);
        adapter.setWidth(nSize / 3);
        lvMain.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        lvMain.setAdapter(adapter);
    }

    @Override
    public void chatNum(int num, int id) {
        // The typed count is shown in black and the limit in gray, so 12 characters reads 12/300.
        String Text = "<font color='#000000'>" + num + "/</font><font color='#999999'>" + 300 + "</font>";
        if (Build.VERSION.SDK_INT >= 24) {
            tvCount.setText(Html.fromHtml(Text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvCount.setText(Html.fromHtml(Text));
        }
    }

    @Override
    public void selectTypeListener(Object object, int position, int id) {

    }

    @Click
    void btnModelBack() {
        finish();
    }

    @Click
    void llOk() {
        AllUtil.tip(this,"支付");
    }
    @Click
    void llCaseType() {
        if (!AllUtil.isObjectNotNull(popView)) {
            popView = new PopCaseType(this, this, this);
        }
        popView.showAtLocation(llContent, Gravity.CENTER, 0, 0);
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

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete child reacts. It removes the entry at the tapped position and redraws
        // the grid.
        if (view.getId() == R.id.imgDelete) {
            AllUtil.tip(this, "delete this image");
            datalist.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only position 0 responds to a tap, and taps on picked images are ignored.
        if (position == 0) {        //添加
            if (!AllUtil.isObjectNotNull(dialog)) {
                dialog = new SelectImageDialog(this, this);
            }
            // The count includes the add tile, so a size below 6 allows at most five picked
            // images. At size 6, meaning the tile plus five images, only the tip is shown.
            if (datalist.size() < 6) {
                dialog.show();
            } else {
                AllUtil.tip(this, "最多只能添加5张");
            }
        }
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
        // Only the first returned image is used, with the compressed path preferred over the
        // original. The size limit is checked again here before appending. If both paths are
        // empty, nothing is added.
        super.takeSuccess(result);
        List<TImage> list = result.getImages();
        if (AllUtil.matchList(list)) {
            TImage img = list.get(0);
            String strComImage = img.getCompressPath();
            String strOrginalImage = img.getOriginalPath();
            ImageModel model;
            AllUtil.printMsg("压缩图片地址==" + strComImage + "===原始图片地址==" + strOrginalImage);
            if (AllUtil.matchString(strComImage)) {
                if (datalist.size() < 6) {
                    model = new ImageModel();
                    model.setImgUrl(strComImage);
                    datalist.add(model);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (AllUtil.matchString(strOrginalImage)) {
                    if (datalist.size() < 6) {
                        model = new ImageModel();
                        model.setImgUrl(strOrginalImage);
                        datalist.add(model);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
