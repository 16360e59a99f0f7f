/*
 * Binds each course-material row, showing its name and a status button whose label ("下载", "暂停" or
 * "打开") comes from comparing the size of the locally saved file with the remote file size. The
 * local path is rootFilePath plus the item name and the URL's extension. When the remote size is
 * not yet known, it is fetched on an IO thread and applied on the main thread. Each button is
 * tagged with its bean so that a late result does not overwrite a recycled row. Button clicks go
 * to DocsFragment's child-click listener, which starts, pauses or opens the download using the
 * same path rules.
 */
package com.pelrelor.questionbank.lib.myqb.docs;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.CourseDataBean;
import com.pelrelor.common.ui.lib.http.download.DownState;
import com.pelrelor.common.ui.lib.http.download.DownloadManager;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.questionbank.lib.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DocsAdapter extends BaseQuickAdapter<CourseDataBean, BaseViewHolder> {

    /**
     * Download folder under the shared public root; DocsFragment builds the same path, so both
     * look at the same file.
     */
    private String rootFilePath = FileUtils.publicRootDir + "课程资料";

    public DocsAdapter() {
        super(R.layout.qb_item_fragment_docs);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseDataBean item) {

        helper.setText(R.id.tvDataName, item.name);
        //下载按钮状态
        final AppCompatTextView tvDataStatus = helper.getView(R.id.tvDataStatus);
        // The async size callback compares this tag with its own item to detect that the row has
        // been rebound to another bean.
        tvDataStatus.setTag(R.id.tvDataStatus, item);
        // Routes clicks on the button to the OnItemChildClickListener that DocsFragment registers.
        helper.addOnClickListener(R.id.tvDataStatus);

        final CourseDataBean.ResourceModuleBean mResourceModule = item.resourceModule;
        // A row without a resource module gets only its name and click wiring; the status label is
        // not set here.
        if (mResourceModule == null)
            return;
        final String downUrl = mResourceModule.fileUrl;
        // With no URL the label still reads "下载"; the fragment's click handler shows a toast
        // because there is nothing to fetch.
        if (TextUtils.isEmpty(downUrl)) {
            item.downLoadStatus = DownState.DEFAULT.getState();
            tvDataStatus.setText("下载");
            tvDataStatus.setVisibility(View.VISIBLE);
        } else {
            //更新下载状态
            DownloadManager.getInstance().updateStatusTextView(downUrl, tvDataStatus);
            //获取文件名
            int end = downUrl.lastIndexOf(".");
            String ext = downUrl.substring(end);
            String fileName = toFileName(item.name, ext);
            String fullFileName = rootFilePath + "/" + fileName;
            // The size is measured once at bind time and captured for the async callback; 0 means
            // the file is treated as not downloaded.
            final long downLoadFileSize = FileUtils.getFileSize(fullFileName);
            //文件存在且升级 比较文件大小  小于网络文件大小 显示继续下载
            if (mResourceModule.fileSize > 0) {
                if (downLoadFileSize == 0) {
                    //未下载
                    item.downLoadStatus = DownState.DEFAULT.getState();
                    tvDataStatus.setText("下载");
                } else if (downLoadFileSize < mResourceModule.fileSize) {
                    //未下载完成
                    if (DownloadManager.getInstance().getTaskState(downUrl) == DownState.PAUSE) {
                        item.downLoadStatus = DownState.DEFAULT.getState();
                        tvDataStatus.setText("暂停");
                    }
                } else if (downLoadFileSize >= mResourceModule.fileSize) {
                    //已下载完成
                    item.downLoadStatus = DownState.DEFAULT.getState();
                    tvDataStatus.setText("打开");
                }
                tvDataStatus.setVisibility(View.VISIBLE);
            } else {
                //获取网络文件大小
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        // A blocking network call, so it runs on Schedulers.io; it emits a single
                        // size value.
                        Integer netWorkFileSize = FileUtils.getNetWorkFileSize(downUrl);
                        emitter.onNext(netWorkFileSize);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                // Cached on the bean so later binds and the fragment's click
                                // handler use it without another request; it is stored even if the
                                // row was recycled.
                                mResourceModule.fileSize = integer;
                                // The view now shows another item, so its label must not be
                                // touched.
                                if (tvDataStatus.getTag(R.id.tvDataStatus) != item)
                                    return;
                                // Same classification as the synchronous branch, now using the
                                // fetched remote size.
                                if (downLoadFileSize == 0) {
                                    //未下载
                                    item.downLoadStatus = DownState.DEFAULT.getState();
                                    tvDataStatus.setText("下载");
                                } else if (downLoadFileSize < mResourceModule.fileSize) {
                                    //未下载完成
                                    if (DownloadManager.getInstance().getTaskState(downUrl) == DownState.PAUSE) {
                                        item.downLoadStatus = DownState.DEFAULT.getState();
                                        tvDataStatus.setText("暂停");
                                    }
                                } else if (downLoadFileSize >= mResourceModule.fileSize) {
                                    //已下载完成
                                    item.downLoadStatus = DownState.DEFAULT.getState();
                                    tvDataStatus.setText("打开");
                                }
                                tvDataStatus.setVisibility(View.VISIBLE);

                            }
                        });
            }
        }
    }

    /**
     * Replaces both "/" and "\" with "_" so an item name cannot add path segments, e.g. "Unit 1/2"
     * + ".pdf" becomes "Unit 1_2.pdf"; DocsFragment has an identical copy that must stay in step.
     */
    private static String toFileName(String name, String ext) {
        return (name + ext).replaceAll("[\\\\/]", "_");
    }


}
