/*
 * Shows the case entrustment page. A banner cycles through four fixed remote images every three
 * seconds, loaded with a Glide-based loader, and a confirm view opens the free-consultation
 * message editor. Tapping a banner image only shows its index as a tip.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.GlideImageLoader;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_case_depute_edit)
public class CaseDeputeEditActivty extends PersonModelActivity implements OnBannerListener {

    @ViewById
    LinearLayout llOk;
    @ViewById
    Banner banner;
    @ViewById
    EditText etTitle, etDes, etContent;

    private List<String> bannerList;

    @Click
    void llOk() {
        page.goFreeAskEditMsgActivty();
    }

    @AfterViews
    void init() {
        setTitle("案件委托");
        initBanner();
    }

    /**
     * start() comes last in the chain, so it runs with the images, loader, click listener and 3000
     * ms delay already applied.
     */
    private void initBanner() {
        bannerList = new ArrayList<>();
        bannerList.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic1xjab4j30ci08cjrv.jpg");
        bannerList.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        bannerList.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2b16zuj30ci08cwf4.jpg");
        bannerList.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2e7vsaj30ci08cglz.jpg");
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        banner.setImages(bannerList)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .setDelayTime(3000)
                .start();
        // The height is 3/8 of the screen width, which keeps an 8:3 frame. A 1080-pixel-wide
        // screen gives 1080 * 3 / 8 = 405 pixels, and integer division drops any fraction.
        banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dm.widthPixels * 3 / 8));
    }

    @Override
    public void OnBannerClick(int position) {
        tip(position + "");
    }
}
