/*
 * Holder for one contract purchase record: the ContractDataModel bought, the amount, the creation
 * time, a paid flag and the buying Member.
 */
package com.alvolia.lawyer.customer.model;

public class MyCoutModel {
    private ContractDataModel ref_b_cout;
    /**
     * A double, so sums of amounts can pick up floating-point rounding.
     */
    private double money;
    private long create_time;
    /**
     * An int code whose meaning is set by whatever fills this model.
     */
    private int payed;
    private Member ref_users;

    public ContractDataModel getRef_b_cout() {
        return ref_b_cout;
    }

    public void setRef_b_cout(ContractDataModel ref_b_cout) {
        this.ref_b_cout = ref_b_cout;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public Member getRef_users() {
        return ref_users;
    }

    public void setRef_users(Member ref_users) {
        this.ref_users = ref_users;
    }
}
