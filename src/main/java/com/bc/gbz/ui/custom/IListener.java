/*
 * Callback contract that passes an action code and a string tag to a listener.
 */
package com.bc.gbz.ui.custom;

/**
 * 通知接口
 */
public interface IListener {
    void notifyAllActivity(int actionCode, String tag);
}
