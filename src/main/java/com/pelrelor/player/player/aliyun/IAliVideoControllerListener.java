/*
 * Adds player-state events to the gesture callbacks: loading begin, progress and end, preparation,
 * info updates, and a callback that takes a TrajectoryBean.
 */
package com.pelrelor.player.player.aliyun;

import com.aliyun.player.bean.InfoBean;
import com.pelrelor.player.player.aliyun.gesture.GestureView;
import com.pelrelor.player.player.trajectory.TrajectoryBean;

/**
 * 主要是拆分gesture中 与 播放器状态相关的回调，拆出来具体的播放器状态Listener
 */
public interface IAliVideoControllerListener extends GestureView.GestureListener {
    void onLoadingBegin(); // 开始加载
    
    void onLoadingProgress(int percent, float kbps); // 加载进度

    void onLoadingEnd(); // 加载结束
    
    void trajectoryCallback(TrajectoryBean trajectoryBean);
    
    void onPrepared();
    
    void onInfo(InfoBean infoBean);
}
