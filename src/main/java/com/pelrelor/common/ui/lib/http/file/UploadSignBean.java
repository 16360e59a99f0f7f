package com.pelrelor.common.ui.lib.http.file;

/**
 * 上传签名: the OSS token of one upload. Asked with no content it holds where the file goes
 * (endPoint, bucket, dir, fileName, host, cname); asked with content it holds that content's
 * authorization as well.
 */
public class UploadSignBean {

    private AppTokenBean appToken;

    public AppTokenBean getAppToken() {
        return appToken;
    }

    public static class AppTokenBean {
        private String authorization;
        private String endPoint;
        private String bucket;
        private String dir;
        private String fileName;
        private String host;
        private String cname;

        public String getAuthorization() {
            return authorization;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getBucket() {
            return bucket;
        }

        public String getDir() {
            return dir;
        }

        public String getFileName() {
            return fileName;
        }

        public String getHost() {
            return host;
        }

        public String getCname() {
            return cname;
        }
    }
}
