/*
 * Receives the login result entity on success, or a failure message.
 */
package com.bc.gbz.mvp.bingPhine;

import com.bc.gbz.entity.LoginBackEntity;

public interface BingPhoneView {
    void Success(LoginBackEntity backEntity);
    void failed(String message);
}
