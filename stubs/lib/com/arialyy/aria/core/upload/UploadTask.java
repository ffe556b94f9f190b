/*
 * Stand-in for Aria 3.x (com.arialyy.aria.core.upload.UploadTask), needed by the committed AbsUploadTarget copy.
 * The app uploads nothing through Aria, so this stand-in never runs an upload.
 */
package com.arialyy.aria.core.upload;

public class UploadTask {
    private boolean running;

    public boolean isRunning() {
        return running;
    }
}
