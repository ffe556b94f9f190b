/*
 * Holds one payment order record as a plain bean: description, amount, order type, payment flag,
 * number, response and time, product code, the ordering Member and an integer id. Each field has a
 * getter and setter that store and return the value unchanged. No method here validates or links
 * the fields. Unset strings and references read as null, and unset numbers read as 0.
 */
package com.alvolia.lawyer.customer.model;

public class OrderModel {
    private String description_info;
    /**
     * Kept as a double, so amounts are binary approximations; comparing two amounts with == can
     * fail for values that print the same.
     */
    private double order_money;
    private String order_type;
    /**
     * Stored as a String, not a boolean, so callers must compare it with equals against whatever
     * text the producer writes.
     */
    private String pay_flag;
    private String pay_no;
    private String pay_response;
    private long pay_time;
    private String product_code;
    /**
     * Holds a reference to a Member, not a copy; the getter hands back the same object.
     */
    private Member ref_users;
    /**
     * An int that defaults to 0 when never set, so 0 cannot be told apart from a missing id here.
     */
    private int order_id;

    public String getDescription_info() {
        return description_info;
    }

    public void setDescription_info(String description_info) {
        this.description_info = description_info;
    }

    public double getOrder_money() {
        return order_money;
    }

    public void setOrder_money(double order_money) {
        this.order_money = order_money;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getPay_flag() {
        return pay_flag;
    }

    public void setPay_flag(String pay_flag) {
        this.pay_flag = pay_flag;
    }

    public String getPay_no() {
        return pay_no;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }

    public String getPay_response() {
        return pay_response;
    }

    public void setPay_response(String pay_response) {
        this.pay_response = pay_response;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public Member getRef_users() {
        return ref_users;
    }

    public void setRef_users(Member ref_users) {
        this.ref_users = ref_users;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
