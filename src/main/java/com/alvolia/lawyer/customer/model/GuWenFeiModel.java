/*
 * Holder for one fee record tied to an Enterprise, with an id, a pay flag, a paid state and a
 * service amount.
 */
package com.alvolia.lawyer.customer.model;

public class GuWenFeiModel {
    private int pay_flag;
    private int payed;
    private Enterprise ref_users;
    /**
     * Kept as a String, so any arithmetic on the amount needs parsing by the caller.
     */
    private String service_money;
    private int id;

    public int getPay_flag() {
        return pay_flag;
    }

    public void setPay_flag(int pay_flag) {
        this.pay_flag = pay_flag;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public Enterprise getRef_users() {
        return ref_users;
    }

    public void setRef_users(Enterprise ref_users) {
        this.ref_users = ref_users;
    }

    public String getService_money() {
        return service_money;
    }

    public void setService_money(String service_money) {
        this.service_money = service_money;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
