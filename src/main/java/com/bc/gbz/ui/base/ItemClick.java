/*
 * A callback receiving an item position plus two boolean flags.
 */
package com.bc.gbz.ui.base;

public interface ItemClick {
    void itemClick(int pos, boolean isCollection, boolean type);
}
