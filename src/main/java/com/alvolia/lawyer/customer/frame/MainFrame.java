/*
 * Runs the enterprise home screen: a banner carousel, a fixed six-entry service grid and a grid of
 * star lawyers, with each tap routed to another activity. After the views are bound, banners
 * cached in DbConfig under "BANNER" are shown first, and then fresh banners and star lawyers are
 * requested through Api. Every reply arrives in getData, which branches on the result object's
 * class and on the tag passed with the request: "banner", "starlawyer", "group", or empty for the
 * law keeper lookup. Login state comes from AppContext's member user, and selected objects reach
 * the next activity through AppContext's shared hashMap.
 */
package com.alvolia.lawyer.customer.frame;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.activity.CompanyIdentityActivty_;
import com.alvolia.lawyer.customer.activity.CreditinquiryActivity_;
import com.alvolia.lawyer.customer.activity.GuangjiaRenZhengActivity_;
import com.alvolia.lawyer.customer.activity.LegalHousekeeper_;
import com.alvolia.lawyer.customer.activity.LoginActivity_;
import com.alvolia.lawyer.customer.activity.QYGiftActivity_;
import com.alvolia.lawyer.customer.activity.QYLoan_;
import com.alvolia.lawyer.customer.activity.QYPersonalizedActivity_;
import com.alvolia.lawyer.customer.activity.QiyeBrandPanningActivity_;
import com.alvolia.lawyer.customer.activity.QiyeLayerDetaiActivity_;
import com.alvolia.lawyer.customer.activity.TaxAvoidaneActivity_;
import com.alvolia.lawyer.customer.adapter.GlideImageLoader;
import com.alvolia.lawyer.customer.adapter.QiyeMainGridViewAdapter;
import com.alvolia.lawyer.customer.adapter.StarLawyerAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.db.DbConfig;
import com.alvolia.lawyer.customer.model.BannerModel;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.lawyer.customer.utils.PageUtil;
import com.alvolia.lawyer.customer.view.MyGridView;
import com.alvolia.mytoast.CustomToast;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.main_layout)
public class MainFrame extends Fragment implements OnBannerListener,AdapterView.OnItemClickListener,GetDataListener {
    @ViewById
    Banner banner;
    @ViewById
    MyGridView gridView;
    @Bean
    QiyeMainGridViewAdapter adapter;
    private List<BannerModel> bannerModels;
    @ViewById
    MyGridView gvLawyer;
    @Bean
    StarLawyerAdapter lawyerAdapter;
    private List<LawyerModel> lawyerList;
    private List<Integer> mainList;

    private final String BANNER="BANNER";
    @ViewById
    LinearLayout layoutQiYeService;
    private PageUtil page;

    @AfterViews
     void init(){
        // page must exist before any isLogin call, because isLogin uses it to open the login
        // screen.
        page=new PageUtil(getContext());
        // Cached banners are shown before the network request is sent, so the carousel has content
        // while the reply is pending.
        inintDataBaseBanner();
        DisplayMetrics dm=getActivity().getResources().getDisplayMetrics();
        // The banner is two-thirds as tall as the screen is wide, using integer math: 1080 px wide
        // gives 720 px; 1000 px gives 666.
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,dm.widthPixels*2/3));
        initStarLawyer();
        initGridView();
        // The reply comes back through getData with the tag "banner".
        Api.getInstance().bannerALLs(getActivity(),this,"banner");
    }

    /**
     * Holds the image URLs passed to the banner view; initBanner replaces it each time it runs.
     */
    private List<String> list=new ArrayList<>();
    private void initGridView() {
        // Entries are type codes matched by onItemClick's switch, so the order here only sets grid
        // positions.
        mainList=new ArrayList<>();
        mainList.add(0);
        mainList.add(1);
        mainList.add(2);
        mainList.add(3);
        mainList.add(4);
        mainList.add(5);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        adapter.upData(mainList);
        layoutQiYeService.setVisibility(View.VISIBLE);
    }

    private void initStarLawyer() {
        lawyerList=new ArrayList<>();
        gvLawyer.setAdapter(lawyerAdapter);
        gvLawyer.setVerticalSpacing(2);
        // The reply arrives in getData tagged "starlawyer", and that branch replaces lawyerList.
        Api.getInstance().getStarLawyer(getContext(),this,"starlawyer");
    }
    @ItemClick
    void gvLawyer(int position){
        // The tapped lawyer reaches the detail screen through the shared map under the key
        // "laywer", spelled as it stands.
        AppContext.getInstance().hashMap.put("laywer",lawyerList.get(position));
        QiyeLayerDetaiActivity_.intent(getContext()).start();
    }
    @Override
    public void OnBannerClick(int position) {
        if(bannerModels!=null){
            // Banner type 100080000 opens href_url with ACTION_VIEW. For any other type, href_url
            // works as a switch: "1" leads to keeper certification and any other value to company
            // certification, both only for a logged-in user.
            if (bannerModels.get(position).getBanner_type() == 100080000){
                Uri uri = Uri.parse(bannerModels.get(position).getHref_url());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }else {
                if (isLogin()) {
                    if (bannerModels.get(position).getHref_url().equals("1")) {
                        goKeeperIdentity(AppContext.getInstance().getMemberUser().getAudit_flag());
                    } else {
                        goCompanyIdentity(AppContext.getInstance().getMemberUser().getAudit_flag());
                    }
                }
            }
        }
    }
    @Click
    void layoutHouse(){
        if(AppContext.getInstance().getMemberUser()==null){
            LoginActivity_.intent(this).start();
        }else {
            // Only users whose type equals Config.ENTERPRISEt_Users go on; others get an error
            // toast and are sent to company identification.
            if( AppContext.getInstance().getMemberUser().getUser_type()!= Config.ENTERPRISEt_Users){
                CustomToast.showErrorToast(getActivity(),"您不是企业用户请认证为企业用户",0);
                CompanyIdentityActivty_.intent(this).start();
                return;
            }
            // The tag is empty; getData recognises this reply because it is a LawyerModel, not by
            // its tag.
            Api.getInstance().getMyLawKeeper(getActivity(), this, "");
        }
    }
    /**
     * Returns true when a member user is set; otherwise it opens the login screen itself and
     * returns false, so callers only need to stop.
     */
    public boolean isLogin(){
        if(AppContext.getInstance().getMemberUser()==null){
            page.goLoginActivity();
            return false;
        }
        return true;
    }
    @Click
    void layoutGuwen(){
        if(AppContext.getInstance().getMemberUser()==null){
            LoginActivity_.intent(getActivity()).start();
        }else {
            if(AppContext.getInstance().getMemberUser().getUser_type()!=Config.ENTERPRISEt_Users){
                CustomToast.showErrorToast(getActivity(),"您不是企业用户请认证为企业用户",0);
                CompanyIdentityActivty_.intent(this).start();
                return;
            }
            // The "group" reply opens a group conversation in getData.
            Api.getInstance().getCompanyLawAdviser(getActivity(),this,"group");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is mapped through mainList to a type code, so reordering mainList moves
        // entries without changing this switch.
        int type=mainList.get(position);
        switch (type){
            case 0:
                //税务规划
                TaxAvoidaneActivity_.intent(this).start();
                break;
            case 1:
                //我要贷款
                QYLoan_.intent(this).start();
                break;
            case 2:
                //征信查询
                CreditinquiryActivity_.intent(this).start();
                break;
            case 3:
                //品牌礼品
                QYGiftActivity_.intent(this).start();
                break;
            case 4:
                //定制服务
                QYPersonalizedActivity_.intent(this).start();
                break;
            case 5:
                QiyeBrandPanningActivity_.intent(this).start();
        }
    }
    /**
     * Filters bannerModels in place, then collects its image URLs and starts the carousel with the
     * Glide loader and a 3000 ms delay. Because items are removed from the same list,
     * OnBannerClick's positions line up with the images shown.
     */
    private void initBanner() {
        list=new ArrayList<>();
        if(bannerModels!=null) {
            Iterator<BannerModel> it = bannerModels.iterator();
            while (it.hasNext()) {
                BannerModel bannerItem = it.next();
                // Keeps only flag "100090001"; null flags are removed. For example, flags
                // ["100090001", null, "100090000"] leave one banner.
                if (bannerItem.getApp_flag()==null||!bannerItem.getApp_flag().equals("100090001")) {
                    it.remove();
                }
            }
            for (int i = 0; i < bannerModels.size(); i++) {
                list.add(bannerModels.get(i).getImg());
            }
            this.banner.setImages(list).setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(this).setDelayTime(3000).start();
        }
    }
    private void inintDataBaseBanner() {
        // A null or empty value means nothing is cached, and the banner is left untouched.
        String brans= new DbConfig().getVaule(getActivity(),BANNER);
        if(brans==null||brans.equals("")){

        }else {
            // The TypeToken supplies the generic List<BannerModel> type that Gson needs to build
            // BannerModel elements.
            bannerModels= new Gson().fromJson( new DbConfig().getVaule(getActivity(),BANNER), new TypeToken<List<BannerModel>>() {
            }.getType());
            initBanner();
        }
    }




    @Override
    public void getData(Object obj, String type) {
        // Banner replies need a List, the tag "banner" and a bound banner view.
        if(obj!=null&&obj instanceof List&&type!=null&&type.equals("banner")&&banner!=null){
            bannerModels= (List<BannerModel>) obj;
            if(bannerModels!=null&&bannerModels.size()>0){
                initBanner();
            }
            // The list is cached after initBanner's in-place filtering, and it is written even
            // when empty; "[]" later parses to an empty list.
            new DbConfig().setVaule(getActivity(),BANNER,new Gson().toJson(bannerModels));
        }else if(obj!=null&&obj instanceof LawyerModel){
            //核对数据 跳转我的法律管家页面
            AppContext.getInstance().hashMap.put("layer",obj);
            // This branch receives the getMyLawKeeper result; the model is handed over under the
            // key "layer".
            LegalHousekeeper_.intent(getActivity()).start();
        }else if(obj!=null&&obj instanceof List&&type.equals("group")){
            List<LawyerModel>  list= (List<LawyerModel>) obj;
            // An empty list opens nothing. Otherwise the conversation id is the member's phone
            // number.
            if(list.size()!=0){
                AppContext.getInstance().hashMap.put("group",obj);
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.GROUP,AppContext.getInstance().getMemberUser().getTel(),"法律顾问团");
            }
        }else if(type.equals("starlawyer")){
            // This is the last branch; it is reached for "starlawyer" replies, and the new list
            // backs gvLawyer's positions.
            lawyerList= (List<LawyerModel>) obj;
            lawyerAdapter.upData(lawyerList);
        }
    }

    /**
     * Failures are ignored, so whatever banner and lawyer state exists stays as it is.
     */
    @Override
    public void getDataError(Throwable e, String state) {

    }
    /**
     * Flags 100020001 and 100020000 only show toasts. 100020002 and any other value open company
     * identification. Nothing happens when logged out, because isLogin redirects to login.
     */
    public void goCompanyIdentity(int audit_flag) {
        if(isLogin()) {
            if (audit_flag == 100020001) {
                CustomToast.showRightToast(getContext(), "您已经是企业用户。", 1000);
            } else if (audit_flag == 100020000) {
                CustomToast.showRightToast(getContext(), "您的信息正在审核，请耐心等待。", 1000);
            } else if (audit_flag == 100020002) {//审核类型 100020002驳回
                page.goCompanyIdentityActivty();
            } else {
                page.goCompanyIdentityActivty();
            }
        }
    }
    /**
     * Same flag mapping as goCompanyIdentity, but the fallthrough cases open keeper certification
     * instead.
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
}
