/*
 * Result of a contract check: a boolean outcome plus the contract data, both read-only.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 合同检测结果
 */
public class CheckCountCheckModel {
    private boolean result;
    private ContractDataModel b_cont;

    public boolean isResult() {
        return result;
    }

    public ContractDataModel getB_cont() {
        return b_cont;
    }
}
