package com.altavo.pingce.base;

/**
 * The wrapper of every API answer: {"code":200,"message":"…","data":…}. Code 200 is success;
 * data is null for calls that return nothing.
 */
public class BaseResponseBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return null == message ? "" : message;
    }

    public T getData() {
        return data;
    }
}
