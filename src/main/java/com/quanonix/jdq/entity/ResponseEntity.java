package com.quanonix.jdq.entity;

/**
 * Common reply wrapper: code, msg and the typed data. Which code means success depends on the
 * call (1 for most, 200 for the dictionary and loan-info calls).
 */
public class ResponseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
