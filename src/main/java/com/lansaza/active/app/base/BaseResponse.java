package com.lansaza.active.app.base;

/**
 * Envelope of every server reply: a status code (as text), a message and the payload.
 */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
