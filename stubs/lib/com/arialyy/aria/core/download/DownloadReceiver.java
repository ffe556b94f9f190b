/*
 * Stand-in for Aria 3.x (com.arialyy.aria.core.download.DownloadReceiver). register() finds the host's generated
 * listener proxy through the generated com.arialyy.aria.ProxyClassCounter, looked up by name as Aria does ("download" set; the host or one of its superclasses,
 * e.g. the AndroidAnnotations subclass Foo_ of Foo), instantiates <class>$$DownloadListenerProxy and hands it the host;
 * unRegister() drops it. Download events go to every registered proxy.
 */
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DownloadReceiver {
    private static final Map<Object, AbsSchedulerListener<DownloadTask, ?>> LISTENERS =
            new LinkedHashMap<Object, AbsSchedulerListener<DownloadTask, ?>>();

    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }

    @SuppressWarnings("unchecked")
    public void register() {
        try {
            Object counter = Class.forName("com.arialyy.aria.ProxyClassCounter").getConstructor().newInstance();
            Set<String> hosts = (Set<String>) counter.getClass().getMethod("getDownloadCounter").invoke(counter);
            for (Class<?> clazz = obj.getClass(); clazz != null && hosts != null; clazz = clazz.getSuperclass()) {
                if (hosts.contains(clazz.getName())) {
                    AbsSchedulerListener<DownloadTask, ?> listener = (AbsSchedulerListener<DownloadTask, ?>)
                            Class.forName(clazz.getName() + "$$DownloadListenerProxy").getConstructor().newInstance();
                    listener.setListener(obj);
                    synchronized (LISTENERS) {
                        LISTENERS.put(obj, listener);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Aria: no download listener proxy for " + obj.getClass().getName(), e);
        }
    }

    public void unRegister() {
        synchronized (LISTENERS) {
            LISTENERS.remove(obj);
        }
    }

    static List<AbsSchedulerListener<DownloadTask, ?>> listeners() {
        synchronized (LISTENERS) {
            return new ArrayList<AbsSchedulerListener<DownloadTask, ?>>(LISTENERS.values());
        }
    }
}
