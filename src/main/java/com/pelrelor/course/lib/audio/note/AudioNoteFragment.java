/*
 * Lists downloadable course materials and reacts when an item's status text is tapped: it
 * downloads the file, pauses or resumes a partial download, or opens the finished file. The list
 * arrives from outside through updateData. Each MaterialBean holds its own download state, which
 * FileDownloadListener callbacks write and the next tap reads to choose the action. Files are
 * saved in a fixed folder under FileUtils.publicRootDir, named from the material name plus the
 * URL's extension, and each finished or failed download is reported to analytics.
 */
package com.pelrelor.course.lib.audio.note;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.http.download.DownState;
import com.pelrelor.common.ui.lib.http.download.DownloadListener;
import com.pelrelor.common.ui.lib.http.download.DownloadManager;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.player.player.tabs.materials.MaterialBean;
import com.pelrelor.player.player.tabs.materials.MaterialsDownloadAdapter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class AudioNoteFragment extends BaseFragment<AudioNotePresenter>
        implements AudioNoteContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    private MaterialsDownloadAdapter mAdapter;
    private View mEmptyView;

    @Override
    protected AudioNotePresenter initPresenter() {
        return new AudioNotePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_audio_note,inflater);
    }


    @Override
    public void initData() {
        // The adapter is created here, so updateData must not run before initData.
        mAdapter = new MaterialsDownloadAdapter();
        mAdapter.setOnItemChildClickListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
        // Inflated with no parent and set as the adapter's empty view, which shows while the list
        // has no items.
        mEmptyView =     LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        mAdapter.setEmptyView(mEmptyView);
    }

    @Override
    public void hiddenAllErrorPage() {
        // do nothing
    }

    /**
     * A null list is ignored and the current items stay; an empty list clears them.
     */
    public void updateData(List<MaterialBean> list){
        if (list!=null){
            mAdapter.replaceData(list);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the status text view reacts, and clicks on the row's other child views do nothing.
        // The cast requires that view to be an AppCompatTextView. The same view is passed to the
        // download manager, so the callbacks can update its label.
        if (view.getId() == com.pelrelor.player.R.id.tvDataStatus) {
            AppCompatTextView mAppCompatTextView = (AppCompatTextView)view;
            MaterialBean mMaterialBean =  (MaterialBean) adapter.getItem(position);
            if (mMaterialBean == null){
                showMessage("暂无资源~");
                return;
            }
            if(TextUtils.isEmpty(mMaterialBean.getResourceUrl())){
                showMessage("暂无资源~");
                return;
            }

            String savePath = FileUtils.publicRootDir + "课程资料";
            // The extension is everything from the URL's last dot. For example, a URL ending in
            // lesson1.pdf with data name Notes gives the save name Notes.pdf.
            String fileSuffix = mMaterialBean.getResourceUrl().substring(mMaterialBean.getResourceUrl().lastIndexOf("."));
            String saveName = mMaterialBean.getDataName() + fileSuffix;
            // The data name becomes part of the path, so a name such as ../x would resolve outside
            // the materials folder; such names are refused with the same no-resource message.
            if (!isInsideDir(savePath, saveName)) {
                showMessage("暂无资源~");
                return;
            }
            //查看本地是否下载
            String fileName = savePath + "/" + saveName;
            //本地文件大小
            long localFileSize = FileUtils.getFileSize(fileName);
            // A size of zero is taken to mean there is no local file, so an existing but empty
            // file also goes to a fresh download.
            if (localFileSize == 0) {//文件不存在，没有下载

                //下载文件
                DownloadManager.getInstance().download((Activity) getContext(), mMaterialBean.getResourceUrl(), savePath
                        , saveName, mAppCompatTextView, new FileDownloadListener(mMaterialBean));
            } else {//文件存在

                // A file counts as partial only while it is smaller than the reported size and the
                // bean is not marked FINISH; reaching full size or a FINISH mark opens it instead.
                // For example, 400 of 1000 bytes with status DOWNLOADING pauses, and with PAUSE or
                // ERROR it resumes.
                if (localFileSize < mMaterialBean.getFileSize() && mMaterialBean.getDownLoadStatus() != DownState.FINISH.getState()) {//下载不完整
                    if (mMaterialBean.getDownLoadStatus() == DownState.DOWNLOADING.getState()) {//正在下载
                        //暂停
                        mAppCompatTextView.setText("暂停");
                        DownloadManager.getInstance().pauseDownload(mMaterialBean.getResourceUrl());
                    } else {//继续下载

                        //下载文件
                        DownloadManager.getInstance().download((Activity) getContext(), mMaterialBean.getResourceUrl(), savePath
                                ,saveName
                                , mAppCompatTextView, new FileDownloadListener(mMaterialBean));
                    }
                } else {//下载完成，直接打开

                    FileUtils.openFile(getContext(), fileName);
                }
            }
        }
    }

    /**
     * Canonical paths resolve .. segments and symbolic links, so the check compares real
     * locations; any I/O error while resolving counts as outside.
     */
    private static boolean isInsideDir(String dir, String name) {
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            // Appending the separator stops a sibling folder whose name merely begins with the
            // base name from passing, and it also rejects a name that resolves to the base itself.
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Static, so it holds no reference to the fragment. It changes the bean the adapter shows, and
     * those status values decide between pause, resume and open on later taps.
     */
    private static class FileDownloadListener implements DownloadListener {

        private MaterialBean mBean;

        public FileDownloadListener(MaterialBean bean){
            mBean = bean;
        }

        @Override
        public void onStartDownload(TextView textView) {
            mBean.setDownLoadStatus(DownState.DOWNLOADING.getState());
        }

        @Override
        public void onProgress(long progress, long total, TextView textView) {
            // Multiplying by 100 before dividing keeps small fractions from truncating to zero;
            // for example, 512 of 2048 bytes gives 25%.
            textView.setText(progress * 100 / total + "%");
        }

        @Override
        public void onPauseDownload(TextView textView) {
            textView.setText("暂停");
            mBean.setDownLoadStatus(DownState.PAUSE.getState());
        }

        @Override
        public void onCancelDownload(TextView textView) {
            mBean.setDownLoadStatus(DownState.DEFAULT.getState());
        }

        @Override
        public void onFinishDownload(String path, TextView mAppCompatTextView) {
            mAppCompatTextView.setText("打开");
            mBean.setDownLoadStatus(DownState.FINISH.getState());
            // Only finish and fail are reported to analytics; pause and cancel are not.
            pointDownLoad(mBean, true);
        }

        @Override
        public void onFail(String errorInfo, TextView mAppCompatTextView) {
            mBean.setDownLoadStatus(DownState.ERROR.getState());
            pointDownLoad(mBean, false);
        }
    }

    // 文件下载埋点
    private static void pointDownLoad(MaterialBean mMaterialBean, boolean isSuccess) {
        if (mMaterialBean == null){
            return;
        }
        // Category and project codes are read from shared preferences under fixed keys. Any
        // exception while building or sending the event is caught, so tracking cannot break the
        // download callbacks.
        try {
            HashMap<String, Object> pps = new HashMap<>();
            pps.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));//课程分类ID
            pps.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));//课程项目ID
            pps.put("file_id", mMaterialBean.getDataCode());//文件ID
            pps.put("file_name", mMaterialBean.getDataName());//文件名称
            pps.put("is_success", isSuccess);
            AnalysysUtils.track(BaseApplication.getInstance(), "download_file", pps);
        }catch (Exception e){
            e.toString();
        }
    }
}
