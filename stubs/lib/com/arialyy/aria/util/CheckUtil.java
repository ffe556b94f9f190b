/*
 * Stand-in for Aria 3.x (com.arialyy.aria.util.CheckUtil), needed by the committed AbsUploadTarget copy:
 * checkUrl rejects URLs that are not http(s)/ftp and collapses duplicated slashes after the scheme.
 */
package com.arialyy.aria.util;

public class CheckUtil {
    public static String checkUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://"))) {
            throw new IllegalArgumentException("url错误：" + url);
        }
        int index = url.indexOf("://") + 3;
        String rest = url.substring(index);
        while (rest.contains("//")) {
            rest = rest.replace("//", "/");
        }
        return url.substring(0, index) + rest;
    }
}
