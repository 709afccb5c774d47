package com.bc.gbz.entity;

/**
 * Reply of a registration. code is a String; "20000" means registered, any other code comes with
 * the reason in error.
 */
public class RegisterBackEntity {
    private String code;
    private String error;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
