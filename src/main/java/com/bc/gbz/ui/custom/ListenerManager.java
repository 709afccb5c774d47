package com.bc.gbz.ui.custom;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知管理：registered IListeners get every sendBroadCast, in the order they registered. Calls
 * run on the caller's thread.
 */
public class ListenerManager {

    private static ListenerManager listenerManager;

    private final List<IListener> iListenerList = new ArrayList<IListener>();

    private ListenerManager() {
    }

    public static synchronized ListenerManager getInstance() {
        if (listenerManager == null) {
            listenerManager = new ListenerManager();
        }
        return listenerManager;
    }

    /**
     * A listener that is already registered is not added twice, so a fragment that registers again
     * when its view is rebuilt is still notified once.
     */
    public void registerListtener(IListener iListener) {
        if (!iListenerList.contains(iListener)) {
            iListenerList.add(iListener);
        }
    }

    /**
     * 取消注册: a listener whose screen is gone gets no more notifications.
     */
    public void unRegisterListener(IListener iListener) {
        iListenerList.remove(iListener);
    }

    /**
     * 发送通知: actionCode and tag go unchanged to every registered listener.
     */
    public void sendBroadCast(int actionCode, String tag) {
        // A copy, so a listener may register another one while being notified.
        for (IListener iListener : new ArrayList<IListener>(iListenerList)) {
            iListener.notifyAllActivity(actionCode, tag);
        }
    }
}
