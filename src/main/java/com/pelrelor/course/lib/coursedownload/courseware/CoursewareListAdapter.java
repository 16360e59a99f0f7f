/*
 * Binds each ResourceListBean to a row that shows its name and a download icon chosen from the
 * state VideoDownloadUtil reports for the row's video.
 */
package com.pelrelor.course.lib.coursedownload.courseware;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.bean.ResourceListBean;

import java.util.List;

public class CoursewareListAdapter extends BaseQuickAdapter<ResourceListBean, BaseViewHolder> {
    VideoDownloadUtil mVideoDownloadUtil;

    public CoursewareListAdapter(int layoutResId, List<ResourceListBean> data) {
        super(layoutResId, data);
    }

    public CoursewareListAdapter(List<ResourceListBean> data) {
        super(data);
    }


    public CoursewareListAdapter(int layoutResId) {
        super(layoutResId);
        // Only this constructor, the one the activity uses, binds the adapter to VideoDownloadUtil
        // and sets the field that convert and onDestory use.
        mVideoDownloadUtil = VideoDownloadUtil.getimpl().bindAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceListBean item) {
        helper.setText(R.id.tvVideoTitle, item.resourceName);
        VideoDownloadUtil.LoadState loadState;

        Object videoObject = null;
        // ccPoint is preferred over ccRecord, matching the activity's tap handling; a row with
        // neither passes null.
        if (item.ccPoint != null) {
            videoObject = item.ccPoint;
        } else if (item.ccRecord != null) {
            videoObject = item.ccRecord;
        }
        loadState = mVideoDownloadUtil.getLoadState(videoObject);

        // Any state other than 下载完成 or 下载中 shows the plain download icon.
        if (loadState == VideoDownloadUtil.LoadState.下载完成) {
            ((ImageView) helper.getView(R.id.ivError)).setImageResource(R.drawable.xt_downloaded);
        } else if (loadState == VideoDownloadUtil.LoadState.下载中) {
            ((ImageView) helper.getView(R.id.ivError)).setImageResource(R.drawable.xt_downloading);
        } else {
            ((ImageView) helper.getView(R.id.ivError)).setImageResource(R.drawable.xt_download);
        }

    }

    public void onDestory() {
        mVideoDownloadUtil.unBindAdapter();
    }
}
