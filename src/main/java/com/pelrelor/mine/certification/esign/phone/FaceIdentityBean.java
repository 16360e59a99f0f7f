/*
 * Plain holder for the two face-check URLs of one reply. Either may be null when the reply omits
 * it.
 */
package com.pelrelor.mine.certification.esign.phone;

/**
 * 人脸识别发起结果。实名认证打开 authUrl，换绑手机号打开 originalUrl，都在 /base/web 中加载。
 */
public class FaceIdentityBean {

    private String authUrl;    //刷脸认证地址
    private String originalUrl;    //原始刷脸地址

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}
