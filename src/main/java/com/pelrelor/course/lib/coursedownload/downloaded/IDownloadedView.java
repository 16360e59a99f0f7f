/*
 * Empty view contract that DownloadedPresenter is typed against; it declares no methods.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

public interface IDownloadedView {
  /*View interface */
}
