/*
 * Binds each top-level catalog entry into one row of a list. An entry whose directoryList is
 * non-empty becomes a directory header with a nested list driven by a new CatalogSecondAdapter.
 * Any other entry becomes a resource row showing study state, a progress ring, the first
 * resource's duration, and a highlight when that resource is the one the hosting player activity
 * reports as current. The course detail and effective end set through the setters are handed to
 * each nested adapter when it is created, and DownloadClickListener reads them from this adapter
 * when a click happens.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.course.lib.bean.VideoBean;
import com.pelrelor.player.player.aliyun.AliyunPlayerActivity;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import java.util.List;

/**
 * des：目录一级适配器
 */
public class CatalogFirstAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {

    /**
     * Read once in the constructor from SPUtils under "sp_is_login" and not refreshed afterwards.
     */
    private boolean isLogin = false;// 是否登录

    /**
     * Decides which layout nested adapters use and whether tvDownLoad is handled at all; when
     * false, convert never touches tvDownLoad.
     */
    private boolean isShowDownLoad = false;// 是否显示下载按钮
    /**
     * Stays null until setCourseLiveDetailBean is called; it is passed into every nested adapter
     * created in convert.
     */
    OpenCourseRecordDetailBean mOpenCourseRecordDetailBean;
    /**
     * Defaults to 0 until setEffectiveEnd is called.
     */
    long mEffectiveEnd;
    /**
     * Used in convert to draw download progress into a row's tvDownLoad.
     */
    VideoDownloadUtil mVideoDownloadUtil;

    /**
     * No rebind happens here: nested adapters that already exist keep the value they were built
     * with, while first-level download clicks read this field at click time.
     */
    public void setCourseLiveDetailBean(OpenCourseRecordDetailBean bean) {
        mOpenCourseRecordDetailBean = bean;
    }

    public void setEffectiveEnd(long effectiveEnd) {
        mEffectiveEnd = effectiveEnd;
    }

    /**
     * The layout must contain llDir, llSource, tvDirName, rvLevel, tvSourceContent, tvStudyState
     * (a CheckBox), cpb, tvTotalTime, llVideo, and tvDownLoad when isShowDownLoad is true.
     */
    public CatalogFirstAdapter(boolean isShowDownLoad, int layoutResId) {
        super(layoutResId);
        this.isShowDownLoad = isShowDownLoad;

        isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
        // bindAdapter returns the util itself, so the same call both registers this adapter and
        // stores the instance.
        mVideoDownloadUtil = VideoDownloadUtil.getimpl().bindAdapter(this);

    }

    @Override
    protected void convert(BaseViewHolder holder, DirectoryListBean item) {
        // A null or empty directoryList is treated as a leaf, so the entry is rendered as a
        // resource row.
        if (item.directoryList != null && item.directoryList.size() > 0) {
            holder.getView(R.id.llDir).setVisibility(View.VISIBLE);
            holder.getView(R.id.llSource).setVisibility(View.GONE);
            holder.setText(R.id.tvDirName, item.directoryName);
            RecyclerView recyclerView = holder.getView(R.id.rvLevel);
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and nested adapter are built on every bind, so a recycled
            // holder never shows a previous entry's children.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Example: with isShowDownLoad true, children use
            // item_category_record_second_download; otherwise they use item_second_catalog.
            CatalogSecondAdapter adapter = new CatalogSecondAdapter(isShowDownLoad, isShowDownLoad ?
                    R.layout.item_category_record_second_download : R.layout.item_second_catalog, mOpenCourseRecordDetailBean, mEffectiveEnd);
            recyclerView.setAdapter(adapter);
            adapter.replaceData(item.directoryList);
            // Returning here skips all resource-row setup, including the llSource click listener.
            return;
        }

        // Both visibilities are set again because a holder can be recycled from a directory row
        // into a leaf row.
        holder.getView(R.id.llDir).setVisibility(View.GONE);
        holder.getView(R.id.llSource).setVisibility(View.VISIBLE);

        holder.setText(R.id.tvSourceContent, item.directoryName);
        holder.setText(R.id.tvStudyState, item.studyStatusDesc);
        // Example: studyStatus 2 leaves the box disabled and unchecked, 0 gives enabled and
        // checked, and 1 gives enabled and unchecked.
        holder.getView(R.id.tvStudyState).setEnabled(item.studyStatus != 2);
        ((CheckBox) holder.getView(R.id.tvStudyState)).setChecked(item.studyStatus == 0);

        CircleProgressBar cpb = holder.getView(R.id.cpb);
        //设置渐变颜色
        int[] colorArray = {Color.parseColor("#34DB89"), Color.parseColor("#34DB89")};
        cpb.setColorArray(colorArray);
        cpb.setProgress(item.finishPercent);


        // Only the first resource of the entry is used for duration, highlight and downloads.
        if (item.resourceList != null && item.resourceList.size() > 0) {
            ResourceListBean resourceListBean = item.resourceList.get(0);
            TextView view = holder.getView(R.id.tvSourceContent);
            // The duration source depends on the host. ReplayMixPlayActivity prefers ccRecord and
            // then ccPoint. The final branch prefers ccPoint and then ccRecord.
            // AliyunPlayerActivity uses the video duration. When no source is present, the text is
            // empty.
            if (mContext instanceof ReplayMixPlayActivity) {
                CcRecordBean ccRecord = resourceListBean.ccRecord;
                holder.setText(R.id.tvTotalTime, ccRecord != null ? TimeUtils.secondFormatToHMS(ccRecord.totalSecond)
                        : resourceListBean.ccPoint != null ? TimeUtils.secondFormatToHMS(resourceListBean.ccPoint.totalSecond) : "");
                // A null resourceCode throws here, because equals is called on it.
                if (resourceListBean.resourceCode.equals(
                        ((ReplayMixPlayActivity) mContext).getCurrentResourceCode())) {
                    view.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                    holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                    holder.getView(R.id.tvSourceContent).requestFocus();
                } else {
                    // The non-current style is set explicitly so a recycled holder does not keep a
                    // previous highlight.
                    view.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                    holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
                }

            } else if (mContext instanceof AliyunPlayerActivity) {
                VideoBean videoBean = resourceListBean.video;
                holder.setText(R.id.tvTotalTime, videoBean != null ? TimeUtils.secondFormatToHMS(videoBean.getDuration()) : "");
                if (resourceListBean.resourceCode.equals(
                        ((AliyunPlayerActivity) mContext).getCurrentResourceCode())) {
                    view.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                    holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                    holder.getView(R.id.tvSourceContent).requestFocus();
                } else {
                    view.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                    holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
                }
            } else {
                CcPointBean ccPointBean = resourceListBean.ccPoint;
                holder.setText(R.id.tvTotalTime, ccPointBean != null ? TimeUtils.secondFormatToHMS(ccPointBean.totalSecond)
                        : resourceListBean.ccRecord != null ? TimeUtils.secondFormatToHMS(resourceListBean.ccRecord.totalSecond) : "");
                // Any context that is neither ReplayMixPlayActivity nor AliyunPlayerActivity is
                // cast to VodPlayerActivity, so another host throws ClassCastException here.
                if (resourceListBean.resourceCode.equals(
                        ((VodPlayerActivity) mContext).getCurrentResourceCode())) {
                    view.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                    holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                    holder.getView(R.id.tvSourceContent).requestFocus();
                } else {
                    view.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                    holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
                }
            }
        } else {
            // With no resources the row is reset to the plain style, with an empty duration.
            holder.setText(R.id.tvTotalTime, "");
            ((TextView) holder.getView(R.id.tvSourceContent)).setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
            holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
        }

        if (isShowDownLoad) {
            AppCompatTextView appCompatTextView = holder.getView(R.id.tvDownLoad);

            List<ResourceListBean> resourceList = item.resourceList;
            if (resourceList != null && resourceList.size() > 0) {
                ResourceListBean resourceListBean = resourceList.get(0);
                CcRecordBean ccRecord = resourceListBean.ccRecord;
                CcPointBean ccPoint = resourceListBean.ccPoint;
                appCompatTextView.setVisibility(View.VISIBLE);
                // Progress is shown for ccRecord when present, otherwise for ccPoint, which may
                // itself be null.
                mVideoDownloadUtil.showProgress((TextView) holder.getView(R.id.tvDownLoad), ccRecord != null ?
                        ccRecord : ccPoint);
                // A fresh listener per bind captures this entry and its beans, so recycled views
                // act on the entry they currently show.
                appCompatTextView.setOnClickListener(new DownloadClickListener(this, ccRecord, item, ccPoint));
            } else {
                appCompatTextView.setOnClickListener(null);
                // INVISIBLE rather than GONE keeps the button's space, so rows stay aligned.
                appCompatTextView.setVisibility(View.INVISIBLE);
            }
        }
        // This is only reached for leaf rows; ResourceClickListener performs the playback switch.
        holder.getView(R.id.llSource).setOnClickListener(new ResourceClickListener(this, item));
    }


}
