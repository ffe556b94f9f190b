/*
 * Holds one payment order as a plain bean: scalar fields for the address, content text, meeting
 * time, amount and status integers, plus references to a LawyerModel and a CaseTypeModel. Each
 * field is private and reached only through its paired getter and setter. These store and return
 * the value as given, with no checks or conversions. Until set, primitive fields read as 0 and the
 * two references read as null.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 我的支付订单
 *
 */
public class MyPayMode {
    private String addr;
    private int charge_flag;
    private String content;
    private String lawyer_service_file;
    private long meet_time;
    /**
     * The amount is a double, so a value such as 0.1 is stored inexactly, and sums over many
     * orders can drift by small fractions.
     */
    private double money;
    /**
     * An int rather than a boolean, so any integer can be stored; this class does not limit its
     * range.
     */
    private int payed;
    private int process_node;
    private long create_time;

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

    public String getLawyer_service_file() {
        return lawyer_service_file;
    }

    public void setLawyer_service_file(String lawyer_service_file) {
        this.lawyer_service_file = lawyer_service_file;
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

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public int getProcess_node() {
        return process_node;
    }

    public void setProcess_node(int process_node) {
        this.process_node = process_node;
    }

    /**
     * Returns the stored LawyerModel reference itself, so changes made through it are seen by
     * every holder of this order.
     */
    public LawyerModel getRef_lawyers() {
        return ref_lawyers;
    }

    public void setRef_lawyers(LawyerModel ref_lawyers) {
        this.ref_lawyers = ref_lawyers;
    }

    public CaseTypeModel getRef_case_xiao() {
        return ref_case_xiao;
    }

    public void setRef_case_xiao(CaseTypeModel ref_case_xiao) {
        this.ref_case_xiao = ref_case_xiao;
    }

    /**
     * These two fields are declared after the accessors that use them. Declaration order inside a
     * class does not affect access, and both stay null until their setters run.
     */
    private LawyerModel ref_lawyers;
    private CaseTypeModel ref_case_xiao;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
