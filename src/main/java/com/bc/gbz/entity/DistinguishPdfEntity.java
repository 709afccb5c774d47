package com.bc.gbz.entity;

/**
 * Reply of PDF text extraction: data is the whole text of the file.
 */
public class DistinguishPdfEntity {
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
