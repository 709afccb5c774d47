/*
 * Holds the recognition reply and its recognised lines. toString prints every field, and it prints
 * the list through each DataBean's own toString.
 */
package com.bc.gbz.entity;

import java.util.List;

/**
 * Reply of picture recognition: one DataBean per recognised line, in reading order. An empty
 * list means nothing was recognised.
 */
public class DistinguishEntity {
    /**
     * This is a primitive, so a reply without success reads as false rather than null.
     */
    private boolean success;
    private String message;
    /**
     * This is null when the reply has no data field, which is not the same as the empty list that
     * means nothing was recognised.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        // For example, with success true, message "ok" and one line "ab", this gives
        // DistinguishEntity{success=true, message='ok', data=[DataBean{text='ab'}]}; a null list
        // prints data=null.
        return "DistinguishEntity{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recognised line.
     */
    public static class DataBean {
        private String text;

        @Override
        public String toString() {
            return "DataBean{" +
                    "text='" + text + '\'' +
                    '}';
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
