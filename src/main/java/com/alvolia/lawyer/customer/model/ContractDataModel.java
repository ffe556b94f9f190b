/*
 * Read-only contract record holding an id, title and money amount, plus two strings for a preview
 * and the contract file.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 合同
 */
public class ContractDataModel {
    private int id;
    private String title;
    private double money;
    private String preview;
    private String cont_file;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getMoney() {
        return money;
    }

    public String getPreview() {
        return preview;
    }

    public String getCont_file() {
        return cont_file;
    }
}
