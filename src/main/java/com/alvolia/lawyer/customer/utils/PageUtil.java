/*
 * Wraps screen navigation for the app: the go methods build an intent for one target activity from
 * the Context given at construction, attach any extras the caller passes, and start it. A caller
 * creates one PageUtil per Context and calls the methods directly. The methods share no state
 * besides that Context, so they can be called in any order. Share data is turned into a JSON
 * string before it is passed on, and a null share model opens nothing.
 */
package com.alvolia.lawyer.customer.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.alvolia.lawyer.customer.activity.CaseProgressActivity_;
import com.alvolia.lawyer.customer.activity.CompanyIdentityActivty_;
import com.alvolia.lawyer.customer.activity.LoginActivity_;
import com.alvolia.lawyer.customer.activity.PictureDetaiActivity_;
import com.alvolia.lawyer.customer.activity.ShareActivity_;
import com.alvolia.lawyer.customer.model.ShareModel;
import com.alvolia.lawyer.customer.personactivity.CaseDeputeEditActivty_;
import com.alvolia.lawyer.customer.personactivity.DownloadContractActivty_;
import com.alvolia.lawyer.customer.personactivity.DownloadContractDetailActivty_;
import com.alvolia.lawyer.customer.personactivity.FreeAskActivty_;
import com.alvolia.lawyer.customer.personactivity.FreeAskDetailActivty_;
import com.alvolia.lawyer.customer.personactivity.FreeAskEditMsgActivty_;
import com.alvolia.lawyer.customer.personactivity.ImageTextAskActivity_;
import com.alvolia.lawyer.customer.personactivity.LawyerLetterActivty_;
import com.alvolia.lawyer.customer.personactivity.LitigationInsurationActivty_;
import com.alvolia.lawyer.customer.personactivity.PersonalIdentityActivty_;
import com.alvolia.lawyer.customer.personactivity.SelfLawsuitActivty_;

public class PageUtil {
    /**
     * The Context that every start goes through; it is assigned in the constructor.
     */
    Context mcontext;

    public PageUtil(Context context) {
        this.mcontext = context;
    }

    /***
     * 测试接口
     *
     */
    public void goTestActivty() {

    }

    /***
     * 登陆页面
     *
     */
    public void goLoginActivity() {
        LoginActivity_.intent(mcontext).start();
    }

    /***
     * 登陆页面
     *
     */
    public void goLoginActivity(int request) {
        // Passes request as the request code, so the caller can match the returned login result;
        // the no-argument overload expects no result.
        LoginActivity_.intent(mcontext).startForResult(request);
    }

    /***
     * 免费提问
     *
     */
    public void goFreeAskActivty(){
        FreeAskActivty_.intent(mcontext).start();
    }

    /***
     * 免费提问详情
     *
     */
    public void goFreeAskDetailActivty() {
        FreeAskDetailActivty_.intent(mcontext).start();
    }

    /***
     * 编辑（选择）
     *
     */
    public void goFreeAskEditMsgActivty(){
        FreeAskEditMsgActivty_.intent(mcontext).start();
    }

    /**
     * 案件委托编辑页面
     */
    public void goCaseDeputeEditActivty() {
        CaseDeputeEditActivty_.intent(mcontext).start();
    }

    /**
     * 律师函
     */
    public void goLawyerLetterActivty() {
        LawyerLetterActivty_.intent(mcontext).start();
    }

    /**
     * 合同下载
     */
    public void goDownloadContractActivty() {
        DownloadContractActivty_.intent(mcontext).start();
    }

    /**
     * 合同下载详情
     * @param title
     */
    public void goDownloadContractDetailActivty(String title) {
        // The title is attached to the intent as an extra for the detail screen.
        DownloadContractDetailActivty_.intent(mcontext).title(title).start();
    }

    /***
     * ImageTextAskActivity
     *
     */
    public void goImageTextAskActivity(){
        ImageTextAskActivity_.intent(mcontext).start();
    }

    /***
     * LitigationInsurationActivty
     *
     */
    public void goLitigationInsurationActivty(){
        LitigationInsurationActivty_.intent(mcontext).start();
    }

    /***
     * SelfLawsuitActivty
     *
     */
    public void goSelfLawsuitActivty(){
        SelfLawsuitActivty_.intent(mcontext).start();
    }

    /***
     * 个人认证页面身份认证
     */
    public void goPersonalIdentityActivty(){
        PersonalIdentityActivty_.intent(mcontext).start();
    }

    /***
     * 企业认证
     */
    public void goCompanyIdentityActivty(){
        CompanyIdentityActivty_.intent(mcontext).start();
    }

    /***
     * 查看大图
     */
    public void goPictureDetaiActivity(String pic){
        // pic is passed unchanged as the picUrl extra, so the screen receives whatever string the
        // caller gives.
        PictureDetaiActivity_.intent(mcontext).picUrl(pic).start();
    }

    /***
     * 分享
     */
    public void goShareActivity(ShareModel data) {
        // A null model opens nothing: the caller gets no share screen and no error.
        if (AllUtil.isObjectNotNull(data)) {
            // The model is serialized with Gson so it travels as one string extra, and the
            // receiving screen has to parse it back into a ShareModel.
            ShareActivity_.intent(mcontext).data(new Gson().toJson(data)).start();
        }

    }

    /***
     * 案件进度
     */
    public void goCaseProgressActivity(int caseId){
        // caseId is carried as an int extra that names the case whose progress is opened.
        CaseProgressActivity_.intent(mcontext).caseId(caseId).start();
    }
}
