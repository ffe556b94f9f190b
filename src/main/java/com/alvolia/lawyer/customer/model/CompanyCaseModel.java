/*
 * Read-only company case record with id, title, content, tip, creation time, order status text and
 * money amount.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 企业案件
 */
public class CompanyCaseModel {
    private int id;
    private String title;
    private String content;
    private String tip;
    private long create_time;
    private String order_status;
    private double money;
    /**
     * Kept as a raw int; this class gives its values no meaning.
     */
    private int pay_flag;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTip() {
        return tip;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public double getMoney() {
        return money;
    }

    public int getPay_flag() {
        return pay_flag;
    }
}
