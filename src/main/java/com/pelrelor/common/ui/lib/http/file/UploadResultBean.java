/*
 * Holds the result of a successful FileUploadManager.ossUpload: the raw OSS put result with its
 * ETag and request id, and the public url built from the token's domain and the object key.
 */
package com.pelrelor.common.ui.lib.http.file;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * description ： 文件上传结果
 */
public class UploadResultBean {

    private PutObjectResult putObjectResult ; // OSS上传结果

    private String fileUrl; // 上传后的公网访问URL



    public  UploadResultBean(){

    }

    public PutObjectResult getPutObjectResult() {
        return putObjectResult;
    }

    public void setPutObjectResult(PutObjectResult putObjectResult) {
        this.putObjectResult = putObjectResult;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
