/*
 * Upload-specific operations on a target's mEntity: changing its URL, and asking the upload task
 * queue whether a task exists or is running.
 */
package com.arialyy.aria.core.inf;

import android.support.annotation.NonNull;

import com.arialyy.aria.core.queue.UploadTaskQueue;
import com.arialyy.aria.core.upload.UploadEntity;
import com.arialyy.aria.core.upload.UploadTask;
import com.arialyy.aria.core.upload.UploadTaskEntity;
import com.arialyy.aria.util.CheckUtil;

/**
 * 上传任务的操作目标
 */
public abstract class AbsUploadTarget<TARGET extends AbsUploadTarget, ENTITY extends UploadEntity, TASK_ENTITY extends UploadTaskEntity>
    extends AbsTarget<TARGET, ENTITY, TASK_ENTITY> {

  /**
   * 设置上传地址
   */
  public TARGET setUploadUrl(@NonNull String url) {
    url = CheckUtil.checkUrl(url);
    // The entity is written back only when the checked URL differs from the stored one, so an
    // unchanged URL triggers no update.
    if (!mEntity.getUrl().equals(url)) {
      mEntity.setUrl(url);
      mEntity.update();
    }
    return (TARGET) this;
  }

  @Override public boolean taskExists() {
    // Existence is looked up by the file path, whereas isRunning looks up by getKey().
    return UploadTaskQueue.getInstance().getTask(mEntity.getFilePath()) != null;
  }

  public boolean isUploading() {
    return isRunning();
  }

  @Override public boolean isRunning() {
    UploadTask task = UploadTaskQueue.getInstance().getTask(mEntity.getKey());
    // A missing task counts as not running.
    return task != null && task.isRunning();
  }
}
