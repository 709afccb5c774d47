package com.bc.gbz.entity;

/**
 * Reply to a feedback on a recognition result: the success flag and the server's message.
 */
public class FeedBackBackEntity {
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
