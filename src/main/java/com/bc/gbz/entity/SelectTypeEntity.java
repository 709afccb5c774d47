package com.bc.gbz.entity;

/**
 * Reply to posting the chosen account type: the success flag and the server's message.
 */
public class SelectTypeEntity {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
