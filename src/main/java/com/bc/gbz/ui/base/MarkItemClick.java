/*
 * A callback for item clicks, single deletes and long presses.
 */
package com.bc.gbz.ui.base;

public interface MarkItemClick {
    void itemClick(int type, boolean del);
    void singledel(int pos, boolean del);
    void LongClick(int pos,boolean longclick);
}
