/*
 * Presenter entry point that asks the server to handle the given funType under a tag.
 */
package com.bc.gbz.mvp.mark;

public interface MarkPresenter {
    void put(String funType,Object tag);
}
