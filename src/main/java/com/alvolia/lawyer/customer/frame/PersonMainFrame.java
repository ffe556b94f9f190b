/*
 * Runs the personal-user home screen: a banner carousel, three quick-entry tiles and a seven-entry
 * service grid. It extends ModelFrame, whose onCreate builds page before the views are bound.
 * Banners cached under "PERSONBANNER" show first, then fresh banners are requested. Api replies
 * reach getData, which tells them apart by object class and request tag.
 */
package com.alvolia.lawyer.customer.frame;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.GuangjiaRenZhengActivity_;
import com.alvolia.lawyer.customer.activity.LegalHousekeeper_;
import com.alvolia.lawyer.customer.adapter.GlideImageLoader;
import com.alvolia.lawyer.customer.adapter.PersonMainGridAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.db.DbConfig;
import com.alvolia.lawyer.customer.model.BannerModel;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.personactivity.DaixieDesc_Activity_;
import com.alvolia.lawyer.customer.personactivity.FreeAskActivty_;
import com.alvolia.lawyer.customer.personactivity.LawsuitFeeCountActivity_;
import com.alvolia.lawyer.customer.personactivity.LitigationInsurationActivty_;
import com.alvolia.lawyer.customer.personactivity.LvShiHanDescActivity_;
import com.alvolia.lawyer.customer.personactivity.PayAskTypeActivty_;
import com.alvolia.lawyer.customer.personactivity.PersonLawyersActivity_;
import com.alvolia.lawyer.customer.personactivity.SelfLawsuitDesActivty_;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.view.MyGridView;
import com.alvolia.mytoast.CustomToast;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.personmainfram_layout)
public class PersonMainFrame extends ModelFrame implements OnBannerListener,AdapterView.OnItemClickListener ,GetDataListener{

    @ViewById
    RelativeLayout rlFreeAsk;
    @ViewById
    RelativeLayout rlFindManager;
    @ViewById
    RelativeLayout rlFindLawyer;
    @ViewById
    MyGridView gridView;
    @Bean
    PersonMainGridAdapter adapter;
    @ViewById
    Banner banner;
    private List<BannerModel> bannerModels;
    /**
     * This key differs from the enterprise screen's, so the two screens cache their own lists
     * separately.
     */
    private final String BANNER="PERSONBANNER";
    @Click
    void rlFreeAsk(){
        FreeAskActivty_.intent(this).start();
    }
    @Click
    void rlFindManager(){
        // The tag is empty; getData handles the LawyerModel reply and opens the housekeeper
        // screen.
        Api.getInstance().getPersonKeep(getActivity(),this,"");
    }
    @Click
    void rlFindLawyer(){
        // The "group" reply opens the lawyer list screen.
        Api.getInstance().getPerSonLawyer(getActivity(),this,"group");
    }
    private List<Integer> mainList;

    private void initMainGridView() {
        // Code 6 is added before 5, so litigation insurance appears before contract download;
        // onItemClick keys on the code, not the position.
        mainList=new ArrayList<>();
        //0  法律援助 1  代写服务 2  律师函 3  自助诉讼 4 律师服务费 5下载协议 6 诉讼险
        mainList.add(0);
        mainList.add(1);
        mainList.add(2);
        mainList.add(3);
        mainList.add(4);
        mainList.add(6);
        mainList.add(5);
        gridView.setAdapter(adapter);
        adapter.upData(mainList);
        gridView.setOnItemClickListener(this);
    }

    @AfterViews
    void init(){
        // page is inherited and already exists, because onCreate runs before the views are
        // created.
        inintDataBaseBanner();
        DisplayMetrics dm=getActivity().getResources().getDisplayMetrics();
        // Same two-thirds height rule as the enterprise screen: 1080 px wide gives 720 px.
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,dm.widthPixels*2/3));
        initMainGridView();
        Api.getInstance().bannerALLs(getActivity(),this,"banner");
    }

    @Override
    public void OnBannerClick(int position) {
        if(bannerModels!=null){
            // Only type 100080000 opens a URL. Other banners act only when href_url is "1", and
            // any other value does nothing.
            if (bannerModels.get(position).getBanner_type() == 100080000){
                Uri uri = Uri.parse(bannerModels.get(position).getHref_url());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }else {
                if (bannerModels.get(position).getHref_url().equals("1")) {
                    if (isLogin()) {
                        goKeeperIdentity(AppContext.getInstance().getMemberUser().getAudit_flag());
                    }
                }
            }
        }
    }
    /**
     * Returns true when a member user is set; otherwise it sends the user to login through the
     * inherited page and returns false.
     */
    public boolean isLogin(){
        if(AppContext.getInstance().getMemberUser()==null){
            page.goLoginActivity();
            return false;
        }
        return true;
    }
    /**
     * Flags 100020001 and 100020000 show toasts; 100020002 and any other value open keeper
     * certification.
     */
    public void goKeeperIdentity(int audit_flag) {
        if(isLogin()) {
            if (audit_flag == 100020001) {
                CustomToast.showRightToast(getContext(), "您已经是律师管家。", 1000);
            } else if (audit_flag == 100020000) {
                CustomToast.showRightToast(getContext(), "您的信息正在审核，请耐心等待。", 1000);
            } else if (audit_flag == 100020002) {//审核类型 100020002驳回
                GuangjiaRenZhengActivity_.intent(this).start();
            } else {
                GuangjiaRenZhengActivity_.intent(this).start();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is mapped to a code through mainList, so the grid order and the switch
        // cases are independent.
        int type=mainList.get(position);
        switch (type){
            case 0:
                //法律援助
                PayAskTypeActivty_.intent(this).start();
                break;
            case 1:
                //代写服务
                DaixieDesc_Activity_.intent(this).start();
                break;
            case 2:
                //律师函
                LvShiHanDescActivity_.intent(this).start();
                break;
            case 3:
                //自助诉讼
                SelfLawsuitDesActivty_.intent(this).start();
                break;
            case 4:
                //律师收费记录
                LawsuitFeeCountActivity_.intent(this).start();
                break;
            case 5:
                // Code 5 is routed through PageUtil, unlike the other entries, which start
                // generated intents directly.
                page.goDownloadContractActivty();
                break;
            case 6:
                //诉讼险
                LitigationInsurationActivty_.intent(this).start();
                break;
        }
    }
    private List<String> list=new ArrayList<>();
    /**
     * Filters bannerModels in place, so click positions match the images shown. Banners whose flag
     * is null or "100090000" are kept: flags [null, "100090000", "100090001"] leave two.
     */
    private void initBanner() {
        list=new ArrayList<>();
        Iterator<BannerModel> it = bannerModels.iterator();
        while(it.hasNext()){
            BannerModel bannerItem = it.next();
            if(bannerItem.getApp_flag()!=null&&!bannerItem.getApp_flag().equals("100090000")){
                it.remove();
            }
        }
        for (int i=0;i<bannerModels.size();i++){
            list.add(bannerModels.get(i).getImg());
        }
        this.banner.setImages(list).setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this).setDelayTime(3000).start();
    }
    private void inintDataBaseBanner() {
        String brans= new DbConfig().getVaule(getActivity(),BANNER);
        // A null or empty cache value leaves the banner untouched.
        if(brans==null||brans.equals("")){

        }else {
            // Gson uses the TypeToken to turn the cached JSON into a List of BannerModel.
            bannerModels= new Gson().fromJson( new DbConfig().getVaule(getActivity(),BANNER), new TypeToken<List<BannerModel>>() {
            }.getType());
            initBanner();
        }
    }

    @Override
    public void getData(Object obj, String type) {
        // Banner replies need a List, the tag "banner" and a bound banner view.
        if(obj!=null&&obj instanceof List&&type.equals("banner")&&banner!=null){
            bannerModels= (List<BannerModel>) obj;
            if(bannerModels!=null&&bannerModels.size()>0){
                initBanner();
            }
            // Because initBanner removed items from this same list, the filtered list is what gets
            // cached.
            new DbConfig().setVaule(getActivity(),BANNER,new Gson().toJson(bannerModels));
        }else if(obj!=null&&obj instanceof LawyerModel){
            //核对数据 跳转我的法律管家页面
            AppContext.getInstance().hashMap.put("layer",obj);
            LegalHousekeeper_.intent(getActivity()).start();
        }else if(obj!=null&&obj instanceof List&&type.equals("group")){
            // The lawyer list screen opens even for an empty list, which is passed under the key
            // "lawyers".
            AppContext.getInstance().hashMap.put("lawyers",obj);
            PersonLawyersActivity_.intent(this).start();
        }
    }

    /**
     * Failures are ignored, so the cached banners and the grid stay as they are.
     */
    @Override
    public void getDataError(Throwable e, String state) {

    }
}
