/*
 * Forwards download failure and completion events from the Aria scheduler to a
 * DownloadContractDetailActivty instance. setListener must run first to store that target. Each
 * callback then looks up a key set for its event in keyMapping. If there is no set, every task's
 * event is forwarded; otherwise only tasks whose key is in the set are forwarded.
 */
package com.alvolia.lawyer.customer.personactivity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DownloadContractDetailActivty$$DownloadListenerProxy extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
  private Map<String, Set<String>> keyMapping = new HashMap<>();

  private DownloadContractDetailActivty obj;

  @Override public void onTaskFail(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskFail");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskFail(task);
      }
    } else {
      obj.taskFail(task);
    }
  }

  @Override public void onTaskComplete(DownloadTask task) {
    Set<String> keys = keyMapping.get("taskComplete");
    if (keys != null) {
      if (keys.contains(task.getKey())) {
        obj.taskComplete(task);
      }
    } else {
      obj.taskComplete(task);
    }
  }

  /**
   * The cast throws ClassCastException if the object is of any other type.
   */
  @Override public void setListener(Object obj) {
    this.obj = (DownloadContractDetailActivty) obj;
  }
}
