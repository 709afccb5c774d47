/*
 * Presenter contract for starting registration with a JSON body and a tag.
 */
package com.bc.gbz.mvp.register;

public interface RegisterPresenter {
    void register(String json, Object tag);
}
