/*
 * Immutable pair of a fee item name and its price, with the price kept as text.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 诉讼费计算结果
 */
public class CountResultModel {
    private String name;
    private String price;

    public CountResultModel(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
