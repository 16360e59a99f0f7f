package com.pelrelor.common.ui.lib.base;

/**
 * A message between the H5 page and the app: the bridge method it names, the index of the
 * request it answers (callBackMethods position) and its payload.
 */
public class H5NativeBean {

    private String methodName;
    private int callbackId;
    private Object data;

    public String getMethodName() {
        return methodName;
    }

    public int getCallbackId() {
        return callbackId;
    }

    public Object getData() {
        return data;
    }
}
