/*
 * Case type that can hold child types of the same class in its sub list, forming a tree. Only the
 * select flag can change after construction.
 */
package com.alvolia.lawyer.customer.model;

import java.util.List;

/**
 * 案件类型
 */
public class CaseTypeModel {
    private int id;
    private String title;
    /**
     * No constructor or setter here assigns the children, so callers must allow for null.
     */
    private List<CaseTypeModel> sub;
    private boolean select;

    public CaseTypeModel() {
    }

    public CaseTypeModel(String title) {
        this.title = title;
    }

    public CaseTypeModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<CaseTypeModel> getSub() {
        return sub;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
