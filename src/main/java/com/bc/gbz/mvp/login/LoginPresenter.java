/*
 * Presenter entry point that a login screen calls to start a login with the given credentials and
 * tag.
 */
package com.bc.gbz.mvp.login;

public interface LoginPresenter {
    void login(String mobile, String captcha, String loginMethod, String qqId, String wechatId, String weiboId, Object tag);
}
