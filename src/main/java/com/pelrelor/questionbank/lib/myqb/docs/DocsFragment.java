/*
 * Lists a package's course materials and handles the download button on each row. initData reads
 * the package code from the arguments and asks the presenter for the list, and a successful result
 * replaces the adapter's data. A click on a row's status button uses the local file size and the
 * bean's downLoadStatus to decide whether to start, pause, download again or open the file.
 * FileDownloadListener writes DownloadManager's callbacks back into that same downLoadStatus and
 * the button text, and sends an analytics event when a download finishes or fails.
 */
package com.pelrelor.questionbank.lib.myqb.docs;

import android.app.Activity;
import android.content.Context;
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
import com.pelrelor.common.ui.lib.bean.CourseDataBean;
import com.pelrelor.common.ui.lib.http.download.DownState;
import com.pelrelor.common.ui.lib.http.download.DownloadListener;
import com.pelrelor.common.ui.lib.http.download.DownloadManager;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.questionbank.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocsFragment extends BaseFragment<DocsPresenter> implements DocsView, BaseQuickAdapter.OnItemChildClickListener {

    private Context mContext;
    /**
     * The fragment's creator must put the package code in the arguments under this key.
     */
    private static String KEY_PACKAGE = "packageCode";
    private String mPackageCode;
    private DocsAdapter adapter;
    /**
     * Holds the last non-empty result; it is replaced as a whole, never merged.
     */
    private List<CourseDataBean> mDataList;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return setLayoutView(R.layout.fragment_docs, inflater);

    }

    @Override
    public void initData() {
        // Cached for toasts and downloads; download casts it to Activity.
        mContext = getContext();
        // Must run before the query so the adapter exists when the result arrives.
        initRecyclerView();

        Bundle bundle = getArguments();//获取intent
        // Without arguments no query is made, and mPackageCode stays null, so reloadClick does
        // nothing either.
        if (bundle != null) {
            mPackageCode = bundle.getString(KEY_PACKAGE);
            mPresenter.queryDataList(mPackageCode);
        }
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        adapter = new DocsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Shown by the adapter while it holds no data, which includes a query that returned an
        // empty list.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected DocsPresenter initPresenter() {
        return new DocsPresenter(this);
    }

    @Override
    public void reloadClick() {
        // Retries the query, for example from the no-network page, using the code saved in
        // initData.
        if (mPackageCode != null)
            mPresenter.queryDataList(mPackageCode);
    }

    @Override
    //获取数据成功
    public void onGetDocsSuccess(List<CourseDataBean> dataList) {

        // A null or empty result keeps whatever list is already shown.
        if (dataList == null || dataList.size() <= 0)
            return;
        mDataList = dataList;
        adapter.replaceData(mDataList);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.tvDataStatus) {
            //下载按钮状态变化
            final AppCompatTextView tvDataStatus = (AppCompatTextView) view;
            final CourseDataBean item = (CourseDataBean) adapter.getItem(position);
            // A click on a row without a bean or resource module only shows the "暂无资源~" toast.
            if (item == null || item.resourceModule == null) {
                Toasty.normal(mContext, "暂无资源~").show();
                return;
            }
            final CourseDataBean.ResourceModuleBean mResourceModule = item.resourceModule;
            final String downUrl = mResourceModule.fileUrl;
            if (TextUtils.isEmpty(downUrl)) {
                Toasty.normal(mContext, "暂无资源~").show();
            } else {
                //获取文件名
                String rootFilePath = FileUtils.publicRootDir + "课程资料";
                int end = downUrl.lastIndexOf(".");
                String ext = downUrl.substring(end);
                String fileName = toFileName(item.name, ext);
                String fullFileName = rootFilePath + "/" + fileName;
                // A size of 0 starts a download. A file smaller than the remote size, with a
                // status other than FINISH, is paused if the status is DOWNLOADING and downloaded
                // again otherwise. Any other case opens the file. For example, remote 1000 and
                // local 400 while DOWNLOADING pauses. While the remote size is still 0, any
                // non-empty local file is opened.
                long downLoadFileSize = FileUtils.getFileSize(fullFileName);
                //是否下载
                if (downLoadFileSize == 0) {
                    //未下载
                    DownloadManager.getInstance().download((Activity) mContext, downUrl, rootFilePath, fileName, tvDataStatus, new FileDownloadListener(item));
                    //埋点
                    StatisticsUtils.onEventClick(mContext, ButtonEventEnum.套餐资料下载);
                } else if (downLoadFileSize < mResourceModule.fileSize && item.downLoadStatus != DownState.FINISH.getState()) {
                    //未下载完成
                    if (item.downLoadStatus == DownState.DOWNLOADING.getState()) {
                        // The label changes at once; onPauseDownload also sets it and marks the
                        // bean PAUSE.
                        tvDataStatus.setText("暂停");
                        DownloadManager.getInstance().pauseDownload(downUrl);
                    } else {
                        // Paused, failed, cancelled or default status all reach this call with a
                        // partial file on disk.
                        DownloadManager.getInstance().download((Activity) mContext, downUrl, rootFilePath, fileName, tvDataStatus, new FileDownloadListener(item));
                        //埋点
                        StatisticsUtils.onEventClick(mContext, ButtonEventEnum.套餐资料下载);
                    }
                } else {
                    //已下载完成
                    FileUtils.openFile(getContext(), fullFileName);
                }
            }
        }
    }

    /**
     * Tied to one bean; it turns DownloadManager callbacks into the downLoadStatus values that the
     * next click reads.
     */
    private static class FileDownloadListener implements DownloadListener {

        private CourseDataBean mBean;

        public FileDownloadListener(CourseDataBean bean) {
            this.mBean = bean;
        }

        @Override
        public void onStartDownload(TextView textView) {
            mBean.downLoadStatus = DownState.DOWNLOADING.getState();
        }

        @Override
        public void onProgress(long percent, long percent100, TextView textView) {
            // Scales progress to a whole percentage, e.g. 512 of 2048 gives 25 and shows "25%";
            // integer division drops any fraction.
            long dPercent = percent * 100 / percent100;
            textView.setText(dPercent + "%");
        }

        @Override
        public void onPauseDownload(TextView textView) {
            textView.setText("暂停");
            mBean.downLoadStatus = DownState.PAUSE.getState();
        }

        @Override
        public void onCancelDownload(TextView textView) {
            mBean.downLoadStatus = DownState.DEFAULT.getState();
        }

        @Override
        public void onFinishDownload(String localFilePath, TextView textView) {
            textView.setText("打开");
            // FINISH makes the next click open the file even when the local size is below the
            // recorded remote size.
            mBean.downLoadStatus = DownState.FINISH.getState();
            pointDownLoad(mBean, true);
        }

        @Override
        public void onFail(String errorMsg, TextView textView) {
            mBean.downLoadStatus = DownState.ERROR.getState();
            pointDownLoad(mBean, false);
        }


    }

    /**
     * Must stay identical to DocsAdapter.toFileName so both compute the same local file.
     */
    private static String toFileName(String name, String ext) {
        return (name + ext).replaceAll("[\\\\/]", "_");
    }

    /**
     * Sends a "download_file" analytics event with the stored category and project codes, the
     * bean's code and name, and the success flag. Any exception is caught so the download callback
     * is not interrupted.
     */
    private static void pointDownLoad(CourseDataBean bean, boolean isSuccess) {
        if(bean==null)
            return;
        try {
            Map<String, Object> map = new HashMap<>();
            String programFirstCategory = SPUtils.getInstance().getString("key_category_code");
            map.put("program_first_category", programFirstCategory);//一级科目 string
            String projectCode = SPUtils.getInstance().getString("key_project_code");
            map.put("program_second_category", projectCode);//二级科目
            map.put("file_id", bean.code);//文件id
            map.put("file_name", bean.name);//文件名字
            map.put("is_success", isSuccess);//是否下载成功
            AnalysysUtils.track(BaseApplication.getInstance(), "download_file", map);
        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * Left empty; this screen hides no error pages of its own.
     */
    @Override
    public void hiddenAllErrorPage() {

    }

}
