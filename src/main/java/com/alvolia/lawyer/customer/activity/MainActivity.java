/*
 * Main screen with four swipeable pages tied to a bottom RadioGroup, plus an unread-message badge,
 * a share button and an unpaid-fee prompt. Checking a radio button moves the ViewPager, and
 * selecting a page checks the matching button and sets the title, so either input keeps the two in
 * step. The badge count comes from RongIMClient and is refreshed in init, on each resume and on
 * each MessageEvent; the EventBus registration is made in init and removed in onDestroy. For
 * enterprise users, init requests service_money. A GuWenFeiModel result opens a dialog whose right
 * button opens the fee details screen through the shared AppContext map.
 */
package com.alvolia.lawyer.customer.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.eventbus.MessageEvent;
import com.alvolia.lawyer.customer.frame.CaseProgress_;
import com.alvolia.lawyer.customer.frame.MainFrame_;
import com.alvolia.lawyer.customer.frame.QiYeMineFrame_;
import com.alvolia.lawyer.customer.model.GuWenFeiModel;
import com.alvolia.lawyer.customer.model.ShareModel;
import com.alvolia.lawyer.customer.modelactivity.ModelFrameActivity;
import com.alvolia.lawyer.customer.personactivity.PersonMainActivity_;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.single.Config;
import com.alvolia.lawyer.customer.until.StringHtmlUntil;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.DoubleAdd;
import com.alvolia.lawyer.customer.utils.rongyun.ConversationListFrame;
import com.alvolia.mydilog.TwoButtonDialog;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

@EActivity(R.layout.main)
public class MainActivity extends ModelFrameActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, TwoButtonDialog.BaseListener, GetDataListener {
    /**
     * The order of this list fixes page indexes 0–3, which onPageSelected and onCheckedChanged
     * hard-code.
     */
    private List<Fragment> mFragment=new ArrayList<>();

    @ViewById
    ViewPager viewPager;
    @ViewById
    RadioGroup mHomeRadioGroup;

    @ViewById
    RadioButton mHomeHomeRb,mHomeMessage,mHomeCase,mHomeMine,mPerson;
    @ViewById
    Button btnModelBack;
    @ViewById
    Button btn_msg;
    @ViewById
    Button btnShare;
    /**
     * Built once and cached, so initMainViewPager reuses the same conversation list fragment.
     */
    Fragment conversationList;
    @ViewById
    ImageView titleLine;

    private ShareModel shareModel;
    private List<GuWenFeiModel> guWenFeiList;
    private GuWenFeiModel guWenFeiModel;

    QBadgeView qBadgeView;
    @AfterViews
    void init(){
        setTitle(getResources().getString(R.string.main_main));
        titleLine.setVisibility(View.GONE);btnModelBack.setVisibility(View.INVISIBLE);
        mHomeRadioGroup.setOnCheckedChangeListener(MainActivity.this);
        // The listener is attached first, so this check also runs onCheckedChanged.
        mHomeRadioGroup.check(R.id.mHomeHomeRb);
        initMainViewPager();

        // The badge sits on the top-end corner of btn_msg and stays hidden until a positive unread
        // count arrives.
        qBadgeView=new QBadgeView(this);
        qBadgeView.bindTarget(btn_msg).setBadgeGravity(Gravity.END | Gravity.TOP);
        qBadgeView.setVisibility(View.GONE);
        EventBus.getDefault().register(MainActivity.this);
        // Called once by hand after registering, so the badge is correct before any event arrives;
        // the event argument is not read.
        onMessageEvent(null);

        // The fee query is sent only for a logged-in enterprise user; with no member, no request
        // is made and no dialog can appear.
        if(AppContext.getInstance().getMemberUser()!=null&&(AppContext.getInstance().getMemberUser().getUser_type()==Config.ENTERPRISEt_Users)){
            Api.getInstance().service_money(this,this,"");
        }
        btnShare.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MainActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume picks up messages read on other screens while this one was in the
        // background.
        onMessageEvent(null);
    }

    private void initMainViewPager() {
        if (conversationList == null) {
            conversationList = new ConversationListFrame().creteConversationList(this);
        }
        mFragment.add(MainFrame_.builder().build());
        mFragment.add(conversationList);
        mFragment.add(CaseProgress_.builder().build());
        mFragment.add(QiYeMineFrame_.builder().build());
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // With 4 pages, a limit of 4 keeps every page attached however far the user swipes, so
        // fragments are not rebuilt.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0–2 falls to the last branch. This listener and onCheckedChanged
        // call each other, but the loop stops because RadioGroup.check returns without notifying
        // when the id is already checked.
        if (position == 0) {
            setTitle(getResources().getString(R.string.main_main));
            mHomeRadioGroup.check(R.id.mHomeHomeRb);
        } else if (position == 1) {
            mHomeRadioGroup.check(R.id.mHomeMessage);
            setTitle(getResources().getString(R.string.main_message));
        } else if (position == 2) {
            mHomeRadioGroup.check(R.id.mHomeCase);
            setTitle(getResources().getString(R.string.main_case));
        }else{
            mHomeRadioGroup.check(R.id.mHomeMine);
            setTitle(getResources().getString(R.string.main_mine));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Ids not listed here, such as mPerson, leave the current page unchanged.
        switch (checkId) {
            case R.id.mHomeHomeRb:
                viewPager.setCurrentItem(0);
                break;
            case R.id.mHomeMessage:
                viewPager.setCurrentItem(1);
                break;
            case R.id.mHomeCase:
                viewPager.setCurrentItem(2);
                break;
            case R.id.mHomeMine:
                viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    @Click
    void tvPerson(){
        // Finishes this screen so that the person home screen replaces it instead of stacking on
        // top.
        PersonMainActivity_.intent(this).start();
        finish();
    }

    @Click
    void btnShare(){
        // The share model is built on the first tap and then cached. The invitation code is added
        // to the URL only when a member exists and matchString accepts the code, and a code that
        // appears later is not picked up until the activity is recreated.
        if(!AllUtil.isObjectNotNull(shareModel)){
            shareModel=new ShareModel();
            shareModel.setImgUrl("");
            shareModel.setTitle("接受邀请，体验律萌客户端APP");
            shareModel.setContent("律萌客户端");
           if(AllUtil.isObjectNotNull(AppContext.getInstance().getMemberUser()) && AllUtil.matchString(AppContext.getInstance().getMemberUser().getInvitation_code())){
               shareModel.setUrl("http://www.share.example/test/index.html?invitation_code="+AppContext.getInstance().getMemberUser().getInvitation_code());
           }else{
               shareModel.setUrl("http://www.share.example/test/index.html");
           }


        }
        page.goShareActivity(shareModel);

    }

    private TwoButtonDialog dilog;
    @Override
    public void onLeft() {

    }

    @Override
    public void onRight() {
        // The fee model is handed over through the shared map under "guwen" rather than through
        // the intent.
        AppContext.getInstance().hashMap.put("guwen",guWenFeiModel);
        ConsultantFeiMingxiActivity_.intent(MainActivity.this).start();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The count arrives asynchronously; zero or negative hides the badge, and a positive value
        // shows it with that number. Errors leave the badge as it was.
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer i) {
                if (i <= 0) {
                    qBadgeView.setVisibility(View.GONE);

                } else {
                    qBadgeView.setVisibility(View.VISIBLE);

                    qBadgeView.setBadgeNumber(i);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    @Override
    public void getData(Object data, String type) {
        if (data != null && data instanceof GuWenFeiModel) {
            guWenFeiModel=(GuWenFeiModel) data;
            if(AllUtil.isObjectNotNull(guWenFeiModel)){
                initGuwenFeiDilog(guWenFeiModel);
            }

        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    private void initGuwenFeiDilog(GuWenFeiModel guWenFeiModel) {
        StringHtmlUntil stringHtmlUntil = new StringHtmlUntil();
        String prefix = "您还有顾问费";
        // The amount goes through DoubleAdd.getmunTwo and then becomes a string; it is placed
        // between the formatted prefix and suffix with StringHtmlUntil.
        String money = "" + DoubleAdd.getmunTwo(guWenFeiModel.getService_money());
        String suffix = "未缴纳";
        String content = stringHtmlUntil.formatStringGray(prefix) + stringHtmlUntil.formatStringBlue(money) + stringHtmlUntil.formatStringGray(suffix);
        dilog = new TwoButtonDialog(this, this, content, "退出", "查看明细", 0xFF106198);
        // Touching outside does not dismiss the dialog, so the user has to press one of its two
        // buttons.
        dilog.setCanceledOnTouchOutside(false);
        dilog.show();
    }
}
