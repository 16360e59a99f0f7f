/*
 * Presenter that only passes its IDownloadingListView to BasePresenter, typed with IDownloadBiz.
 */
package com.pelrelor.course.lib.coursedownload.downloading;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.player.IDownloadBiz;

public class DownloadingListPresenter extends BasePresenter<IDownloadBiz,IDownloadingListView>{
  public DownloadingListPresenter(IDownloadingListView iView) {
    super(iView);
  }
}
