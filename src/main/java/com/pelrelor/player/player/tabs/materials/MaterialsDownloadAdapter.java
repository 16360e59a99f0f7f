/*
 * RecyclerView adapter that binds one MaterialBean per row: it shows the name, routes clicks on
 * the status text to the adapter's child-click listener and picks the status label. The label
 * comes from comparing the size of the local file, rootFilePath/dataName plus the URL extension,
 * with the item's expected size. When the expected size is unknown, the remote size is fetched on
 * an io thread and the same comparison runs on the main thread. The pending request is kept as a
 * tag on the status view, so rebinding a recycled row first cancels the stale lookup.
 */
package com.pelrelor.player.player.tabs.materials;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.http.download.DownState;
import com.pelrelor.common.ui.lib.http.download.DownloadManager;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.player.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 资料下载列表Adapter
 */
public class MaterialsDownloadAdapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {

    /**
     * Local materials folder. It must match the folder the component downloads into, or the size
     * checks here will not see finished files.
     */
    private String rootFilePath = FileUtils.publicRootDir + "课程资料";
    public MaterialsDownloadAdapter() {
        super(R.layout.item_material_download);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MaterialBean item) {
        helper.setText(R.id.tvDataName, item.getDataName());
        AppCompatTextView tvDataStatus = (AppCompatTextView) helper.getView(R.id.tvDataStatus);
        // The tag, keyed by the view's id, holds the Disposable of a size request from an earlier
        // bind. Disposing it stops a late result from writing into a row that now shows another
        // item.
        Object pending = tvDataStatus.getTag(R.id.tvDataStatus);
        if (pending instanceof Disposable) {
            ((Disposable) pending).dispose();
        }
        helper.addOnClickListener(R.id.tvDataStatus);

        // Without a URL there is nothing to compare, so the row always reads "下载".
        if(TextUtils.isEmpty(item.getResourceUrl())) {
            item.setDownLoadStatus(0);
            tvDataStatus.setText("下载");
            tvDataStatus.setVisibility(View.VISIBLE);
        }else {
            // Hands this URL and the status view to DownloadManager before the size checks below
            // set their own text.
            DownloadManager.getInstance().updateStatusTextView(item.getResourceUrl(), tvDataStatus);
            //用资料名称代替文件名称。
            int i = item.getResourceUrl().lastIndexOf(".");
            // Local path uses dataName plus the URL's extension, dot included. For example,
            // dataName "课件回顾一" with a URL ending ".doc" gives rootFilePath + "/课件回顾一.doc".
            final long downLoadFileSize = FileUtils.getFileSize(rootFilePath + "/" + item.getDataName()+item.getResourceUrl().substring(i));
            // A known expected size lets the label be chosen at once, with no network call.
            if(item.getFileSize() > 0) {
                // Local size 0 is treated as never downloaded.
                if(downLoadFileSize == 0){
                    item.setDownLoadStatus(0);
                    tvDataStatus.setText("下载");
                }else if(downLoadFileSize < item.getFileSize()){
                    if(DownloadManager.getInstance().getTaskState(item.getResourceUrl()) == DownState.PAUSE){
                        item.setDownLoadStatus(0);
                        tvDataStatus.setText("暂停");
                    }
                }else if(downLoadFileSize >= item.getFileSize()){
                    item.setDownLoadStatus(0);
                    tvDataStatus.setText("打开");
                }
                tvDataStatus.setVisibility(View.VISIBLE);
            }else {
                // Expected size unknown: read the remote size on the io scheduler and deliver it
                // on the main thread, where touching the view is allowed.
                Disposable disposable = Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        int  networkFileSize = FileUtils.getNetWorkFileSize(item.getResourceUrl());
                        emitter.onNext(networkFileSize);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception{
                        // Writing the fetched size into the item means a later bind takes the
                        // synchronous branch above whenever the size is positive.
                        item.setFileSize(integer);
                        if(downLoadFileSize == 0){
                            item.setDownLoadStatus(0);
                            tvDataStatus.setText("下载");
                        }else if(downLoadFileSize < item.getFileSize()) {
                            if (DownloadManager.getInstance().getTaskState(item.getResourceUrl()) == DownState.PAUSE) {
                                item.setDownLoadStatus(0);
                                tvDataStatus.setText("暂停");
                            }
                        }else if(downLoadFileSize >= item.getFileSize()){
                            item.setDownLoadStatus(0);
                            tvDataStatus.setText("打开");
                        }
                        tvDataStatus.setVisibility(View.VISIBLE);
                    }
                });
                // Saved so the next bind of this view can dispose it at the top of convert.
                tvDataStatus.setTag(R.id.tvDataStatus, disposable);
            }
        }

    }

}
