/*
 * Renders a course catalog tree in a RecyclerView. Entries with child directories show a header
 * plus a nested list driven by another instance of this adapter, and leaf entries show a resource
 * row with study state, a progress ring, a duration, a highlight for the resource now playing and
 * an optional download button. The class of the host activity in mContext decides where the
 * duration comes from, which current-resource code is compared, and what a row click does. The
 * detail bean and effective end passed in are handed unchanged to nested adapters and to every
 * download started from a row. Both click listeners route through ClickLimitAspect before their
 * bodies run.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.MineProvider;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class CatalogThirdAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {
    /**
     * Read once from SPUtils in the constructor, so a login change after this instance is created
     * is not seen by it.
     */
    private boolean isLogin = false;
    private boolean isShowDownLoad = false;
    /**
     * Helper returned by bindAdapter for this instance; used in convert to draw download progress
     * on each leaf row.
     */
    VideoDownloadUtil mVideoDownloadUtil;
    /**
     * Passed unchanged to each nested adapter and, with mEffectiveEnd, to VideoDownloadUtil.load
     * when a download is clicked.
     */
    OpenCourseRecordDetailBean mOpenCourseRecordDetailBean;
    long mEffectiveEnd;

    /**
     * layoutResId is the row layout for every entry; nested adapters choose theirs from
     * isShowDownLoad instead of reusing this value.
     */
    public CatalogThirdAdapter(boolean isShowDownLoad, int layoutResId, OpenCourseRecordDetailBean openCourseRecordDetailBean, long effectiveEnd) {
        super(layoutResId);
        isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
        this.isShowDownLoad = isShowDownLoad;
        this.mOpenCourseRecordDetailBean = openCourseRecordDetailBean;
        mEffectiveEnd = effectiveEnd;
        // Each nested adapter created in convert also binds itself here, so every level of the
        // tree gets its own bound helper.
        mVideoDownloadUtil = VideoDownloadUtil.getimpl().bindAdapter(CatalogThirdAdapter.this);
    }

    @Override
    protected void convert(BaseViewHolder holder, DirectoryListBean item) {
        // Only a non-empty directoryList makes a directory row; an entry with neither children nor
        // resources still falls through to the resource branch.
        if (item.directoryList != null && item.directoryList.size() > 0) {
            //目录
            holder.getView(R.id.llDir).setVisibility(View.VISIBLE);
            holder.getView(R.id.llSource).setVisibility(View.GONE);

            holder.setText(R.id.tvDirName, item.directoryName);
            RecyclerView rv = holder.getView(R.id.rvLevel);
            rv.setVisibility(View.VISIBLE);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            // A fresh child adapter is built on every bind of a directory row, carrying the same
            // download flag, detail bean and effective end, so the tree can nest to any depth.
            CatalogThirdAdapter secondAdapter = new CatalogThirdAdapter(isShowDownLoad,
                    isShowDownLoad ? R.layout.item_category_record_third_download : R.layout.item_third_catalog,
                    mOpenCourseRecordDetailBean, mEffectiveEnd);
            rv.setAdapter(secondAdapter);
            secondAdapter.replaceData(item.directoryList);
        } else {
            //资源
            holder.getView(R.id.llDir).setVisibility(View.GONE);
            holder.getView(R.id.llSource).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvSourceContent, item.directoryName);
            holder.setText(R.id.tvStudyState, item.studyStatusDesc);
            // studyStatus drives two states: 0 gives enabled and checked, 2 gives disabled and
            // unchecked, and any other value such as 1 gives enabled and unchecked.
            holder.getView(R.id.tvStudyState).setEnabled(item.studyStatus != 2);
            ((CheckBox) holder.getView(R.id.tvStudyState)).setChecked(item.studyStatus == 0);

            CircleProgressBar circleProgressBar = holder.getView(R.id.cpb);
            // Both gradient stops are the same color, so the ring is drawn in one solid color.
            int[] colorArray = {Color.parseColor("#34DB89"), Color.parseColor("#34DB89")};
            circleProgressBar.setColorArray(colorArray);
            circleProgressBar.setProgress(item.finishPercent);
            // Only the first resource sets the duration and highlight. With no resource, both are
            // reset to the plain state.
            if (item.resourceList != null && item.resourceList.size() > 0) {
                ResourceListBean resourceListBean = item.resourceList.get(0);
                TextView tvSourceContent = holder.getView(R.id.tvSourceContent);
                // On a ReplayMixPlayActivity host the ccRecord duration wins over ccPoint; for
                // example ccRecord null and ccPoint.totalSecond 3725 shows the formatted value of
                // 3725 seconds.
                if (mContext instanceof ReplayMixPlayActivity) {
                    CcRecordBean ccRecordBean = resourceListBean.ccRecord;
                    if (ccRecordBean != null) {
                        holder.setText(R.id.tvTotalTime, TimeUtils.secondFormatToHMS(ccRecordBean.totalSecond));
                    } else if (resourceListBean.ccPoint != null) {
                        holder.setText(R.id.tvTotalTime, TimeUtils.secondFormatToHMS(resourceListBean.ccPoint.totalSecond));
                    } else {
                        holder.setText(R.id.tvTotalTime, "");
                    }
                    // A match with the host's current resource code gives the theme text color and
                    // the light blue background; every other row is set back to the dark text and
                    // grey background, so a recycled holder never keeps an old highlight.
                    if (resourceListBean.resourceCode.equals(((ReplayMixPlayActivity) mContext).getCurrentResourceCode())) {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                        holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                        holder.getView(R.id.tvSourceContent).requestFocus();
                    } else {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                        holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
                    }
                } else if (mContext instanceof AliyunPlayerActivity) {
                    // On an AliyunPlayerActivity host only the video duration is used, and the
                    // text is blanked when there is no video.
                    VideoBean videoBean = resourceListBean.video;
                    holder.setText(R.id.tvTotalTime, videoBean != null ? TimeUtils.secondFormatToHMS(videoBean.getDuration()) : "");
                    if (resourceListBean.resourceCode.equals(((AliyunPlayerActivity) mContext).getCurrentResourceCode())) {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                        holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                        holder.getView(R.id.tvSourceContent).requestFocus();
                    } else {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                        holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
                    }
                } else {
                    // Any host that is neither of the two above is treated as a VodPlayerActivity;
                    // here ccPoint is preferred over ccRecord, the reverse of the replay branch.
                    CcPointBean ccPointBean = resourceListBean.ccPoint;
                    if (ccPointBean != null) {
                        holder.setText(R.id.tvTotalTime, TimeUtils.secondFormatToHMS(ccPointBean.totalSecond));
                    } else if (resourceListBean.ccRecord != null) {
                        holder.setText(R.id.tvTotalTime, TimeUtils.secondFormatToHMS(resourceListBean.ccRecord.totalSecond));
                    } else {
                        holder.setText(R.id.tvTotalTime, "");
                    }
                    if (resourceListBean.resourceCode.equals(((VodPlayerActivity) mContext).getCurrentResourceCode())) {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_theme));
                        holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f2f8ff_radius_4);
                        holder.getView(R.id.tvSourceContent).requestFocus();
                    } else {
                        tvSourceContent.setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                        holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
                    }
                }
            } else {
                // Holders are recycled, so without this reset a row with no resources would keep
                // the duration and highlight of whatever row last used the holder.
                holder.setText(R.id.tvTotalTime, "");
                ((TextView) holder.getView(R.id.tvSourceContent)).setTextColor(mContext.getResources().getColor(R.color.common_color_dark));
                holder.setBackgroundRes(R.id.llVideo, R.drawable.bg_color_f8f8f8_radius_4);
            }
            // When the adapter was built without download support, the download view is left
            // untouched.
            if (isShowDownLoad) {
                AppCompatTextView appCompatTextView = holder.getView(R.id.tvDownLoad);
                List<ResourceListBean> resourceListBeans = item.resourceList;
                if (resourceListBeans != null && resourceListBeans.size() > 0) {
                    appCompatTextView.setVisibility(View.VISIBLE);

                    CcRecordBean ccRecordBean = resourceListBeans.get(0).ccRecord;
                    CcPointBean ccPointBean = resourceListBeans.get(0).ccPoint;
                    // The download column always prefers ccRecord over ccPoint, whatever the host,
                    // and the click listener below follows the same order.
                    mVideoDownloadUtil.showProgress(((TextView) holder.getView(R.id.tvDownLoad)), ccRecordBean != null ? ccRecordBean : ccPointBean);
                    appCompatTextView.setOnClickListener(new DownloadClickListener(CatalogThirdAdapter.this, ccRecordBean, item, ccPointBean));
                } else {
                    // A leaf with no resources has nothing to download, so the button is hidden.
                    appCompatTextView.setVisibility(View.GONE);
                }
            }

            // A new listener holding this row's item is attached on every bind, replacing the one
            // from the holder's previous item.
            holder.getView(R.id.llSource).setOnClickListener(new ResourceClickListener(CatalogThirdAdapter.this, item));
        }
    }

    /**
     * Starts a download for the first resource of a leaf row, using ids captured when the row was
     * bound.
     */
    static class DownloadClickListener implements View.OnClickListener {
        /**
         * Built once in the static block and reused to create a join point for every click.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final DirectoryListBean item;
        final CcRecordBean ccRecordBean;
        final CcPointBean ccPointBean;
        final CatalogThirdAdapter adapter;

        static {
            Factory factory = new Factory("CatalogThirdAdapter.java", DownloadClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.CatalogThirdAdapter$DownloadClickListener",
                            "android.view.View", "view", "", "void"), 133);
        }

        DownloadClickListener(CatalogThirdAdapter adapter, CcRecordBean ccRecordBean, DirectoryListBean item, CcPointBean ccPointBean) {
            this.ccRecordBean = ccRecordBean;
            this.adapter = adapter;
            this.item = item;
            this.ccPointBean = ccPointBean;
        }

        /**
         * Runs only when ClickLimitAspect lets the click through; ccRecord gives ccPlayBackId,
         * else ccPoint gives ccVideoRecordId, and with both null only a toast is shown.
         */
        static void onClickBody(DownloadClickListener listener, View view, JoinPoint joinPoint) {
            if (listener.ccRecordBean != null) {
                // courseCode comes from the bound item, while the detail bean and effective end
                // are read from the adapter at click time.
                VideoDownloadUtil.load(listener.item.courseCode,
                        listener.ccRecordBean.ccPlayBackId,
                        listener.adapter.mOpenCourseRecordDetailBean,
                        listener.adapter.mEffectiveEnd);
            } else if (listener.ccPointBean != null) {
                VideoDownloadUtil.load(listener.item.courseCode,
                        listener.ccPointBean.ccVideoRecordId,
                        listener.adapter.mOpenCourseRecordDetailBean,
                        listener.adapter.mEffectiveEnd);
            } else {
                // A row can reach this with a non-empty resource list whose first entry has
                // neither ccRecord nor ccPoint.
                Toasty.normal(listener.adapter.mContext, "暂无资源~").show();
            }
        }

        // The click goes through ClickLimitAspect, which decides whether onClickBody runs
        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
                Object[] state = {this, view, joinPoint};
                // The state array holds the listener, view and join point so the closure can call
                // onClickBody if the aspect proceeds.
                aspect.processJoinPoint(new DownloadClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // rethrow lets any Throwable from the aspect, checked ones included, leave onClick
                // unwrapped; it never returns.
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so this throws the original object; the
            // RuntimeException return type only lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }

    /**
     * Switches playback to the first resource of a leaf row, by way of the host activity in
     * mContext.
     */
    static class ResourceClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final DirectoryListBean item;
        final CatalogThirdAdapter adapter;

        static {
            Factory factory = new Factory("CatalogThirdAdapter.java", ResourceClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.CatalogThirdAdapter$ResourceClickListener",
                            "android.view.View", "view", "", "void"), 148);
        }

        ResourceClickListener(CatalogThirdAdapter adapter, DirectoryListBean item) {
            this.adapter = adapter;
            this.item = item;
        }

        /**
         * Runs only when ClickLimitAspect lets the click through; only the first resource is
         * considered, and resource types other than "6" and "5" do nothing.
         */
        static void onClickBody(ResourceClickListener listener, View view, JoinPoint joinPoint) {
            DirectoryListBean item = listener.item;
            CatalogThirdAdapter adapter = listener.adapter;
            if (item.resourceList != null && item.resourceList.size() > 0) {
                ARouter.getInstance().navigation(MineProvider.class).getUserBean();
                ResourceListBean resourceListBean = item.resourceList.get(0);
                // Type "6" is ignored on a ReplayMixPlayActivity host; a VodPlayerActivity host
                // switches through PlayerUtil with ccPoint and the directory code, and any other
                // host is cast to AliyunPlayerActivity.
                if (resourceListBean.resourceType.equals("6")) {
                    if (!(adapter.mContext instanceof ReplayMixPlayActivity)) {
                        if (adapter.mContext instanceof VodPlayerActivity) {
                            PlayerUtil.switchVodPlay(((VodPlayerActivity) adapter.mContext), resourceListBean.ccPoint, item.directoryCode, resourceListBean.resourceCode);
                        } else {
                            ((AliyunPlayerActivity) adapter.mContext).switchPlayByResourceCode(resourceListBean.resourceCode);
                        }
                    }
                } else if (resourceListBean.resourceType.equals("5")) {
                    // Type "5" acts only when the host is neither VodPlayerActivity nor
                    // AliyunPlayerActivity, and that host is cast to ReplayMixPlayActivity.
                    if (!(adapter.mContext instanceof VodPlayerActivity || adapter.mContext instanceof AliyunPlayerActivity)) {
                        ((ReplayMixPlayActivity) adapter.mContext).switchPlayByResourceCode(resourceListBean.resourceCode);
                    }
                }
            } else {
                // An empty or null resource list shows the no_record_data string instead of
                // switching.
                Toasty.normal(adapter.mContext, adapter.mContext.getString(R.string.no_record_data)).show();
            }
        }

        // The click goes through ClickLimitAspect, which decides whether onClickBody runs
        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
                Object[] state = {this, view, joinPoint};
                // As in DownloadClickListener, the closure carries the listener, view and join
                // point so onClickBody can run if the aspect proceeds.
                aspect.processJoinPoint(new ResourceClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Any Throwable from the aspect leaves onClick unwrapped, checked ones included.
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The erased cast rethrows the original object, so the declared return value is never
            // produced.
            throw (T) thrown;
        }
    }

}
