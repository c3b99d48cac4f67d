/*
 * Process-wide registry that fans out keyed events to every registered IListener. Registration
 * ignores duplicates, and the copy-on-write list lets listeners register or unregister during a
 * broadcast without disturbing the iteration underway.
 */
package com.elvatra.helpdesk.utils;

import com.elvatra.helpdesk.interfaces.IListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerManager {
    public static ListenerManager instance;
    private List<IListener> iListenerList = new CopyOnWriteArrayList<>();

    /**
     * Created lazily on first access.
     */
    public static ListenerManager getInstance() {
        if (instance == null) {
            instance = new ListenerManager();
        }
        return instance;
    }

    public void registerListener(IListener iListener) {
        if (!iListenerList.contains(iListener)) {
            iListenerList.add(iListener);
        }
    }

    public void unRegisterListener(IListener iListener) {
        if (iListenerList.contains(iListener)) {
            iListenerList.remove(iListener);
        }
    }

    public void sendBroadCast(String key, Object msg) {

        // Iterates a snapshot, so changes made inside notifyEvent apply from the next broadcast.
        for (IListener iListener:iListenerList) {
            iListener.notifyEvent(key,msg);
        }

    }

}
