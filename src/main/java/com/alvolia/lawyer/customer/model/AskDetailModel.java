/*
 * Data for one row of a question detail list shown by a multi-type list adapter; itemType says
 * whether the row is the question at the top or a reply. It carries the question's id, text,
 * title, case type, asking user, creation time, answer count and list of answers.
 */
package com.alvolia.lawyer.customer.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AskDetailModel implements MultiItemEntity {
    /**
     * Values for itemType, which is 0 and matches neither value until setItemType is called.
     */
    public static final int TOP_ITEM=1;
    public static final int REPLY_ITEM=2;


    private long id;

    private int answer_count;

    private String content;

    private CaseTypeModel law_case_flag;

    private Member ref_users;

    /**
     * Stored as a long; its unit and epoch depend on whatever fills this model.
     */
    private long create_time;

    private String law_case_title;

    private List<LayAnswerModel> answersList;

    private int itemType;

    /**
     * The adapter reads this to pick the row layout; it returns whatever setItemType stored.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CaseTypeModel getLaw_case_flag() {
        return law_case_flag;
    }

    public void setLaw_case_flag(CaseTypeModel law_case_flag) {
        this.law_case_flag = law_case_flag;
    }

    public Member getRef_users() {
        return ref_users;
    }

    public void setRef_users(Member ref_users) {
        this.ref_users = ref_users;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getLaw_case_title() {
        return law_case_title;
    }

    public void setLaw_case_title(String law_case_title) {
        this.law_case_title = law_case_title;
    }

    public List<LayAnswerModel> getAnswersList() {
        return answersList;
    }

    public void setAnswersList(List<LayAnswerModel> answersList) {
        this.answersList = answersList;
    }
}
