/*
 * Receives the global video config list that the controller presenter loads.
 */
package com.pelrelor.player.player.aliyun;

import java.util.List;

public interface IControllerView {
    void initConfig(List<VideoGlobalConfigBean> data);
}
