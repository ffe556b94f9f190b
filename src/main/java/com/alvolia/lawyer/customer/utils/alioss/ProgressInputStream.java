/*
 * Wraps an InputStream so that each byte read advances a counter and reports progress to an OSS
 * progress callback, about a hundred times over the whole size.
 */
package com.alvolia.lawyer.customer.utils.alioss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * 上传文件回调输入流
 */
public class ProgressInputStream extends InputStream {

    private InputStream stream;

    private long totalSize;     // 总大小，单位为byte
    private long currentSize;   // 当前进度值，单位为byte
    private long step;          // 回调频率控制；

    private OSSProgressCallback progressCallback;

    public ProgressInputStream(InputStream stream, OSSProgressCallback progressCallback, long inTotalSize) {
        currentSize = 0;
        step = 1;
        this.stream = stream;
        this.progressCallback = progressCallback;
        totalSize = inTotalSize;
        // For example, 1000 bytes gives step 10, so callbacks come at 10, 20 … 1000; sizes of 100
        // or less report every byte.
        if(totalSize > 100){
            step = totalSize/100;
        }
    }

    @Override
    public int read() throws IOException {
        int c = stream.read();
        if (c == -1) {
            return c;
        }
        currentSize += 1;
        // For total 1055 with step 10, the last callback comes at 1050 and then, by the equality
        // check, at 1055.
        if (currentSize % step == 0 || currentSize == totalSize) {
            progressCallback.onProgress(null, currentSize, totalSize);
        }
        return c;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

}
