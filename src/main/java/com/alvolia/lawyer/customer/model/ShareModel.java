/*
 * Mutable share content: image address, title, text and target link, each with a getter and setter
 * that store values without checks.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 分享内容
 */
public class ShareModel {
    private String imgUrl;
    private String title;
    private String content;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
