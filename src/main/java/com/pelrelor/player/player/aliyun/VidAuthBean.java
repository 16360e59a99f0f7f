/*
 * Holds seven string values describing one video, such as its ids, a play auth value, snapshot and
 * subtitle URLs and a trace id. They are exposed through plain getters and setters, and the class
 * has no logic of its own.
 */
package com.pelrelor.player.player.aliyun;

public class VidAuthBean {

        /**
         * Every field starts null and each setter stores its argument as given, without checks or
         * trimming, so any getter may return null or an empty string.
         */
        private String videoId;
        private String videoAuthPlayRecordsId;
        private String serviceVideoId;
        private String playAuth;
        private String spriteSnapshotUrl;
        private String subtitlesUrl;
        private String traceId;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoAuthPlayRecordsId() {
            return videoAuthPlayRecordsId;
        }

        public void setVideoAuthPlayRecordsId(String videoAuthPlayRecordsId) {
            this.videoAuthPlayRecordsId = videoAuthPlayRecordsId;
        }

        public String getServiceVideoId() {
            return serviceVideoId;
        }

        public void setServiceVideoId(String serviceVideoId) {
            this.serviceVideoId = serviceVideoId;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public String getSpriteSnapshotUrl() {
            return spriteSnapshotUrl;
        }

        public void setSpriteSnapshotUrl(String spriteSnapshotUrl) {
            this.spriteSnapshotUrl = spriteSnapshotUrl;
        }

        public String getSubtitlesUrl() {
            return subtitlesUrl;
        }

        public void setSubtitlesUrl(String subtitlesUrl) {

            this.subtitlesUrl = subtitlesUrl;

        }

        public String getTraceId() {
            return traceId;
        }

        public void setTraceId(String traceId) {
            this.traceId = traceId;
        }


}
