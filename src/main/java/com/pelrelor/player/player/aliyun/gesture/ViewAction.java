package com.pelrelor.player.player.aliyun.gesture;

import com.pelrelor.player.player.aliyun.AliyunScreenMode;

public interface ViewAction {

    /**
     * The hide and show reasons let an implementation react differently, for example when playback
     * ends or audio mode starts.
     */
    enum HideType {
        Normal,
        End,
    }

    enum ShowType {
        Normal,
        AudioMode,
        ScreenCast,
    }

    /**
     * 设置屏幕模式
     *
     * @param screenMode 屏幕模式
     */
    void setScreenModeStatus(AliyunScreenMode screenMode);
    /**
     * 显示view
     */
    void show();

    /**
     * 显示view
     *
     * @param type 显示原因
     *             Normal:正常显示
     *             AudioMode:进入音频模式
     *             ScreenCast:进入投屏模式
     */
    void show(ShowType type);

    /**
     * 隐藏view
     *
     * @param type Normal:正常隐藏
     *             End:播放结束的情况下
     */
    void hide(HideType type);

    /**
     * 重置状态
     */
    void reset();

}
