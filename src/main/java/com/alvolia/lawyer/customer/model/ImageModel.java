/*
 * Mutable holder for a single image address.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 图片
 */
public class ImageModel {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
