/*
 * Stand-in for Aria 3.x (com.arialyy.annotations.Download): marks the host's download-event methods.
 * Aria's annotation processor is not used here; the committed DownloadContractDetailActivty$$DownloadListenerProxy
 * and com.arialyy.aria.ProxyClassCounter are what it generated from them.
 */
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface Download {
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.CLASS)
    @interface onTaskComplete {
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.CLASS)
    @interface onTaskFail {
    }
}
