package com.bc.gbz.entity;

/**
 * Reply with a success flag and a message, used for the user agreement request and for the
 * usage mark (MarkModelImpl).
 */
public class UserAgreementBackEntity {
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
