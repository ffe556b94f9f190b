/*
 * Gives the OSS SDK temporary credentials by reading a JSON document from a URL and turning four
 * of its fields into an OSSFederationToken.
 */
package com.alvolia.lawyer.customer.utils.alioss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;

import org.json.JSONObject;

import java.net.URL;

/**
 * 从应用服务器获取STS临时凭证
 */
public class STSGetter extends OSSFederationCredentialProvider {

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            // The system property lawyer.sts_url, when set, replaces the built-in address.
            URL url = new URL(System.getProperty("lawyer.sts_url", "https://203.0.113.10:9090/sts"));
            JSONObject json = new JSONObject(IOUtils.readStreamAsString(url.openStream(), "utf-8"));
            // All four keys must be present, since getString throws on a missing key. Any failure,
            // network or JSON, ends up as a ClientException.
            return new OSSFederationToken(json.getString("AccessKeyId"), json.getString("AccessKeySecret"),
                    json.getString("SecurityToken"), json.getString("Expiration"));
        } catch (Exception e) {
            throw new ClientException(e);
        }
    }
}
