/*
 * Stand-in for Aria 3.x (com.arialyy.aria.core.scheduler.AbsSchedulerListener): base of the generated
 * <host>$$DownloadListenerProxy classes; only the events the app listens to.
 */
package com.arialyy.aria.core.scheduler;

public class AbsSchedulerListener<TASK, SUB_ENTITY> {
    public void onTaskFail(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void setListener(Object obj) {
    }
}
