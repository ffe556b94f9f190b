/*
 * Shows the self-service lawsuit menu. init sets the title, fills the banner with one remote image
 * and builds a list of three titled ActionModel rows. The activity listens both to banner clicks
 * and to list item clicks, and tapping any row opens SelfServiceActivity_.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolia.brvahlib.view.MyRecycleview;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.ActionAdapter;
import com.alvolia.lawyer.customer.adapter.GlideImageLoader;
import com.alvolia.lawyer.customer.model.ActionModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 自助打官司界面
 */
@EActivity(R.layout.page_self_lawsuit)
public class SelfLawsuitActivty extends PersonModelActivity implements OnBannerListener,
        BaseQuickAdapter.OnItemClickListener {
    @ViewById
    Banner banner;
    private List<String> bannerList;

    @ViewById
    MyRecycleview lvMain;
    private List<ActionModel> datalist;
    private ActionAdapter adapter;

    /**
     * Runs after the view fields are injected, so banner and lvMain are non-null here.
     */
    @AfterViews
    void init() {
        setTitle("自助打官司");
        initBanner();
        initList();
    }

    /**
     * 初始化列表信息
     */
    private void initList() {
        // Rows appear in insertion order, and only their titles are set.
        datalist = new ArrayList<>();
        ActionModel model = new ActionModel();
        model.setTitle("离婚");
        ActionModel labour = new ActionModel();
        labour.setTitle("劳动");
        ActionModel placeholder = new ActionModel();
        placeholder.setTitle("某占位");
        datalist.add(model);
        datalist.add(labour);
        datalist.add(placeholder);

        // LinearLayoutManager with no orientation argument lays the rows out vertically.
        lvMain.setLayoutManager(new LinearLayoutManager(this.context));

        adapter = new ActionAdapter(R.layout.item_action2, datalist);
        lvMain.setAdapter(adapter);

        // The activity itself handles row taps; see onItemClick.
        adapter.setOnItemClickListener(this);
    }


    /**
     * 初始化轮换图
     */
    private void initBanner() {
        bannerList = new ArrayList<>();

        bannerList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1522160609180&di=8d03b28b8779d64edc70c4a9adc6b970&imgtype=0&src=http%3A%2F%2Fp.64365.com%2Fupload%2F201607%2F31%2F1112178800726.jpg");
        // Banner height is width × 3 / 8, e.g. 1080 px wide gives 3240 / 8 = 405 px. Multiplying
        // before dividing keeps 3/8 from truncating to 0 in integer math.
        int scaleW = 3;
        int scaleH = 8;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //设置轮换间隔时间
        banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).setOnBannerListener(this)
                .setDelayTime(3000)
                .start();
        // The banner spans the full parent width, and its height is fixed from the screen width
        // computed above.
        LinearLayout.LayoutParams wparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dm.widthPixels * scaleW / scaleH);
        banner.setLayoutParams(wparam);
    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Click
    void llOk() {

    }


    /**
     * Every row opens the same screen; position and view are not read.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        SelfServiceActivity_.intent(this).start();
    }
}
