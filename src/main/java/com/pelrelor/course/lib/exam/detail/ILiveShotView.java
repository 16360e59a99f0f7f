/*
 * View callback that receives a list of live shots to display.
 */
package com.pelrelor.course.lib.exam.detail;

import java.util.List;

public interface ILiveShotView {
    void showLiveShot(List<LiveShotBean> data);
}
