/*
 * Declares two public string constants: an app id and a default URL for shared pages.
 */
package com.alvolia.lawyer.customer.api;

/**
 * 配置文件
 */

public class Config {
    public static final String WX_AppID = "YOUR_WX_APP_ID";
    public static final String DEF_SHARE_URL = "http://share.example/test/index.html";
}
