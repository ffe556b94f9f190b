/*
 * Form screen for asking a free consultation, placed above the list of past consultations. The
 * form lives in a FreeAskHead header whose controls initHead finds and wires before the list is
 * built. Picking a case type in the PopCaseType popup stores caseTypeModel, and tvOk submits once
 * both fields are checked. getData handles two replies: a List replaces the history, and a single
 * AskDetailModel (the created consultation) gets the chosen case-type title, goes to the top of
 * the list, and the form is reset.
 */
package com.alvolia.lawyer.customer.personactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.lawyer.customer.R;
import com.alvolia.lawyer.customer.adapter.FreeAskEditMsgAdapter;
import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.i.SelectTypeListener;
import com.alvolia.lawyer.customer.itemview.FreeAskHead;
import com.alvolia.lawyer.customer.itemview.FreeAskHead_;
import com.alvolia.lawyer.customer.model.AskDetailModel;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.modelactivity.PersonModelActivity;
import com.alvolia.lawyer.customer.single.AppContext;
import com.alvolia.lawyer.customer.utils.SoftKey;
import com.alvolia.lawyer.customer.view.PopCaseType;
import com.alvolia.mytoast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 免费咨询
 */
@EActivity(R.layout.page_free_ask_edit_msg)
public class FreeAskEditMsgActivty extends PersonModelActivity implements View.OnClickListener, SelectTypeListener, OnRefreshListener,
        ItemClickListener, GetDataListener {

    @ViewById
    LinearLayout llContent;
    @ViewById
    RefreshView lvMain;

    /**
     * These controls sit inside the header rather than the activity layout, so they are looked up
     * on head instead of being injected.
     */
    LinearLayout llCaseType;
    TextView tvCaseType;
    EditText etContent;
    TextView tvOk;

    FreeAskHead head;
    /**
     * null means no case type is chosen; suitAsk refuses to submit while it is null, and initZero
     * sets it back to null after a successful submit.
     */
    private CaseTypeModel caseTypeModel;
    private List<AskDetailModel> datalist;
    private FreeAskEditMsgAdapter adapter;

    private void initHead(){
        head = FreeAskHead_.build(this);
        llCaseType = (LinearLayout) head.findViewById(R.id.llCaseType);
        tvCaseType = (TextView) head.findViewById(R.id.tvCaseType);
        etContent = (EditText) head.findViewById(R.id.etContent);
        tvOk = (TextView) head.findViewById(R.id.tvOk);

        llCaseType.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @AfterViews
    void init() {
        setTitle("免费咨询");
        initList();
        Api.getInstance().free_consult_list(this,this,"");
    }

    private void initList() {
        // initHead runs first so that head exists when it is added to the adapter below.
        initHead();
        datalist =  new ArrayList<>();
        adapter = new FreeAskEditMsgAdapter(context, datalist);
        lvMain.setLayoutManager(new LinearLayoutManager(context));
        lvMain.setAdapter(adapter);
        lvMain.setItemClickListener(this);
        lvMain.setOnLoadMoreEnable(false);//不需要加载更多(false)

        adapter.addHeaderView(head);
        adapter.setHeaderAndEmpty(true);
    }

    @Override
    public void onRefresh() {

    }

    public void onLoadMore() {

    }

    @Override
    public void onItemClick(Object itemData, int position) {
        // Hands the tapped consultation to FreeAskDetailActivty through the shared map under
        // "ask"; position indexes datalist, which getData keeps in step with the adapter.
        AppContext.getInstance().hashMap.put("ask",datalist.get(position));
        FreeAskDetailActivty_.intent(this).start();
    }

    private PopCaseType popView;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llCaseType:
                if (!isObjectNotNull(popView)){
                    popView = new PopCaseType(this,this,this);
                }
                popView.showAtLocation(llContent, Gravity.CENTER,0,0);
                break;
            case R.id.tvOk:
                suitAsk();
                break;
        }
    }

    @Override
    public void selectTypeListener(Object obj, int position, int flag) {
        // The popup hands back a CaseTypeModel: its title goes into the label and its id is sent
        // on submit.
        caseTypeModel = (CaseTypeModel) obj;
        tvCaseType.setText("案件类型 （"+caseTypeModel.getTitle()+")");
    }

    /**
     * 免费咨询
     */
    private void suitAsk(){
        if (caseTypeModel == null){
            CustomToast.showErrorToast(this, "请选择案件类型", 0);
            return;
        }

        // Only fully empty text blocks the submit; text made of only spaces still goes through.
        if (etContent.getText().toString().equals("")){
            CustomToast.showErrorToast(this, "请输入您要咨询的问题", 0);
            return;
        }

        // The keyboard is closed before sending; the server's reply comes back to getData as an
        // AskDetailModel.
        SoftKey.closeSoft(etContent, context);
        Api.getInstance().free_consult_create(this, etContent.getText().toString(), caseTypeModel.getId(),this,"");
    }

    @Override
    public void getData(Object data, String type) {
        if (data != null && data instanceof List){
            datalist = (List<AskDetailModel>) data;
            adapter.setNewData(datalist);
        }else if (data != null && data instanceof AskDetailModel){
            AskDetailModel askDetailModel = (AskDetailModel) data;
            // The title is read from caseTypeModel, so this must happen before initZero clears it.
            askDetailModel.setLaw_case_title(caseTypeModel.getTitle());
            // The new consultation is put at index 0 so it shows first; datalist is the list last
            // given to the adapter.
            datalist.add(0,askDetailModel);
            initZero();
            adapter.setNewData(datalist);
        }
    }

    /**
     * Returns the form to its starting state: no case type, empty question, default label.
     */
    private void initZero() {
        caseTypeModel = null;
        etContent.setText("");
        tvCaseType.setText("案件类型");
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard whenever the screen is left, so it does not stay open over the next
        // screen.
        SoftKey.closeSoft(etContent, context);
    }
}
