// Stand-in for the Aliyun face-verification SDK (com.aliyun.aliyunface), which the Maven registry doesn't serve.
package com.aliyun.aliyunface.api;

/** Face verification; the service can't be reached from here, so every verification is refused. */
public class ZIMFacade {
    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        callback.response(new ZIMResponse(2006, "人脸识别服务不可用"));
    }
}
