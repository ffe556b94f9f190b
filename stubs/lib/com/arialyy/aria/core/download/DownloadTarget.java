/*
 * Stand-in for Aria 3.x (com.arialyy.aria.core.download.DownloadTarget). start() really downloads the URL
 * (HttpURLConnection, following redirects) into the given file on a worker thread, then reports
 * onTaskComplete or onTaskFail to the registered listener proxies on the main thread.
 */
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTarget {
    private final String url;
    private String downloadPath;

    DownloadTarget(String url) {
        this.url = url;
    }

    public DownloadTarget setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * Each call starts a new download thread and reports only completion or failure, whereas Aria
     * queues its tasks and also sends start, running and stop events.
     */
    public void start() {
        final DownloadTask task = new DownloadTask(url, downloadPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (AbsSchedulerListener<DownloadTask, ?> listener : DownloadReceiver.listeners()) {
                            if (ok) {
                                listener.onTaskComplete(task);
                            } else {
                                listener.onTaskFail(task);
                            }
                        }
                    }
                });
            }
        }, "Aria-download").start();
    }

    private boolean download() {
        File file = null;
        HttpURLConnection conn = null;
        try {
            file = new File(downloadPath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setInstanceFollowRedirects(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() / 100 != 2) {
                return false;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return true;
        } catch (IOException | RuntimeException e) {
            // Aria keeps a partly written file so that a download can resume, but this stub
            // deletes it.
            if (file != null) {
                file.delete();
            }
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
