/*
 * Holds one code/config pair from the video settings. It has only getters, so its fields are
 * filled by something outside these methods.
 */
package com.pelrelor.player.player.aliyun;

/**
 * 视频全局配置项：code 为配置名（如 AppSubtitles、AppSubtitlesBg、Download），config 为取值（1 为开启）
 */
public class VideoGlobalConfigBean {
    private String code;
    private int config;

    public String getCode() {
        return code;
    }

    public int getConfig() {
        return config;
    }
}
