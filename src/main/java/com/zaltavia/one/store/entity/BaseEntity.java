/*
 * The payload type is chosen per call through T. Because Java erases generics at runtime, a JSON
 * parser needs a TypeReference to fill data with the right type, as CartFragment passes.
 */
package com.zaltavia.one.store.entity;

/**
 * Envelope of every server response: code (200 = success), message and data.
 */
public class BaseEntity<T> {

    private int code;
    private String message;
    private T data;

    public BaseEntity() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
