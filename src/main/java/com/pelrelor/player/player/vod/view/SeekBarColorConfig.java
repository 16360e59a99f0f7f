/*
 * Holds the ARGB colors for the player's seek bar; the 0x99 alpha on cached progress and
 * background leaves them partly see-through white.
 */
package com.pelrelor.player.player.vod.view;

/**
 * @描述: SeekBar颜色配置
 */

public class SeekBarColorConfig {

    public static final int PLAY_PROGRESS_COLOR = 0xFFFFFFFF;
    /** 缓存进度颜色 */
    public static final int SECOND_PROGRESS_COLOR = 0x99FFFFFF;
    /** 背景色 */
    public static final int BACKGROUND_COLOR = 0x99FFFFFF;
    public static final int HOTSPOT_COLOR = 0xFFFF3030;
    public static final int THUMB_COLOR = 0xFFFFFFFF;
}
