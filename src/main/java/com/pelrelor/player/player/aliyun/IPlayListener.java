/*
 * Lets the host react to seek-bar drags, including the percentage on release, to trajectory
 * clicks, and to player preparation, completion and info events.
 */
package com.pelrelor.player.player.aliyun;

import com.aliyun.player.bean.InfoBean;
import com.pelrelor.player.player.vod.view.HotspotSeekBar;

public interface IPlayListener {
    void onStartTrackingTouch(HotspotSeekBar seekBar);
    void onStopTrackingTouch(HotspotSeekBar seekBar, float percent);
    void trajectoryClicked(IAliVideoControllerListener trajectoryListener);
    void onPrepared();
    void onCompletion();
    void onInfo(InfoBean infoBean);
}
