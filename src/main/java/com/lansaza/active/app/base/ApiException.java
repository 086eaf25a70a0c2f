package com.lansaza.active.app.base;

/**
 * A reply whose status code is not a success; code is the server's status code.
 */
public class ApiException extends RuntimeException {
    public int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
