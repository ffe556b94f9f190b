/*
 * Opens a chat conversation described by the launch intent's data URI, and for group chats shows a
 * horizontal strip of the group's lawyers. init reads targetId and title from query parameters and
 * the conversation type from the last path segment. onNewIntent swaps in the new intent and runs
 * init again. For a group, the lawyer list comes from the AppContext map under "group" or from
 * Api.getCompanyLawAdviser via getData. detailMember hands the chosen LawyerModel to
 * QiyeLayerDetaiActivity under "laywer".
 */
package com.alvolia.lawyer.customer.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.GroupChatItemViewAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.callback.WatchDetialInterFace;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.modelactivity.ModelFrameActivity;
import com.alvolia.lawyer.customer.single.AppContext;

import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.conversationg_layout)
public class ConversationgActivity extends  ModelFrameActivity implements  GetDataListener , WatchDetialInterFace {

    private String title;

    private String  targetId;

    private Conversation.ConversationType mConversationType;

    @ViewById
    Button btnInfo,btnNext;

    @ViewById
    RecyclerView recycleView;

    private GroupChatItemViewAdapter adapter;
    private List<LawyerModel> list;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that init reads the new URI rather than the one that first
        // launched the activity.
        setIntent(intent);
        init();
    }

    @AfterViews
    void init() {
         targetId = getIntent().getData().getQueryParameter("targetId");
         title = getIntent().getData().getQueryParameter("title");
        // Upper-casing with Locale.US matches the enum names whatever the device locale is. A
        // segment that names no ConversationType makes valueOf throw IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData()
                .getLastPathSegment().toUpperCase(Locale.US));
        setGroupActionBar();

    }

    private void setGroupActionBar() {
        // Only GROUP conversations get the member button and list. Any other type just uses the
        // title from the URI.
        if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            setTitle("法律顾问团");
            btnInfo.setVisibility(View.VISIBLE);
            btnInfo.setBackgroundResource(R.mipmap.grouppeople);
            list= (List<LawyerModel>) AppContext.getInstance().hashMap.get("group");
            // The map is cleared even when "group" was absent, which empties any other entries
            // placed there.
            AppContext.getInstance().hashMap.clear();
            if (list==null)
            {
                Api.getInstance().getCompanyLawAdviser(this,this,"");
            }else{

                initRecyView();
            }
        }else{

            setTitle(title);
        }
    }

    @Click
    void btnInfo()
    {
        // Toggles the member strip. btnInfo is made visible only in the GROUP branch above.
        if (recycleView.getVisibility()==View.VISIBLE)
        {
            recycleView.setVisibility(View.GONE);

        }else{

            recycleView.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyView()
    {
        // Each call builds a new adapter, so a list that arrives later through getData replaces
        // the one shown.
        adapter = new GroupChatItemViewAdapter(R.layout.groupchatitemview_layout,list,this,this);
        LinearLayoutManager lin=new LinearLayoutManager(this);
        lin.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(lin);
        recycleView.setAdapter(adapter);

        adapter.setNewData(list);

    }

    @Override
    public void getData(Object data, String type) {

        // Any non-null List is accepted with an unchecked cast. Its elements are treated as
        // LawyerModel when they are read later.
        if (data!=null&&data instanceof List)
        {
            list= (List<LawyerModel>) data;
            initRecyView();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Override
    public void detailMember(int pos) {
        // pos must be a valid index into list. The key is spelled "laywer", and the detail screen
        // has to use that exact key.
        AppContext.getInstance().hashMap.put("laywer",list.get(pos));
        QiyeLayerDetaiActivity_.intent(this).start();

    }
}
