package com.bc.gbz.entity;

/**
 * The login method of the last login attempt (1 WeChat, 2 QQ, 3 Weibo), null until set.
 */
public class LoginEntity {
    private String loginMethod;

    public String getLoginMethod() {
        return loginMethod;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }
}
