/*
 * View that lists a course's materials through MaterialsDownloadAdapter, with an empty view, and
 * handles taps on each row's status text. A tap passes a login check, an audition check, a URL
 * check and a canonical-path check that the target stays inside the materials folder. Then the
 * local file size decides the action: start a download, pause or resume a partial one, or open a
 * complete file. Each download gets a FileDownloadListener that keeps the bean's downLoadStatus in
 * step with DownState, updates the text and reports the result through pointDownLoad. updateData
 * fills the list.
 */
package com.pelrelor.player.player.tabs.materials;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.http.download.DownState;
import com.pelrelor.common.ui.lib.http.download.DownloadListener;
import com.pelrelor.common.ui.lib.http.download.DownloadManager;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能: 下载讲义
 */
public class MaterialsDownloadComponent extends LinearLayout implements BaseQuickAdapter.OnItemChildClickListener {

    private Context mContext;
    private RecyclerView recyclerview;
    private MaterialsDownloadAdapter adapter;
    private View emptyView;
    /**
     * Starts true, so taps by a logged-in user only show the purchase toast until
     * setAudition(false) is called.
     */
    private boolean isAudition = true;

    public MaterialsDownloadComponent(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MaterialsDownloadComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * initData must run first because it creates the adapter that initDownLoad registers the click
     * listener on.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.component_materials_download, this, true);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        initData();
        initDownLoad();
    }

    public void setAudition(boolean audition) {
        isAudition = audition;
    }

    private void initDownLoad() {

        adapter.setOnItemChildClickListener(MaterialsDownloadComponent.this);
    }

    /**
     * Each call builds a new adapter, and the child-click listener is registered only in
     * initDownLoad, so calling this again leaves taps unhandled.
     */
    public void initData() {
        adapter = new MaterialsDownloadAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.empty_list_layout, null);
        // The empty view shows whenever the adapter holds no rows.
        adapter.setEmptyView(emptyView);
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the adapter's contents are
     * replaced.
     */
    public void updateData(List<MaterialBean> list) {
        if (list != null)
            adapter.replaceData(list);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvDataStatus) {
            // A user who is not logged in is sent to the login route, and no download starts.
            if (!SPUtils.getInstance().getBoolean("sp_is_login")) {
                ARouter.getInstance().build("/mine/login").navigation();
                return;
            }
            if (isAudition) {
                Toasty.normal(mContext,"购买课程后到学习中心下载讲义").show();
                return;
            }
            // Reads the bean at the tapped position; the null case is handled just below with a
            // toast.
            MaterialBean bean = (MaterialBean) adapter.getItem(position);
            AppCompatTextView textView = (AppCompatTextView) view;
            if (bean == null) {
                Toasty.normal(mContext,"暂无资源~").show();
            }else {
                if(TextUtils.isEmpty(bean.getResourceUrl())) {
                    Toasty.normal(mContext,"暂无资源~").show();
                }
                else {
                    // Same folder as the adapter's rootFilePath, so both sides check the same
                    // file.
                    String rootFileDir = FileUtils.publicRootDir + "课程资料";
                    int i = bean.getResourceUrl().lastIndexOf(".");
                    String extension = bean.getResourceUrl().substring(i);
                    // The file is named after dataName, not the URL's own file name; for example,
                    // "课件回顾一" plus ".pdf" gives "课件回顾一.pdf".
                    String name = bean.getDataName() + extension;
                    String destFileName = rootFileDir + "/" + name;
                    // dataName is free text and may hold separators or "..". If the resolved path
                    // falls outside the folder, the tap is refused with a toast.
                    if (!isInsideDir(rootFileDir, destFileName)) {
                        Toasty.normal(mContext,"暂无资源~").show();
                        return;
                    }
                    // Local size 0 means nothing is on disk yet, which leads to a fresh download.
                    long fileSizeCurrent = FileUtils.getFileSize(destFileName);
                    if(fileSizeCurrent == 0) {
                        // The context is cast to Activity here, so this view must be created with
                        // an Activity context.
                        DownloadManager.getInstance().download((Activity) getContext(), bean.getResourceUrl(),rootFileDir,name,textView, new FileDownloadListener(bean));
                        StatisticsUtils.onEventClick(mContext, ButtonEventEnum.讲义下载);
                    }else if(fileSizeCurrent < bean.getFileSize() && bean.getDownLoadStatus() != DownState.FINISH.getState()) {
                        if(bean.getDownLoadStatus() == DownState.DOWNLOADING.getState()){
                            textView.setText("暂停");
                            //点击暂停
                            DownloadManager.getInstance().pauseDownload(bean.getResourceUrl());
                        }else {
                            //点击继续
                            DownloadManager.getInstance().download((Activity) getContext(), bean.getResourceUrl(),rootFileDir,name,textView, new FileDownloadListener(bean));
                            StatisticsUtils.onEventClick(mContext, ButtonEventEnum.讲义下载);
                        }
                    }else {
                        // Reached when the file is complete, when the status is FINISH, or when
                        // fileSize is still 0 and any local file exists.
                        FileUtils.openFile(mContext,destFileName);
                    }
                }
            }
        }
    }

    /**
     * Canonicalizes both paths and requires the target to start with the base plus a separator.
     * The base itself and sibling folders sharing its prefix, such as "课程资料2", therefore fail. An
     * IOException also yields false.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 课件下载结果打点
     * @param bean
     * @param flag
     */
    private static void pointDownLoad(MaterialBean bean, boolean flag) {
        // A null bean yields no event.
        if(null == bean) {
            return;
        }
        try {
            // Event properties: two category codes read from SPUtils, plus the file's code, name
            // and the success flag.
            Map<String, Object> map = new HashMap<>();
            //一级分类(课程类目)
            map.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
            //二级分类(课程项目)
            map.put("program_second_category",SPUtils.getInstance().getString("key_project_code"));

            //文件id
            map.put("file_id",bean.getDataCode());
            //文件名称
            map.put("file_name",bean.getDataName());
            //是否成功
            map.put("is_success",flag);
            // Sent as the "download_file" event with the application instance as context.
            AnalysysUtils.track(BaseApplication.getInstance(), "download_file", map);
        } catch (Exception e) {
            // Any exception is swallowed, so a failure to report never breaks the download
            // callback that called this.
            e.toString();
        }
    }

    /**
     * One listener is created per download call and bound to that bean. Being static, it holds no
     * reference to the component.
     */
    private static class FileDownloadListener implements DownloadListener {

        private MaterialBean mBean;

        public FileDownloadListener(MaterialBean bean) {
            this.mBean = bean;
        }

        @Override
        public void onStartDownload(TextView view) {
            // DOWNLOADING is what makes the next tap pause instead of resume.
            mBean.setDownLoadStatus(DownState.DOWNLOADING.getState());
        }

        @Override
        public void onProgress(long progress, long total, TextView view) {
            // Long arithmetic gives a whole percent; for example, 4043 * 100 / 8086 = 50, shown as
            // "50%".
            view.setText(progress * 100 / total + "%");
        }

        @Override
        public void onPauseDownload(TextView view) {
            view.setText("暂停");
            // PAUSE makes the next tap on a partial file resume the download.
            mBean.setDownLoadStatus(DownState.PAUSE.getState());
        }

        @Override
        public void onCancelDownload(TextView view) {
            // DEFAULT also counts as not downloading, so the next tap on a partial file resumes.
            mBean.setDownLoadStatus(DownState.DEFAULT.getState());
        }

        @Override
        public void onFinishDownload(String path, TextView view) {
            view.setText("打开");
            // FINISH sends later taps straight to opening the file, even if sizes differ.
            mBean.setDownLoadStatus(DownState.FINISH.getState());
            pointDownLoad(mBean,true);
        }

        @Override
        public void onFail(String errorInfo, TextView view) {
            // The text is left as it is; with a partial file on disk, the next tap resumes the
            // download.
            mBean.setDownLoadStatus(DownState.ERROR.getState());
            pointDownLoad(mBean,false);
        }
    }
}
