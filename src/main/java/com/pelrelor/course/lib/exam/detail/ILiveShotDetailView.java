/*
 * View contract for a live shot detail screen: it shows one shot's data, exposes its feedback and
 * collect dialogs, and confirms a favorite change.
 */
package com.pelrelor.course.lib.exam.detail;

import com.pelrelor.common.ui.lib.widget.dialog.CommonCollectDialog;
import com.pelrelor.common.ui.lib.widget.dialog.CommonErrorFeedBackDialog;

public interface ILiveShotDetailView {
    void showShotDetail(LiveShotBean data);

    CommonErrorFeedBackDialog getCommonErrorFeedBackDialog();

    void updateFavoriteStatusSuc();

    CommonCollectDialog getCommonCollectDialog();
}
