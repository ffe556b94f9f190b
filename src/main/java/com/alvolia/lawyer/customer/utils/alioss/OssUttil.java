/*
 * Builds an Alibaba OSS client when constructed and hands image uploads to an OssService, which
 * reports back through the given UploadImageListener. Credentials come from STSGetter, and the
 * bucket name is fixed in the constructor.
 */
package com.alvolia.lawyer.customer.utils.alioss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alvolia.lawyer.customer.utils.AllUtil;

/**
 * 阿里OSS帮助类
 */
public class OssUttil {
    private String endpoint = "";
    private Context context;
    private UploadImageListener listener;
    private OssService ossService;//oss 实例

    public OssUttil( UploadImageListener listener,Context context) {
        this.listener = listener;
        this.context = context;
        // The lawyer.oss_endpoint system property overrides the endpoint; when it is unset, the
        // default URL is used.
        endpoint = System.getProperty("lawyer.oss_endpoint", "https://oss-cn-beijing.aliyuncs.com");//OSS图片服务器地址
        ossService = initOSS(endpoint, "example-bucket");//初始化阿里OSS
    }


    //初始化OSS图片服务器
    public OssService initOSS(String endpoint, String bucket) {
        OSSCredentialProvider credentialProvider = new STSGetter();
        ClientConfiguration conf = new ClientConfiguration();
        // Connect and socket reads each time out after 15 000 ms. At most 5 requests run at once,
        // and a failed request is retried up to 2 times.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);
        return new OssService(oss, bucket,null, listener);
    }


    /***
     * 开始上传图片
     *
     * */
    public void startUpload(String picName, String path) {
        // If the service is null, the upload is skipped without notice.
        if (AllUtil.isObjectNotNull(ossService)) {
            ossService.asyncPutImage(picName,path);
        }
    }

}
