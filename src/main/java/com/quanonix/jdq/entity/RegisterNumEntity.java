package com.quanonix.jdq.entity;

/**
 * Reply wrapper that also carries a success flag besides code, msg and data.
 */
public class RegisterNumEntity<T> {
    private boolean success;
    private int code;
    private String msg;
    private T data;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
