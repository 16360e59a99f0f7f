/*
 * Empty view contract with no methods, used as DownloadingListPresenter's view type.
 */
package com.pelrelor.course.lib.coursedownload.downloading;

public interface IDownloadingListView {
}
