/*
 * Stand-in for Aria 3.x (com.arialyy.aria.core.download.DownloadTask): one download; its key is the URL, as in Aria.
 */
package com.arialyy.aria.core.download;

public class DownloadTask {
    private final String url;
    private final String downloadPath;

    DownloadTask(String url, String downloadPath) {
        this.url = url;
        this.downloadPath = downloadPath;
    }

    public String getKey() {
        return url;
    }

    public String getDownloadPath() {
        return downloadPath;
    }
}
