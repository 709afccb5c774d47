/*
 * Holds a phone number and a captcha as plain mutable Strings; the setters accept any value,
 * including null, without checks.
 */
package com.bc.gbz.entity;

public class DestroyEntity {
    private String captcha;
    private String tel;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

}
