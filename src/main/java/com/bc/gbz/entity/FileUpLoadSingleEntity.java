package com.bc.gbz.entity;

/**
 * Reply to a single file upload (picture or PDF). data is the address the server gives the
 * uploaded file; the feedback request sends it on as imageUrl.
 */
public class FileUpLoadSingleEntity {
    private boolean success;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
