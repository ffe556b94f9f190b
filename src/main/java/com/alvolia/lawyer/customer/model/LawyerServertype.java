/*
 * One charge option of a lawyer: a charge flag, amount and title, plus a select flag that is the
 * only field with a setter.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 律师收费类型
 */
public class LawyerServertype {
    private int charge_flag;
    private double money;
    private String title;
    private boolean select;

    public int getCharge_flag() {
        return charge_flag;
    }

    public double getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
