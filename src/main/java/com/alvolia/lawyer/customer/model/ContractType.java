/*
 * Groups contracts under one category: a numeric flag, a title and its ContractDataModel items;
 * the list stays null until set.
 */
package com.alvolia.lawyer.customer.model;

import java.util.List;

public class ContractType {
    private int cont_flag;
    private String title;
    private List<ContractDataModel> list;

    public int getCont_flag() {
        return cont_flag;
    }

    public void setCont_flag(int cont_flag) {
        this.cont_flag = cont_flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ContractDataModel> getList() {
        return list;
    }

    public void setList(List<ContractDataModel> list) {
        this.list = list;
    }


}
