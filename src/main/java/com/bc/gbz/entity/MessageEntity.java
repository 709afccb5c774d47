package com.bc.gbz.entity;

/**
 * Event that PublicModel posts on the EventBus when the server asks for a login: data is
 * BaseModel.LOGIN_DATA and message BaseModel.LOGIN_MESSAGE.
 */
public class MessageEntity {
    private String data;
    private String message;

    public MessageEntity(String data, String message) {
        this.data = data;
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
