/*
 * Uploads a local file to an OSS bucket and reports progress, success or failure to a listener.
 * The OSS client calls back off the main thread, so every callback posts through a main-looper
 * handler before touching the listener. On success the listener gets an UploadModel whose URL is
 * built from the bucket and object key.
 */
package com.alvolia.lawyer.customer.utils.alioss;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alvolia.lawyer.customer.model.UploadModel;

/**
 * 阿里OSS上传服务
 */
public class OssService {
    private OSS oss;
    private String bucket;
    private UploadImageListener listener;
    /**
     * Bound to the main looper so listener calls always run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public OssService(OSS oss, String bucket, Object displayer, UploadImageListener listener) {
        this.oss = oss;
        this.bucket = bucket;
        this.listener = listener;
    }

    /**
     * 异步上传图片
     */
    public void asyncPutImage(final String object, String localFile) {
        // The object key passed in becomes the file's path in the bucket and is reused to build
        // the result URL.
        PutObjectRequest put = new PutObjectRequest(bucket, object, localFile);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Computed as a long before the int cast, so large files do not overflow; 512 of
                // 2048 bytes gives 25.
                final int progress = (int) (100 * currentSize / totalSize);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.progress(progress);
                    }
                });
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final UploadModel model = new UploadModel();
                // The public URL comes from the bucket and key, not from the upload result.
                model.setUrl(oss.presignPublicObjectURL(bucket, object));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success and failure both pass 0 as the second listener argument.
                        listener.uploadSuccess(model, 0);
                    }
                });
            }

            @Override
            public void onFailure(final PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The original request goes to the listener; the client and service
                        // exceptions are not forwarded.
                        listener.uploadError(request, 0);
                    }
                });
            }
        });
    }
}
