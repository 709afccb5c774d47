/*
 * Receives the login outcome: the parsed entity on success, or a displayable message on failure.
 */
package com.bc.gbz.mvp.login;

import com.bc.gbz.entity.LoginBackEntity;

public interface LoginView {
    void Success(LoginBackEntity entity);

    void failed(String message);

}
