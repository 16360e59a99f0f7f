/*
 * Binds the rows of a course directory list. A row whose directoryList is non-empty is drawn as a
 * folder whose nested list uses a new CategoryThirdAdapter. Any other row is drawn as a single
 * resource row with a play click handler. When download mode is on, that row also gets a download
 * control whose progress comes from the VideoDownloadUtil helper bound here. The download flag,
 * course detail and effective end given to the constructor are passed down unchanged to each
 * nested adapter.
 */
package com.pelrelor.course.lib.open.record.detail.directory;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.bean.ResourceListBean;

import java.util.List;

/***
 *    @desc   ：课程目录二级分类适配器
 */
public class CategorySecondAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {

    private boolean isShowDownLoad = false;
    VideoDownloadUtil mVideoDownloadUtil;
    OpenCourseRecordDetailBean mOpenCourseRecordDetailBean;
    long mEffectiveEnd;
    boolean isLogin = false;

    public CategorySecondAdapter(boolean isShowDownLoad, int layoutResId,
                                 OpenCourseRecordDetailBean openCourseRecordDetailBean, long effectiveEnd) {
        super(layoutResId);
        // The login flag is read only once, here. PlayClickListener uses it to choose full or
        // free-watch playback, so a later login shows only once a new adapter is built.
        isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
        this.isShowDownLoad = isShowDownLoad;
        this.mOpenCourseRecordDetailBean = openCourseRecordDetailBean;
        this.mEffectiveEnd = effectiveEnd;
        // The helper returned after binding is kept and used in convert to show download progress
        // on each resource row.
        mVideoDownloadUtil = VideoDownloadUtil.getimpl().bindAdapter(CategorySecondAdapter.this);
    }

    /**
     * Rows are recycled, so each branch sets the visibility of both llDir and llSource. Without
     * this, a reused view could keep the other branch's layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, DirectoryListBean item) {
        // 代表二级分类
        if (item.directoryList != null && item.directoryList.size() > 0) {
            helper.getView(com.pelrelor.course.lib.R.id.llDir).setVisibility(View.VISIBLE);
            helper.getView(com.pelrelor.course.lib.R.id.llSource).setVisibility(View.GONE);
            helper.setText(com.pelrelor.course.lib.R.id.tvDirName, item.directoryName);
            RecyclerView rvLevel = helper.getView(com.pelrelor.course.lib.R.id.rvLevel);
            rvLevel.setVisibility(View.VISIBLE);
            // A fresh layout manager and nested adapter are made on every bind. The download flag
            // picks between the two nested row layouts, so nested rows follow this level's mode.
            rvLevel.setLayoutManager(new LinearLayoutManager(mContext));
            CategoryThirdAdapter thirdAdapter = new CategoryThirdAdapter(isShowDownLoad, isShowDownLoad ? com.pelrelor.course.lib.R.layout.item_category_record_third_download : com.pelrelor.course.lib.R.layout.item_category_record_third, mOpenCourseRecordDetailBean, mEffectiveEnd);
            rvLevel.setAdapter(thirdAdapter);
            thirdAdapter.replaceData(item.directoryList);
        } else {
            helper.getView(com.pelrelor.course.lib.R.id.llDir).setVisibility(View.GONE);
            helper.getView(com.pelrelor.course.lib.R.id.llSource).setVisibility(View.VISIBLE);
            helper.setText(com.pelrelor.course.lib.R.id.tvSourceContent, item.directoryName);
            // 代表三级分类-资源
            if (isShowDownLoad) {
                AppCompatTextView tvDownLoad = helper.getView(com.pelrelor.course.lib.R.id.tvDownLoad);
                List<ResourceListBean> resourceList = item.resourceList;
                // Only the first resource is used. Progress is shown for its ccRecord when
                // present, otherwise for its ccPoint.
                if (resourceList != null && resourceList.size() > 0) {
                    ResourceListBean bean = resourceList.get(0);
                    CcRecordBean ccRecordBean = bean.ccRecord;
                    final CcPointBean ccPointBean = bean.ccPoint;
                    mVideoDownloadUtil.showProgress(helper.getView(com.pelrelor.course.lib.R.id.tvDownLoad), ccRecordBean != null ? ccRecordBean : ccPointBean);
                    tvDownLoad.setOnClickListener(new DownloadClickListener(CategorySecondAdapter.this, ccRecordBean, item, ccPointBean));
                } else {
                    // Clearing the listener stops a recycled row with no resources from keeping an
                    // earlier row's download handler.
                    tvDownLoad.setOnClickListener(null);
                }
            }
            // The play handler is set on every resource row, whether or not download mode is on.
            helper.getView(com.pelrelor.course.lib.R.id.llSource).setOnClickListener(new PlayClickListener(CategorySecondAdapter.this, item));
        }

    }
}
