/*
 * Entry point a view calls to request a verification code for a phone.
 */
package com.bc.gbz.mvp.getcode;

public interface GetCodePresenter {

    void register(String phone, Object tag);

}
