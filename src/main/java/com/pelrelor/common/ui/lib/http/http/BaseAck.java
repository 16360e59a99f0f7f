package com.pelrelor.common.ui.lib.http.http;

/**
 * The reply every backend call returns: code 1 means success, resultCode "login_error" an expired
 * login, message/resultMessage the text to show, data the payload.
 */
public class BaseAck<T> {

    private int code;
    private String resultCode;
    private String message;
    private String resultMessage;
    private T data;

    public int getCode() {
        return code;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public T getData() {
        return data;
    }
}
