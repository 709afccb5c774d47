package com.bc.gbz.entity;

/**
 * Reply of an SMS code request, and of an account removal. code is int; 20000 means done, and it
 * reads 0 when the reply leaves it out.
 */
public class GetCodeBackEntity {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
