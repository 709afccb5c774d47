package com.bc.gbz.mvp.zx;

/**
 * Removes the account named in the JSON body (tel and captcha); the outcome reaches DestroyView.
 */
public interface DestroyPresenter {
    void destroy(String json, Object tag);
}
