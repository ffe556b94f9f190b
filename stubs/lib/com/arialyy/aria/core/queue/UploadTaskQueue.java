/*
 * Stand-in for Aria 3.x (com.arialyy.aria.core.queue.UploadTaskQueue), needed by the committed AbsUploadTarget copy.
 * The app starts no Aria uploads, so the queue holds no tasks.
 */
package com.arialyy.aria.core.queue;

import com.arialyy.aria.core.upload.UploadTask;

import java.util.HashMap;
import java.util.Map;

public class UploadTaskQueue {
    private static final UploadTaskQueue INSTANCE = new UploadTaskQueue();
    private final Map<String, UploadTask> tasks = new HashMap<String, UploadTask>();

    public static UploadTaskQueue getInstance() {
        return INSTANCE;
    }

    public UploadTask getTask(String key) {
        return tasks.get(key);
    }
}
