/*
 * Target for authorized playback: startPlay builds a VidAuth source, and refreshSetting updates
 * settings from the bean.
 */
package com.pelrelor.player.player.aliyun;

import com.aliyun.player.source.VidAuth;

public interface IVidAuthView {
    VidAuth startPlay(VidAuthBean vidAuthBean);
    
    void refreshSetting(VidAuthBean vidAuthBean);
}
