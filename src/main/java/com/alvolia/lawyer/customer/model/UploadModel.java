/*
 * Holds the address of an uploaded file; OssService fills it on success.
 */
package com.alvolia.lawyer.customer.model;

/**
 * 上传结果
 */
public class UploadModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
