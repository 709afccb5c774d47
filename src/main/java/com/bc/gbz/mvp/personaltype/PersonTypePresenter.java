/*
 * Presenter contract for submitting the selected account type with a request tag.
 */
package com.bc.gbz.mvp.personaltype;

public interface PersonTypePresenter {
    void put(String type, Object tag);
}
