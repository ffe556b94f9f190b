/*
 * Callback contract for uploads: success or failure, each with its request and position, plus
 * progress as an int.
 */
package com.alvolia.lawyer.customer.utils.alioss;

/**
 * 上传图片回调接口
 */
public interface UploadImageListener {

    // 上传成功
    void uploadSuccess(Object request, int position);

    // 上传失败
    void uploadError(Object request, int position);

    void progress(int progress);
}
