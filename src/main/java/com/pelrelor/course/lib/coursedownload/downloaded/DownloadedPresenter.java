/*
 * Presenter for the downloaded-courses view, typed on an IDownloadBiz model, which keeps its own
 * DownloadBiz instance.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.player.DownloadBiz;
import com.pelrelor.player.IDownloadBiz;

public class DownloadedPresenter extends BasePresenter<IDownloadBiz, IDownloadedView> {

  private IDownloadBiz downloadBiz =new DownloadBiz();

    public DownloadedPresenter(IDownloadedView view){
        super(view);
    }



}
