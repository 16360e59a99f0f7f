/*
 * The player's two display modes: small and full screen.
 */
package com.pelrelor.player.player.aliyun;

public enum AliyunScreenMode {
    /**
     * 小屏模式，非全屏
     */
    Small,
    /**
     * 全屏模式
     */
    Full
}
