/*
 * Carries the fields of a new order request: address, charge flag, description, lawyer id, meeting
 * time, price, an id, a product code and a case id. It is a plain bean whose setters store values
 * as given and whose getters return them. No method checks or combines the fields. Unset numbers
 * read as 0 and unset strings as null.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 创建请求订单
 *
 */
public class PerSonCreatOrder {
    /**地址*/
    private String addr;
    /**类型*/
    private int charge_flag;
    /**描述*/
    private String content;
    /**律师ID*/
    private int lawyer_id;
    /**会面时间*/
    private long meet_time;
    /**价钱*/
    private double money;
    /**
     * An int with no documented meaning; it reads as 0 until setId is called.
     */
    private int id;
    /**产品类型*/
    private String product_code;
    /**case_id*/
    private String case_id;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getCharge_flag() {
        return charge_flag;
    }

    public void setCharge_flag(int charge_flag) {
        this.charge_flag = charge_flag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLawyer_id() {
        return lawyer_id;
    }

    public void setLawyer_id(int lawyer_id) {
        this.lawyer_id = lawyer_id;
    }

    public long getMeet_time() {
        return meet_time;
    }

    public void setMeet_time(long meet_time) {
        this.meet_time = meet_time;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }
}
