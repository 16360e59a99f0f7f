/*
 * Binds the rows of the second catalog level, where each row either holds a nested sub-directory
 * or is a playable leaf. Rows with a non-empty directoryList show the folder section and fill a
 * nested list through a new CatalogThirdAdapter, passing down the download flag, the course detail
 * and the effective end. Leaf rows show study state, a progress ring, the first resource's
 * duration and a highlight when that resource is the one the hosting player activity is currently
 * playing. When downloads are enabled, leaf rows also show download progress and take download
 * clicks. Every leaf row gets a listener that switches the played resource.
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
import com.pelrelor.common.ui.lib.util.LogUtils;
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

public class CatalogSecondAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {
    /**
     * Read once in the constructor from saved preferences, so a later login or logout is not
     * reflected until a new adapter is built.
     */
    private boolean isLogin = false;//是否登录
    /**
     * Not read by this class itself; only handed to each CatalogThirdAdapter so nested rows see
     * the same course detail.
     */
    OpenCourseRecordDetailBean mOpenCourseRecordDetailBean;
    /**
     * Like the course detail, only forwarded to the nested adapters.
     */
    long mEffectiveEnd;
    private boolean isShowDownLoad = false;//是否显示下载

    /**
     * Set in the constructor, then used in convert to draw the download state of leaf rows.
     */
    VideoDownloadUtil mVideoDownloadUtil;

    public CatalogSecondAdapter(boolean isShowDownLoad, int layoutResId,
                                OpenCourseRecordDetailBean openCourseRecordDetailBean,
                                long effectiveEnd) {
        super(layoutResId);
        isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
        this.isShowDownLoad = isShowDownLoad;
        this.mOpenCourseRecordDetailBean = openCourseRecordDetailBean;
        this.mEffectiveEnd = effectiveEnd;
        // Binds this adapter to the download helper and keeps the returned instance for later
        // progress updates.
        mVideoDownloadUtil = VideoDownloadUtil.getimpl().bindAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectoryListBean item) {
        // indexOf scans the list, so equal duplicate items all log the first matching position.
        LogUtils.e("====convert=second=" + mData.indexOf(item));
        // A null or empty directoryList makes the row a leaf; only a non-empty one makes it a
        // folder.
        if (item.directoryList != null && item.directoryList.size() > 0) {
            helper.getView(R.id.llDir).setVisibility(View.VISIBLE);
            helper.getView(R.id.llSource).setVisibility(View.GONE);
            helper.setText(R.id.tvDirName, item.directoryName);

            RecyclerView recycleLev = helper.getView(R.id.rvLevel);
            recycleLev.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are made on every bind, so a recycled row never
            // keeps the children of the item it showed before.
            recycleLev.setLayoutManager(new LinearLayoutManager(mContext));
            // The download flag picks both the nested adapter's behaviour and its row layout.
            CatalogThirdAdapter mThirdAdapter = new CatalogThirdAdapter(isShowDownLoad,
                    isShowDownLoad ? R.layout.item_category_record_third_download : R.layout.item_third_catalog,
                    mOpenCourseRecordDetailBean, mEffectiveEnd);
            recycleLev.setAdapter(mThirdAdapter);
            mThirdAdapter.replaceData(item.directoryList);
        } else {
            // Both containers are set in each branch because row views are recycled and may still
            // carry the other state.
            helper.getView(R.id.llDir).setVisibility(View.GONE);
            helper.getView(R.id.llSource).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvSourceContent, item.directoryName);

            helper.setText(R.id.tvStudyState, item.studyStatusDesc);
            // studyStatus 2 disables the box and only 0 checks it; for example 1 gives an enabled,
            // unchecked box.
            helper.getView(R.id.tvStudyState).setEnabled(item.studyStatus != 2);
            ((CheckBox) helper.getView(R.id.tvStudyState)).setChecked(item.studyStatus == 0);
            CircleProgressBar mCPBar = helper.getView(R.id.cpb);
            // Both colours are the same, so the ring is drawn in one solid green.
            mCPBar.setColorArray(new int[]{Color.parseColor("#34DB89"), Color.parseColor("#34DB89")});
            mCPBar.setProgress(item.finishPercent);
            // Only the first resource is shown. With none, duration and highlight are reset to the
            // plain state.
            if (item.resourceList != null && item.resourceList.size() > 0) {
                ResourceListBean resourceListBean = item.resourceList.get(0);
                TextView tvSourceContent = helper.getView(R.id.tvSourceContent);
                // The host activity decides which bean supplies the duration and whose current
                // resource code is compared; with a replay host, ccRecord wins, then ccPoint, else
                // an empty text.
                if (mContext instanceof ReplayMixPlayActivity) {
                    CcRecordBean ccRecord = resourceListBean.ccRecord;
                    helper.setText(R.id.tvTotalTime, ccRecord != null ? TimeUtils.secondFormatToHMS(ccRecord.totalSecond)
                            : resourceListBean.ccPoint != null ? TimeUtils.secondFormatToHMS(resourceListBean.ccPoint.totalSecond) : "");
                    // resourceCode must be non-null here. On a match the title gets the theme
                    // colour, a light-blue background and focus.
                    if (resourceListBean.resourceCode.equals(((ReplayMixPlayActivity) mContext).getCurrentResourceCode())) {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                        helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                        helper.getView(R.id.tvSourceContent).requestFocus();
                    } else {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                        helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
                    }
                } else if (mContext instanceof AliyunPlayerActivity) {
                    VideoBean video = resourceListBean.video;
                    // With this host only the video bean gives the duration; without it the text
                    // is empty.
                    helper.setText(R.id.tvTotalTime, video != null ? TimeUtils.secondFormatToHMS(video.getDuration()) : "");
                    if (resourceListBean.resourceCode.equals(((AliyunPlayerActivity) mContext).getCurrentResourceCode())) {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                        helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                        helper.getView(R.id.tvSourceContent).requestFocus();
                    } else {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                        helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
                    }
                } else {
                    // Any host other than the two above is cast to VodPlayerActivity, so the
                    // adapter must only live in one of these three activities.
                    CcPointBean ccPoint = resourceListBean.ccPoint;
                    // Here ccPoint is preferred over ccRecord, the reverse of the replay host.
                    helper.setText(R.id.tvTotalTime, ccPoint != null ? TimeUtils.secondFormatToHMS(ccPoint.totalSecond)
                            : resourceListBean.ccRecord != null ? TimeUtils.secondFormatToHMS(resourceListBean.ccRecord.totalSecond) : "");
                    if (resourceListBean.resourceCode.equals(((VodPlayerActivity) mContext).getCurrentResourceCode())) {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                        helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                        helper.getView(R.id.tvSourceContent).requestFocus();
                    } else {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                        helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
                    }
                }
            } else {
                // Resets text, colour and background so a recycled row does not keep a previous
                // highlight.
                helper.setText(R.id.tvTotalTime, "");
                ((TextView) helper.getView(R.id.tvSourceContent)).setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                helper.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
            }

            //是否显示下载
            if (isShowDownLoad) {
                AppCompatTextView tvDownLoad = helper.getView(R.id.tvDownLoad);
                List<ResourceListBean> resourceList = item.resourceList;
                if (resourceList != null && resourceList.size() > 0) {
                    tvDownLoad.setVisibility(View.VISIBLE);
                    CcRecordBean ccRecordBean = resourceList.get(0).ccRecord;
                    CcPointBean ccPointBean = resourceList.get(0).ccPoint;


                    //更新下载显示状态
                    mVideoDownloadUtil.showProgress((TextView) helper.getView(R.id.tvDownLoad), ccRecordBean != null ? (ccRecordBean) : (ccPointBean));
                    //下载点击
                    tvDownLoad.setOnClickListener(new DownloadClickListener(this, ccRecordBean, item, ccPointBean));
                } else {
                    // Clearing the listener stops a recycled view from starting a download for an
                    // item it no longer shows.
                    tvDownLoad.setOnClickListener(null);
                    // INVISIBLE rather than GONE keeps the button's space, so rows stay aligned.
                    tvDownLoad.setVisibility(View.INVISIBLE);
                }
            }

            //点击切换播放资源
            helper.getView(R.id.llSource).setOnClickListener(new ResourceClickListener(this, item));
        }
    }
}
