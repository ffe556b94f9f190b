/*
 * Stand-in for the Aria 3.x download library (com.arialyy.aria.core.Aria): the entry point
 * Aria.download(host).load(url).setDownloadPath(file).start() / .register() / .unRegister().
 * The library is not served here; this stand-in has only the members the app calls.
 */
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
