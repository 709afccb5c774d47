package com.bc.gbz.entity;

/**
 * Reply to a suggestion sent from the feedback page: the success flag and the server's message.
 */
public class SuggestBackEntity {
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
