/*
 * Binds the top level of a course directory. A row with child entries becomes a folder that shows
 * a nested list run by a second-level adapter, and a row without them becomes a single resource
 * entry. The fragment sets the course detail and effective end on this adapter, and they are
 * copied into each nested adapter when its row is bound, so they must be set before replaceData.
 * Clicks on a resource row and on its download view go to listener objects that read this
 * adapter's login flag, context and detail fields.
 */
package com.pelrelor.course.lib.open.record.detail.directory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.bean.ResourceListBean;

import java.util.List;

public class CategoryFirstAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {

    /**
     * Read once at construction, so a login made while this adapter lives is not seen by later
     * clicks.
     */
    boolean isLogin = false;
    /**
     * Obtained from VideoDownloadUtil.getimpl() with this adapter bound to it; it paints download
     * progress onto each resource row's download view.
     */
    VideoDownloadUtil mVideoDownloadUtil;
    OpenCourseRecordDetailBean mOpenCourseRecordDetailBean;
    /**
     * Passed on to each nested adapter and read by the download listener at click time.
     */
    long mEffectiveEnd;
    /**
     * Picks both the nested row layout and whether resource rows get download handling; only the
     * constructor sets it.
     */
    private boolean isShowDownLoad = false;

    public CategoryFirstAdapter(boolean isShowDownLoad, int layoutResId) {
        super(layoutResId);
        this.isShowDownLoad = isShowDownLoad;
        isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
        /**创建视频下载*/
        mVideoDownloadUtil = VideoDownloadUtil.getimpl().bindAdapter(this);
    }

    public void setCourseLiveDetailBean(OpenCourseRecordDetailBean openCourseRecordDetailBean) {
        mOpenCourseRecordDetailBean = openCourseRecordDetailBean;
    }

    public void setEffectiveEnd(long effectiveEnd) {
        this.mEffectiveEnd = effectiveEnd;
    }

    // Gives the click listeners of this package access to the adapter's context
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectoryListBean item) {
        // A non-empty child list makes the row a folder; a null or empty one makes it a resource
        // row.
        if (item.directoryList != null && item.directoryList.size() > 0) {
            helper.getView(R.id.llDir).setVisibility(View.VISIBLE);
            helper.getView(R.id.llSource).setVisibility(View.GONE);
            helper.setText(R.id.tvDirName, item.directoryName);
            final RecyclerView recyclerView = helper.getView(R.id.rvLevel);
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are made on every bind, so a recycled row drops its
            // old nested adapter and takes up the current detail and effective end.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            CategorySecondAdapter adapter = new CategorySecondAdapter(isShowDownLoad, isShowDownLoad ? R.layout.item_category_record_second_download : R.layout.item_category_record_second, mOpenCourseRecordDetailBean, mEffectiveEnd);
            recyclerView.setAdapter(adapter);
            adapter.replaceData(item.directoryList);
        } else {
            helper.getView(R.id.llDir).setVisibility(View.GONE);
            helper.getView(R.id.llSource).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvSourceContent, item.directoryName);
            if (isShowDownLoad) {
                /**显示下载*/
                AppCompatTextView tvDownLoad = helper.getView(R.id.tvDownLoad);
                List<ResourceListBean> resourceList = item.resourceList;
                // Only the first resource counts. With no resources, the download view gets no
                // progress and its listener is cleared.
                if (resourceList != null && resourceList.size() > 0) {
                    CcRecordBean ccRecordBean = resourceList.get(0).ccRecord;
                    CcPointBean ccPointBean = resourceList.get(0).ccPoint;
                    // Progress is shown for the ccRecord when there is one, else for the ccPoint,
                    // which may itself be null.
                    mVideoDownloadUtil.showProgress((TextView) helper.getView(R.id.tvDownLoad), ccRecordBean != null ? ccRecordBean : ccPointBean);
                    // A new listener is set on every bind and replaces the one left from the row
                    // this holder showed before.
                    tvDownLoad.setOnClickListener(new DownloadClickListener(this, ccRecordBean, item, ccPointBean));
                } else {
                    // Cleared so a recycled holder keeps no listener for another row's resource.
                    tvDownLoad.setOnClickListener(null);
                }
            }
            // The whole resource row opens the player, and this listener is set whether or not
            // downloads are shown.
            helper.getView(R.id.llSource).setOnClickListener(new ResourceClickListener(this, item));
        }
    }
}
