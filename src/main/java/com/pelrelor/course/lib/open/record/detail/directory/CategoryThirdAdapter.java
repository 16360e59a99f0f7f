/*
 * Binds open-course directory entries into a recursive list. An entry with child directories shows
 * a folder header and a nested RecyclerView driven by a new instance of this same adapter; any
 * other entry shows a resource row. On resource rows, an optional download button is wired through
 * the shared VideoDownloadUtil, and tapping the row starts a player chosen by resource type and
 * login state, then logs a statistics event. Login state is read once at construction, so later
 * changes apply only to adapters built afterwards.
 */
package com.pelrelor.course.lib.open.record.detail.directory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.player.player.playback.PlayBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryThirdAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {
    VideoDownloadUtil mVideoDownloadUtil;
    /**
     * Read once in the constructor from the "sp_is_login" preference, defaulting to false when the
     * key is absent.
     */
    boolean isLogin = false;
    /**
     * Picks the layout for nested adapters and decides whether resource rows wire the download
     * button.
     */
    private boolean isShowDownLoad = false;
    /**
     * Passed unchanged to nested adapters and to every download request.
     */
    long mEffectiveEnd;
    OpenCourseRecordDetailBean mOpenCourseRecordDetailBean;

    public CategoryThirdAdapter(boolean isShowDownLoad, int layoutResId, OpenCourseRecordDetailBean openCourseRecordDetailBean, long effectiveEnd) {
        super(layoutResId);
        isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
        this.isShowDownLoad = isShowDownLoad;
        this.mOpenCourseRecordDetailBean = openCourseRecordDetailBean;
        this.mEffectiveEnd = effectiveEnd;
        // Each adapter, nested ones included, binds itself here and keeps the returned helper for
        // progress display.
        mVideoDownloadUtil = VideoDownloadUtil.getimpl().bindAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder holper, DirectoryListBean bean) {

        // A non-empty child list marks a folder; a null or empty list makes the entry a resource
        // row.
        if (bean.directoryList != null && bean.directoryList.size() > 0) {
            holper.getView(R.id.llDir).setVisibility(View.VISIBLE);
            holper.getView(R.id.llSource).setVisibility(View.GONE);
            holper.setText(R.id.tvDirName, bean.directoryName);
            RecyclerView rv_level = holper.getView(R.id.rvLevel);
            rv_level.setVisibility(View.VISIBLE);
            rv_level.setLayoutManager(new LinearLayoutManager(mContext));
            // A fresh child adapter is built on every bind, so the nested list is rebuilt whenever
            // this row is rebound; it inherits the download flag, course bean and effective end.
            CategoryThirdAdapter mAdapter = new CategoryThirdAdapter(isShowDownLoad, isShowDownLoad == true ? R.layout.item_category_record_third_download : R.layout.item_category_record_third, mOpenCourseRecordDetailBean, mEffectiveEnd);
            rv_level.setAdapter(mAdapter);
            mAdapter.replaceData(bean.directoryList);
        } else {
            holper.getView(R.id.llDir).setVisibility(View.GONE);
            holper.getView(R.id.llSource).setVisibility(View.VISIBLE);
            holper.setText(R.id.tvSourceContent, bean.directoryName);
            // Without this flag the download view is left untouched.
            if (isShowDownLoad == true) {
                final AppCompatTextView mTextViewDown = (AppCompatTextView) holper.getView(R.id.tvDownLoad);
                //获取录播下载地址
                List<ResourceListBean> resourceList = bean.resourceList;
                if (resourceList != null && resourceList.size() > 0) {
                    // Only the first resource counts; ccRecord wins over ccPoint for both progress
                    // and download, so a resource with both downloads by its playback id.
                    final CcRecordBean ccRecord = resourceList.get(0).ccRecord;
                    final CcPointBean ccPoint = resourceList.get(0).ccPoint;
                    //显示下载进度
                    mVideoDownloadUtil.showProgress((TextView) (holper.getView(R.id.tvDownLoad)), ccRecord != null ? ccRecord : ccPoint);
                    mTextViewDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ccRecord != null) {
                                //录播
                                VideoDownloadUtil.load(bean.courseCode, ccRecord.ccPlayBackId, mOpenCourseRecordDetailBean, mEffectiveEnd);
                            } else if (ccPoint != null) {
                                // Reached only when ccRecord is null, so the point's record id is
                                // used instead.
                                VideoDownloadUtil.load(bean.courseCode, ccPoint.ccVideoRecordId, mOpenCourseRecordDetailBean, mEffectiveEnd);
                            } else {
                                // Shown when the first resource has neither a record nor a point.
                                Toasty.normal(mContext, "暂无资源~").show();
                            }
                        }
                    });
                } else {
                    // Clears any listener left from an earlier bind of this recycled view, so a
                    // row without resources does nothing on tap.
                    mTextViewDown.setOnClickListener(null);
                }
            }

            holper.getView(R.id.llSource).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<ResourceListBean> resourceList = bean.resourceList;
                    if (resourceList != null && resourceList.size() > 0) {
                        // Type "6" plays the ccPoint as live playback and "5" opens the recorded
                        // player; any other type starts no player but still logs the event below.
                        if (resourceList.get(0).resourceType.equals("6")) {
                            //直播回放
                            if (isLogin) {
                                PlayerUtil.startVodPlayer(resourceList.get(0).ccPoint, bean.directoryCode);
                            } else {
                                // Users not logged in get the free-watch variant, which takes an
                                // extra argument of 5.
                                PlayerUtil.startVodPlayerFreeWatch(resourceList.get(0).ccPoint, bean.directoryCode, 5);
                            }
                        } else if (resourceList.get(0).resourceType.equals("5")) {
                            //录播
                            if (isLogin) {
                                // The recorded branch passes null as its first argument and
                                // identifies the item only by directoryCode.
                                PlayerUtil.startReplayPlayer(null, PlayBack.PlayBackType.录播, bean.directoryCode);
                            } else {
                                PlayerUtil.startReplayPlayerFreeWatch(null, PlayBack.PlayBackType.录播, bean.directoryCode, 5);
                            }
                        }
                        //观看录播 统计
                        Map<String, Object> params = new HashMap<>();
                        // Sent for every non-empty resource list, whatever its type.
                        params.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
                        params.put("courseCode", bean.courseCode);
                        StatisticsUtils.onEventClick(mContext, ButtonEventEnum.公开课观看录播, params);
                    } else {
                        // A null or empty resource list only shows this message and logs no event.
                        Toasty.normal(mContext, mContext.getString(R.string.no_record_data)).show();
                    }
                }
            });

        }
    }

}
