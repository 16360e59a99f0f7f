/*
 * Builds the Retrofit client used for upload calls and performs blocking uploads to Alibaba Cloud
 * OSS. Retrofit is created on first use over an OkHttp client that carries
 * FileUploadBaseUrlInterceptor, so a BaseUrl header on a request can redirect it away from
 * BASE_URL. Both clients are held in static fields and reused. ossUpload takes the endpoint,
 * bucket, directory, object name and domains from a token supplied by the presenter. It builds and
 * checks an object key, uploads the file, confirms that the object exists, and returns the OSS
 * result with a public url, or null on any handled failure.
 */
package com.pelrelor.common.ui.lib.http.file;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.util.LogUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FileUploadManager {

    public static final String BASE_URL = "https://teacher-dev.example/";

    /**
     * Connect, read and write timeouts are each 10, read as seconds through TimeUnit.SECONDS when
     * the client is built.
     */
    private static final int DEFAULT_CONNECT_TIME_OUT = 10 ; // 单位：秒

    private static final int DEFAULT_READ_TIME_OUT = 10 ; // 单位：秒

    private static final int DEFAULT_WRITE_TIME_OUC = 10 ; // 单位：秒

    private static Retrofit retrofit ;

    private static OkHttpClient okHttpClient ;


    public static FileUploadManager getInstance(){
        return FileUploadManager.ApiManagerHolder.INSTANCE ;
    }

    private FileUploadManager(){

    }

    /**
     * Relative endpoint paths resolve against BASE_URL unless the interceptor rewrites the origin.
     * Responses are parsed with Gson, and service methods may return RxJava 2 types.
     */
    public Retrofit getRetrofitInstance(){
        if (null == retrofit){
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getOkHttpInstance())
                    .build();
        }
        return retrofit ;
    }

    private OkHttpClient getOkHttpInstance(){
        if (null == okHttpClient){
             OkHttpClient.Builder okHttpBuilder = new OkHttpClient().newBuilder();
             okHttpClient = okHttpBuilder.connectTimeout(DEFAULT_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_WRITE_TIME_OUC, TimeUnit.SECONDS)
                    .addInterceptor(new FileUploadBaseUrlInterceptor()) // 配置baseUrl拦截器，来完成baseUrl的动态替换
                    .retryOnConnectionFailure(true) // 设置断网重连接（断网、或者超时等）
                    .build();
        }
        return okHttpClient ;
    }

    /**
     * putObject and doesObjectExist block the calling thread until their network exchange ends.
     */
    public UploadResultBean ossUpload(BasePresenter presenter, File file) {
        // The OSS client hands each string it needs signed to signContent. Every call asks the
        // presenter for a fresh token, passing that content and the local file name, and returns
        // only the token's authorization.
        OSSCustomSignerCredentialProvider credentialProvider =
                new OSSCustomSignerCredentialProvider() {
                    @Override
                    public String signContent(String content) {
                        String authorization = presenter.queryUploadSign(content,file.getName())
                                .getAppToken().getAuthorization();
                        return authorization ;
                    }
                };
        // This first query passes null content. Only the token's endpoint, dir, fileName, bucket,
        // cname and host are used from it, not its authorization.
        UploadSignBean uploadSignBean = presenter.queryUploadSign(null,file.getName());
        UploadSignBean.AppTokenBean appToken = uploadSignBean.getAppToken();
        OSS oss = new OSSClient(BaseApplication.getInstance(), appToken.getEndPoint(), credentialProvider);
        OSSLog.enableLog();
        
        // 确保objectKey格式正确（不能以/开头）
        String dir = appToken.getDir() == null ? "" : appToken.getDir();
        // The object name comes from the token, not from the local file; file.getName() is only
        // passed to the presenter.
        String fileName = appToken.getFileName();
        
        // 清理dir和fileName，去掉开头的/
        if (dir != null && !dir.isEmpty()) {
            // Example: a dir of "//docs/" becomes "docs/" and a fileName of "/a.png" becomes
            // "a.png", giving the key "docs/a.png". Dir and name are joined with no separator, so
            // a dir of "docs" would give "docsa.png".
            dir = dir.replaceAll("^[/\\\\]+", ""); // 去掉开头的/或\
        }
        if (fileName != null && !fileName.isEmpty()) {
            fileName = fileName.replaceAll("^[/\\\\]+", ""); // 去掉开头的/或\
        }
        
        String objectKey = dir + fileName;
        
        // 验证objectKey（必须）
        if (TextUtils.isEmpty(objectKey)) {
            LogUtils.e("UploadError", "Invalid objectKey: is empty");
            return null;
        }
        
        // objectKey不能以/开头或\开头
        if (objectKey.startsWith("/") || objectKey.startsWith("\\")) {
            LogUtils.e("UploadError", "Invalid objectKey: cannot start with / or \\ : " + objectKey);
            return null;
        }
        
        // 检查长度（1-1023字节）
        try {
            byte[] objectKeyBytes = objectKey.getBytes("UTF-8");
            // The limit counts UTF-8 bytes, not characters: a key of 400 Chinese characters takes
            // 1200 bytes and is refused.
            if (objectKeyBytes.length < 1 || objectKeyBytes.length > 1023) {
                LogUtils.e("UploadError", "Invalid objectKey length: " + objectKeyBytes.length + " bytes");
                return null;
            }
        } catch (Exception e) {
            // getBytes with a charset name declares UnsupportedEncodingException; any failure here
            // ends the upload with null.
            LogUtils.e("UploadError", "Failed to encode objectKey: " + e.getMessage());
            return null;
        }
        
        LogUtils.d("ObjectKey", objectKey);
        
        // 创建PutObjectRequest
        PutObjectRequest put = new PutObjectRequest(appToken.getBucket(), objectKey, Uri.fromFile(file));
        
        // 设置元数据（Content-Type等）
        ObjectMetadata metadata = new ObjectMetadata();
        // The content type is fixed to generic binary whatever the file holds.
        metadata.setContentType("application/octet-stream");
        // With this header an upload to a key that already exists is refused by OSS. The refusal
        // arrives as a ServiceException, so the method returns null.
        metadata.setHeader("x-oss-forbid-overwrite", "true"); // 禁止覆盖
        put.setMetadata(metadata);
        
        try {
            // 同步上传文件,返回上传结果
            PutObjectResult putResult = oss.putObject(put);
            LogUtils.e("PutObject", "UploadSuccess");
            LogUtils.e("ETag", putResult.getETag());
            LogUtils.e("RequestId", putResult.getRequestId());
            
            // 再次验证文件是否存在：确认不存在时视为失败，验证本身出错时仍视为成功
            try {
                boolean exist = oss.doesObjectExist(appToken.getBucket(), objectKey);
                if (!exist) {
                    LogUtils.e("UploadError", "File uploaded but does not exist in OSS: " + objectKey);
                    return null;
                }
            } catch (Exception e) {
                // 验证出错（可能是网络问题），因为putObject已经成功，继续执行
                LogUtils.w("VerifyError", "Failed to verify file existence, but upload may still be successful: " + e.getMessage());
            }
            
            // 上传成功，返回结果
            UploadResultBean uploadResultBean = new UploadResultBean();
            uploadResultBean.setPutObjectResult(putResult);
            
            // 构建上传后的公网访问URL
            String fileUrl = null;
            if (!TextUtils.isEmpty(appToken.getCname())) {
                // 如果使用自定义域名
                fileUrl = appToken.getCname() + "/" + dir + fileName;
            } else {
                // 使用默认域名
                fileUrl = "https://" + appToken.getHost() + "/" + dir + fileName;
            }
            LogUtils.e("FileUrl", fileUrl);
            uploadResultBean.setFileUrl(fileUrl);
            
            return uploadResultBean;

        } catch (ClientException e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        } catch (ServiceException e) {
            // 服务异常
            LogUtils.e("RequestId", e.getRequestId());
            LogUtils.e("ErrorCode", e.getErrorCode());
            LogUtils.e("HostId", e.getHostId());
            LogUtils.e("RawMessage", e.getRawMessage());
        }
        return null;
    }


    /**
     * The JVM initialises INSTANCE once, when getInstance first touches this holder class, with no
     * explicit locking.
     */
    private static class ApiManagerHolder{
        private static FileUploadManager INSTANCE = new FileUploadManager();
    }



}
