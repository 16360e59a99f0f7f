/*
 * Shows the catalog panel of a player screen and drives which recorded resource plays next. It
 * fills either a multi-level course directory or a flat list of playback resources. The host
 * context must be one of three player activities, and the current resource code that activity
 * holds is the shared state that decides what starts, what is highlighted and where the list
 * scrolls. For a course, the recent learning record is read first, then the detail and the
 * learning progress are requested; setCatalog and setStudyStateList may run in either order, and
 * each merges statuses if the other's data is already stored. isFirstStart separates the first
 * start from later switches, and resourseCodes collects codes in first-seen order so nextVideo can
 * cycle through them.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.umeng.analytics.MobclickAgent;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.CourseLearnProgress;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.LearnProgress;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.bean.RecentLearnRecordDataBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.course.lib.bus.ClickDownloadVideoEvent;
import com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.CatalogFirstAdapter;
import com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.ResourceListAdapter;
import com.pelrelor.player.player.aliyun.AliyunPlayerActivity;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.tabs.catalog.CatalogComponent;
import com.pelrelor.player.player.trajectory.TrajectoryBean;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatalogComponentImpl extends CatalogComponent implements ICatalogComponentView {
    /**
     * Log tag passed to LogUtils by most log calls in this class.
     */
    String TAG = "CatalogComponentImpl";

    /**
     * Adapter for the nested course directory; it stays the list's adapter until
     * setResourceListBeans installs a ResourceListAdapter instead.
     */
    CatalogFirstAdapter mCatalogFirstAdapter;
    /**
     * Presenter that runs the network requests; its callbacks call back into the
     * ICatalogComponentView methods here.
     */
    CatalogComponentPresenter mCatalogComponentPresenter;

    /**
     * Last course detail handed to setCatalog; it is needed by startNeedPlay, by the status merge
     * in setStudyStateList and by the download handler.
     */
    OpenCourseRecordDetailBean mOpenCourseRecordDetailBean;
    String mCourseCode;
    /**
     * Latest progress from setStudyStateList; a null value or null list means statuses are not
     * merged and isResourceFromDirectory accepts every pair.
     */
    CourseLearnProgress mCourseLearnProgress;
    /**
     * Flat resource list of the playback mode; once non-null, nextVideo and
     * switchPlayByResourceCode take the flat path instead of walking the directory.
     */
    List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> listBeans;
    /**
     * True until the first resource has actually been started; it chooses between the start
     * helpers (which also send the statistics event) and the switch helpers.
     */
    boolean isFirstStart = true;

    /**
     * Null in directory mode; once created, notifyAdapter refreshes it instead of the directory
     * adapter.
     */
    ResourceListAdapter mResourceListAdapter;
    /**
     * Expiry time passed to the directory adapter and to the download helper.
     */
    long effectiveEnd;

    /**
     * 所有的资源，用来轮询下个视频
     */
    List<String> resourseCodes;


    /**
     * initData uses rvCatalog, so it relies on the superclass constructor having set up that view
     * before it runs.
     */
    public CatalogComponentImpl(Context context) {
        super(context);

        initData();
    }

    /**
     * This constructor does not call initData, so the presenter, the adapters and resourseCodes
     * stay null unless initData is called afterwards.
     */
    public CatalogComponentImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the shared state every other method uses; the list must exist before startNeedPlay or
     * setResourceListBeans add codes to it.
     */
    public void initData() {
        resourseCodes = new ArrayList<>();
        mCatalogComponentPresenter = new CatalogComponentPresenter(this);
        // The directory adapter is installed at once so the list has an adapter before any data
        // arrives.
        mCatalogFirstAdapter = new CatalogFirstAdapter(false, R.layout.item_first_catalog);

        rvCatalog.setAdapter(mCatalogFirstAdapter);
    }

    String mPackageCode;

    /**
     * The value is kept only to be copied onto the course detail when a download is requested.
     */
    @Override
    public void setPackageCode(String packageCode) {
        this.mPackageCode = packageCode;
    }

    /**
     * Starts the course flow in two steps: the recent learning record is read first so the
     * activity's current resource code can be seeded before the detail arrives, because
     * startNeedPlay later picks the resource by that code.
     */
    @Override
    public void getCatalogByCourseCode(String courseCode) {
        this.mCourseCode = courseCode;
        mCourseCode = courseCode;
        LogUtils.e(TAG,"==获取录播目录、最近播放、播放进度==");
        // Only onRecentLearnRecordBack is used here; the progress callback is left empty.
        mCatalogComponentPresenter.getRecentLearnRecord(courseCode,new CatalogComponentPresenter.IResourceLearnProgressBack() {
            @Override
            public void onResourceLearnProgressBack(LearnProgress learnProgress) {

            }

            @Override
            public void onRecentLearnRecordBack( RecentLearnRecordDataBean recordDataBean) {
                // The recent record only fills an empty current code, so a code the activity
                // already holds keeps priority over the last played resource.
                if(recordDataBean!=null){
                    LogUtils.e(TAG,"==获取录播最近播放资源=onRecentLearnRecordBack="+recordDataBean.getResourceCode());
                    // Checks follow the same order as elsewhere; a context that is none of the
                    // three player activities is left untouched.
                    if(mContext instanceof ReplayMixPlayActivity&&
                            StringUtils.isNullOrEmpty(((ReplayMixPlayActivity)mContext).getCurrentResourceCode())){
                        ((ReplayMixPlayActivity)mContext).setCurrentResourceCode(recordDataBean.getResourceCode());
                    }else if(mContext instanceof VodPlayerActivity&&
                            StringUtils.isNullOrEmpty(((VodPlayerActivity)mContext).getCurrentResourceCode())){
                        ((VodPlayerActivity)mContext).setCurrentResourceCode(recordDataBean.getResourceCode());
                    }else if(mContext instanceof AliyunPlayerActivity&&
                            StringUtils.isNullOrEmpty(((AliyunPlayerActivity)mContext).getCurrentResourceCode())){
                        LogUtils.e(TAG,"==获取录播最近播放资源=onRecentLearnRecordBack="+recordDataBean.getResourceCode());
                        ((AliyunPlayerActivity)mContext).setCurrentResourceCode(recordDataBean.getResourceCode());
                    }
                }
                // Runs whether or not a recent record came back, so a null record still loads the
                // directory and the progress.
                mCatalogComponentPresenter.getRecordCourseDetail(courseCode);
                mCatalogComponentPresenter.getCourseLearnProgress(courseCode);
            }

        });
    }

    /**
     * Does nothing for a null detail or an empty directory list, though the bean is still stored
     * first. Top name, subject and course codes are pushed to the activity before the list is
     * filled. Statuses are merged, the resource to play is chosen and the adapter is given its
     * data, then the list is scrolled to the chosen row.
     */
    @Override
    public void setCatalog(OpenCourseRecordDetailBean openCourseRecordDetailBean) {
        LogUtils.e(TAG,"==渲染录播目录==");

        this.mOpenCourseRecordDetailBean = openCourseRecordDetailBean;
        if (openCourseRecordDetailBean != null && openCourseRecordDetailBean.directoryList != null
                && openCourseRecordDetailBean.directoryList.size() > 0) {
            //设置顶部课程名称
            if (mContext instanceof ReplayMixPlayActivity) {
                ((ReplayMixPlayActivity) mContext).setTopCourseName(openCourseRecordDetailBean.courseName);
            } else if (mContext instanceof VodPlayerActivity) {
                ((VodPlayerActivity) mContext).setTopCourseName(openCourseRecordDetailBean.courseName);
            } else if (mContext instanceof AliyunPlayerActivity) {
                ((AliyunPlayerActivity) mContext).setTopCourseName(openCourseRecordDetailBean.courseName);
            }
            //设置科目编号
            if (mContext instanceof ReplayMixPlayActivity) {
                ((ReplayMixPlayActivity) mContext).setSubjectCode(openCourseRecordDetailBean.subjectCode);
                ((ReplayMixPlayActivity) mContext).setCourseCode(openCourseRecordDetailBean.courseCode);
            } else if (mContext instanceof VodPlayerActivity) {
                ((VodPlayerActivity) mContext).setSubjectCode(openCourseRecordDetailBean.subjectCode);
                ((VodPlayerActivity) mContext).setCourseCode(openCourseRecordDetailBean.courseCode);
            } else if (mContext instanceof AliyunPlayerActivity) {
                ((AliyunPlayerActivity) mContext).setSubjectCode(openCourseRecordDetailBean.subjectCode);
                ((AliyunPlayerActivity) mContext).setCourseCode(openCourseRecordDetailBean.courseCode);
            }
            // 目录学习状态先返回,这里需要重新渲染学习状态
            if (mCourseLearnProgress != null && mCourseLearnProgress.list != null) {
                // Runs only when the progress arrived before the detail; otherwise
                // setStudyStateList does this merge once it arrives.
                resetDirectoryList(openCourseRecordDetailBean.directoryList);
            }
            //找出要播放的视频
            startNeedPlay(openCourseRecordDetailBean.directoryList);

            //设置数据
            mCatalogFirstAdapter.setCourseLiveDetailBean(openCourseRecordDetailBean);
            // Set before replaceData so rows are bound with the expiry value already in place.
            mCatalogFirstAdapter.setEffectiveEnd(effectiveEnd);
            mCatalogFirstAdapter.replaceData(openCourseRecordDetailBean.directoryList);
            // Called after replaceData, since the scroll positions refer to rows of the newly set
            // data.
            smoothScroll(openCourseRecordDetailBean.directoryList);
        }
    }

    /**
     * 按照当前页滚动到对应的目录位置
     * @param directoryList
     */
    private void smoothScroll( List<DirectoryListBean> directoryList) {
        // Depth is judged from the first entry only: a null child list means one level, a first
        // child without children means two levels, anything else three. Any exception, such as an
        // empty list or a missing resource list, is caught and printed, so the list simply stays
        // where it was.
        try {
            if(directoryList.get(0).directoryList==null){
                //第一层资源，一级高度
                int currentPosition = getCurrentPosition(directoryList);
                // The selected row is shown with two rows above it; rows 0 to 2 and a not-found
                // result of -1 cause no scroll. Example: selected row 5 scrolls to position 3.
                if(currentPosition>2){
                    currentPosition-=2;
                    rvCatalog.scrollToPosition(currentPosition);
                }
            }else if(directoryList.get(0).directoryList.get(0).directoryList==null){
                //第二层资源，二级高度
                for(int j=0;j<directoryList.size();j++){
                    // A first-level entry without children is skipped, so the search moves on to
                    // the next group.
                    List<DirectoryListBean> directoryListSecond = directoryList.get(j).directoryList;
                    if(directoryListSecond!=null) {
                        int currentPosition = getCurrentPosition(directoryListSecond);
                        if(currentPosition>=0){
                            rvCatalog.scrollToPosition(j);
                            // Scrolls to group j, then by (currentPosition - 2) * 66 dp. Example:
                            // the fourth child (index 3) gives 66 dp; index 0 gives -132 dp, which
                            // moves back up.
                            rvCatalog.scrollBy(0, ScreenUtils.dp2px((currentPosition-2)*(55+11)));
                            break;
                        }
                    }
                }

            }else {
                //第三层资源，三级高度
                for(int i=0;i<directoryList.size();i++){
                    /**
                     * 第二层选中项之前的三级条目数
                     */
                    int firstItemAllHeight=0;
                    // firstItemAllHeight restarts at zero for every first-level entry, so only
                    // rows of the same top group are counted.
                    List<DirectoryListBean> directoryListSecond = directoryList.get(i).directoryList;
                    for(int j=0;j<directoryListSecond.size();j++){
                        List<DirectoryListBean> directoryListThird = directoryListSecond.get(j).directoryList;
                        int currentPosition = getCurrentPosition(directoryListThird);
                        /**
                         * 选中项上方的高度：一级标题、二级标题、之前的三级条目，再向上留出两项
                         */
                        if(currentPosition>=0){
                            rvCatalog.scrollToPosition(i);
                            // Example: j = 1, firstItemAllHeight = 3 and currentPosition = 2 give
                            // 47*2 + 40 + 3*66 = 332 dp below the top of group i.
                            int scollHeight=ScreenUtils.dp2px(47*(j+1)+40+(firstItemAllHeight+currentPosition-2)*(55+11));
                            rvCatalog.scrollBy(0, scollHeight);
                            // Return ends both loops at the first match, so later groups are never
                            // searched.
                            return;
                        }else {
                            // Counts the third-level rows of earlier second-level groups, so the
                            // offset for a later match skips past them.
                            firstItemAllHeight+=directoryListThird.size();
                        }
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取选中项
     * @return
     */
    private int getCurrentPosition(List<DirectoryListBean> directoryList) {
        // Returns the index of the first entry that matches the current code, or -1 when none
        // does.
        int currentPosition=-1;
        String currentResourceCode=null;
        if (mContext instanceof ReplayMixPlayActivity) {
            currentResourceCode=((ReplayMixPlayActivity) mContext).getCurrentResourceCode();
        } else if (mContext instanceof VodPlayerActivity) {
            currentResourceCode=((VodPlayerActivity) mContext).getCurrentResourceCode();
        } else if (mContext instanceof AliyunPlayerActivity) {
            // For AliyunPlayerActivity the match is made on directory codes, while the other two
            // activities match on the first resource's code.
            currentResourceCode=((AliyunPlayerActivity) mContext).getDirectoryCode();
        }
        for(int j=0;j<directoryList.size();j++){
            DirectoryListBean directoryListBean = directoryList.get(j);
            // Read for every entry, Aliyun included, so each entry needs a non-empty resource list
            // or this throws; smoothScroll catches that.
            ResourceListBean resourceListBean = directoryListBean.resourceList.get(0);
            if(mContext instanceof AliyunPlayerActivity){
                if(directoryListBean.directoryCode.equals(currentResourceCode)){
                    currentPosition=j;
                    break;
                }
            }else if(resourceListBean.resourceCode.equals(currentResourceCode)){
                currentPosition=j;
                break;
            }
        }
        LogUtils.e("===="+ "getCurrentPosition=="+currentPosition);
        return currentPosition;
    }

    /**
     * Entry point of the flat playback-list mode. As in the course flow, the recent record only
     * fills an empty value; here the Aliyun activity gets a directory code rather than a resource
     * code. The list is then applied whether or not a record came back.
     */
    @Override
    public void setResourceListBeans(String directoryCode,List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> ccPoints) {

        mCatalogComponentPresenter.queryRecentCourseLearnRecord(directoryCode, new CatalogComponentPresenter.IResourceLearnProgressBack() {
            @Override
            public void onResourceLearnProgressBack(LearnProgress learnProgress) {

            }

            @Override
            public void onRecentLearnRecordBack(RecentLearnRecordDataBean recordDataBean) {
                if(recordDataBean!=null){
                    LogUtils.e(TAG,"==获取回放最近播放资源=onRecentLearnRecordBack="+recordDataBean.getResourceCode());
                    if(mContext instanceof ReplayMixPlayActivity&&
                            StringUtils.isNullOrEmpty(((ReplayMixPlayActivity)mContext).getCurrentResourceCode())){
                        ((ReplayMixPlayActivity)mContext).setCurrentResourceCode(recordDataBean.getResourceCode());
                    }else if(mContext instanceof VodPlayerActivity&&
                            StringUtils.isNullOrEmpty(((VodPlayerActivity)mContext).getCurrentResourceCode())){
                        ((VodPlayerActivity)mContext).setCurrentResourceCode(recordDataBean.getResourceCode());
                    }else if(mContext instanceof AliyunPlayerActivity&&
                            StringUtils.isNullOrEmpty(((AliyunPlayerActivity)mContext).getDirectoryCode())){
                        ((AliyunPlayerActivity)mContext).setCurrentDirectoryCode(recordDataBean.getDirectoryCode());
                    }
                }

                // Calls the private overload, which does the actual choice of resource and the
                // list setup.
                setResourceListBeans(ccPoints);
            }

        });
    }

    /**
     * 刷新单资源数据显示
     *
     * @param ccPoints
     */
    private void setResourceListBeans(List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> ccPoints) {
        LogUtils.e(TAG,"==直播回放列表数据初始化==");
        // A null list leaves everything unchanged, including listBeans, so the earlier mode stays
        // in force.
        if(ccPoints==null){
            return;
        }

        // Storing the list switches nextVideo and switchPlayByResourceCode onto this method.
        this.listBeans= ccPoints;

        //找出要播放的视频
        for (CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean bean : ccPoints) {


            // Keeps codes unique while keeping first-seen order, which is the order nextVideo
            // cycles through.
            if(!resourseCodes.contains(bean.getResourceCode())){
                this.resourseCodes.add(bean.getResourceCode());
            }

            // In each branch a bean is skipped when the activity holds a code and the bean's code
            // differs; with no code held, the first bean is the one played.
            if(mContext instanceof VodPlayerActivity){
                if(!StringUtils.isNullOrEmpty(((VodPlayerActivity) mContext).getCurrentResourceCode())&&
                        !((VodPlayerActivity) mContext).getCurrentResourceCode().equals(bean.getResourceCode())){
                    // Codes of skipped beans are still added above, but for the two player
                    // branches that reach the break below, beans after the played one are not
                    // visited in this pass.
                    continue;
                }
                //当前正在播放的资源
                if (isFirstStart) {
                    PlayerUtil.startVodRecordPlay((VodPlayerActivity) mContext, bean.getCcPoint(), null,bean.getResourceCode());
                    isFirstStart = false;
                } else {
                    PlayerUtil.switchVodPlay((VodPlayerActivity) mContext, bean.getCcPoint(), null,null);
                }
            }else if(mContext instanceof AliyunPlayerActivity){
                if(!StringUtils.isNullOrEmpty(((AliyunPlayerActivity) mContext).getCurrentResourceCode())&&
                        !((AliyunPlayerActivity) mContext).getCurrentResourceCode().equals(bean.getResourceCode())){
                    continue;
                }
                // With no video on the bean, a VideoBean with a fixed id is built so the first
                // start is never given null.
                CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.VideoBean videoBean = bean.getVideo();
                if(videoBean==null){
                    videoBean=new CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.VideoBean();
                    videoBean.setVideoId("27");
                }
                //当前正在播放的资源
                if (isFirstStart) {
                    // First start uses the start helper with the resource code; later passes use
                    // the switch helper with the bean's own video.
                    PlayerUtil.startAliVodRecordPlay((AliyunPlayerActivity) mContext, videoBean, null,bean.getResourceCode());
                    isFirstStart = false;
                } else {
                    PlayerUtil.switchAliyunVodPlay((AliyunPlayerActivity) mContext, bean.getVideo(), null,null);
                }

            }else if(mContext instanceof ReplayMixPlayActivity){
                if(!StringUtils.isNullOrEmpty(((ReplayMixPlayActivity) mContext).getCurrentResourceCode())&&
                        !((ReplayMixPlayActivity) mContext).getCurrentResourceCode().equals(bean.getResourceCode())){
                    continue;
                }

                // Unlike the other two branches, playback here starts only once the saved progress
                // has been returned.
                LogUtils.e(TAG,((ReplayMixPlayActivity) mContext).getCurrentResourceCode()+"==播放资源=="+bean.getResourceCode());

                ((ReplayMixPlayActivity) mContext).setCurrentResourceCode(bean.getResourceCode());
                //当前正在播放的资源
                //获取资源上次学习的播放进度
                mCatalogComponentPresenter.getResourceLearnProgress(((ReplayMixPlayActivity) mContext).getIntent().getStringExtra("directoryCode"), bean.getResourceCode(), new CatalogComponentPresenter.IResourceLearnProgressBack() {
                    @Override
                    public void onResourceLearnProgressBack(LearnProgress learnProgress) {
                        // A missing progress record means playback starts from 0; otherwise the
                        // saved position is handed to the activity before the player starts.
                        if (learnProgress == null) {
                            LogUtils.e(TAG,"==获取到对应资源学习进度、播放==0");
                            //该资源没有进度
                            ((ReplayMixPlayActivity) mContext).setLastProgress(0);
                        } else {
                            LogUtils.e(TAG,"==获取到对应资源学习进度、播放=="+learnProgress.process);
                            //设置上次进度，seekTo跳转到上次进度
                            ((ReplayMixPlayActivity) mContext).setLastProgress(learnProgress.process);
                        }

                        if (isFirstStart) {
                            //第一次直接播放回放资源
                            PlayerUtil.startReplayRecordPlay((ReplayMixPlayActivity) mContext, bean.getCcRecord(), null,bean.getResourceCode());
                            isFirstStart = false;
                        } else {
                            //切换播放
                            PlayerUtil.switchReplayPlay((ReplayMixPlayActivity) mContext, bean.getCcRecord(), null,bean.getResourceCode());
                        }
                    }
                    @Override
                    public void onRecentLearnRecordBack(RecentLearnRecordDataBean recordDataBean) {

                    }

                });
                // isFirstStart is cleared only inside the callback, so on a first pass it is
                // usually still true here. Since the current code was pinned just above, later
                // beans fail the check and start nothing; the loop only goes on adding their
                // codes.
                if (isFirstStart) {
                    continue;
                }
            }else {
                continue;
            }
            // Ends the loop after a bean was started or switched in the two player branches, or
            // after a replay pass once isFirstStart is false.
            break;
        }

        //设置数据
        mResourceListAdapter = new ResourceListAdapter(R.layout.item_resource_list);
        mResourceListAdapter.setNewData(ccPoints);
        rvCatalog.setAdapter(mResourceListAdapter);

        // One study-record query per resource, using the course and directory codes the activity
        // holds; nothing is queried for other context types.
        for (CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean bean : ccPoints) {
            String resourceCode = bean.getResourceCode();
            // 查询每个课程下的资源的学习状态
            if (mContext instanceof ReplayMixPlayActivity) {
                String courseCode = ((ReplayMixPlayActivity) mContext).getCourseCode();
                String directoryCode = ((ReplayMixPlayActivity) mContext).getDirectoryCode();
                mCatalogComponentPresenter.queryStudyRecord(courseCode, directoryCode, resourceCode);
            } else if (mContext instanceof VodPlayerActivity) {
                String courseCode = ((VodPlayerActivity) mContext).getCourseCode();
                String directoryCode = ((VodPlayerActivity) mContext).getDirectoryCode();
                mCatalogComponentPresenter.queryStudyRecord(courseCode, directoryCode, resourceCode);
            } else if (mContext instanceof AliyunPlayerActivity) {
                String courseCode = ((AliyunPlayerActivity) mContext).getCourseCode();
                String directoryCode = ((AliyunPlayerActivity) mContext).getDirectoryCode();
                mCatalogComponentPresenter.queryStudyRecord(courseCode, directoryCode, resourceCode);
            }
        }
    }

    /**
     * 刷新单资源当前规定资源数据显示
     * @param resourceCode
     */
    @Override
    public void resetResourceListBeans(TrajectoryBean trajectoryBean,String resourceCode) {
        for (CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean ccPoint : listBeans) {
            if(resourceCode.equals(ccPoint.getResourceCode())){
                ccPoint.setFinishPercent(trajectoryBean.getFinishPercent());
                // The status texts set below are Chinese labels for not studied, studying and
                // completed.
                if(trajectoryBean.getFinishPercent()<=0){
                    ccPoint.setFinishStatus(0);
                    ccPoint.setFinishStatusDesc("未学习");
                }else if(trajectoryBean.getFinishPercent()<90){
                    ccPoint.setFinishStatus(1);
                    ccPoint.setFinishStatusDesc("学习中");
                }else if(trajectoryBean.getFinishPercent()>=90){
                    ccPoint.setFinishStatus(2);
                    ccPoint.setFinishStatusDesc("已完成");
                }
                break;
            }
        }

        mResourceListAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新单资源数据显示
     */
    private void resetResourceListBeans() {
        for (CourseLearnProgress.ListBean bean : mCourseLearnProgress.list) {
            for (CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean ccPoint : listBeans) {
                if(bean.resourceCode.equals(ccPoint.getResourceCode())){
                    ccPoint.setFinishPercent(bean.finishPercent);
                    ccPoint.setFinishStatus(bean.finishStatus);
                    ccPoint.setFinishStatusDesc(bean.finishStatusDesc);
                }
            }
        }

    }

    /**
     * 找出要播放的视频
     *
     * @param directoryList
     * @return
     */
    private boolean startNeedPlay(List<DirectoryListBean> directoryList) {
        LogUtils.e(TAG,"==遍历录播目录找出要播放的视频==");
        // Reads the stored detail, not the parameter, so the full tree is searched even during
        // recursion; the detail must already be set.
        String jsonString = JsonUtil.objToJson(mOpenCourseRecordDetailBean.directoryList);
        for (DirectoryListBean bean : directoryList) {
            if (bean.directoryList != null && bean.directoryList.size() > 0) {
                // A true result from a child level stops the walk at this level as well.
                if(startNeedPlay(bean.directoryList)){
                    return true;
                }
            } else {
                if(bean.resourceList!=null&&bean.resourceList.size()>0){
                    // Every visited leaf adds its code in walk order, and the two player branches
                    // never return early, so their walk records all leaf codes for nextVideo.
                    if (!resourseCodes.contains(bean.resourceList.get(0).resourceCode)) {
                        this.resourseCodes.add(bean.resourceList.get(0).resourceCode);
                    }
                    LogUtils.e(TAG,"==遍历录播资源=resourceCode="+bean.resourceList.get(0).resourceCode);
                    if (mContext instanceof VodPlayerActivity) {
                        LogUtils.e(TAG,"==当前该播放播资源=resourceCode="+((VodPlayerActivity) mContext).getCurrentResourceCode());
                        if(StringUtils.isNullOrEmpty(((VodPlayerActivity)mContext).getCurrentResourceCode())
                                ||!jsonString.contains(((VodPlayerActivity) mContext).getCurrentResourceCode())){
                            //首次播放，首个可播资源为当前播放资源
                            ((VodPlayerActivity) mContext).setCurrentResourceCode(bean.resourceList.get(0).resourceCode);
                        }
                        // Leaves other than the chosen one are skipped; after the reset above a
                        // held code is never empty, so this comes down to a plain code comparison.
                        if(!bean.resourceList.get(0).resourceCode.equals(((VodPlayerActivity) mContext).getCurrentResourceCode())&&
                                !StringUtils.isNullOrEmpty(((VodPlayerActivity) mContext).getCurrentResourceCode())){
                            continue;
                        }
                        //当前播放是点播资源
                        if (bean.resourceList.get(0).ccPoint != null) {
                            LogUtils.e(TAG,bean.resourceList.get(0).resourceCode+"=resourceCode=找出要播放的视频、播放=ccPoint=" + bean.resourceList.get(0).ccPoint.ccVideoRecordId);
                            //获取上次学习进度
                            mCatalogComponentPresenter.getResourceLearnProgress(bean.directoryCode, bean.resourceList.get(0).resourceCode, new CatalogComponentPresenter.IResourceLearnProgressBack() {
                                @Override
                                public void onResourceLearnProgressBack(LearnProgress learnProgress) {
                                    // The saved position is keyed by the ccPoint's record id, and
                                    // 0 is used when there is no record.
                                    if (learnProgress == null) {
                                        LogUtils.e(TAG,"=resourceCode=获取到对应资源学习进度、播放=learnProgress=" + learnProgress);
                                        //该资源没有进度
                                        ((VodPlayerActivity) mContext).updateVideoPosition(bean.resourceList.get(0).ccPoint.ccVideoRecordId, 0);
                                    } else {
                                        LogUtils.e(TAG,"=resourceCode=获取到对应资源学习进度、播放=learnProgress=" + learnProgress.process);
                                        ((VodPlayerActivity) mContext).updateVideoPosition(bean.resourceList.get(0).ccPoint.ccVideoRecordId, learnProgress.process);
                                    }
                                    // The statistics event with the course code is sent only on
                                    // the first start, not on later switches.
                                    if (isFirstStart) {
                                        //首次播放
                                        PlayerUtil.startVodRecordPlay((VodPlayerActivity) mContext, bean.resourceList.get(0).ccPoint, bean.directoryCode,bean.resourceList.get(0).resourceCode);
                                        isFirstStart = false;
                                        //增加统计
                                        Map<String, Object> hashMap = StatisticsUtils.getPageMap();
                                        hashMap.put("courseCode", mCourseCode);
                                        StatisticsUtils.onEventClick(mContext, ButtonEventEnum.观看录播, hashMap);
                                    } else {
                                        //准备切换播放
                                        PlayerUtil.switchVodPlay((VodPlayerActivity) mContext, bean.resourceList.get(0).ccPoint, bean.directoryCode,null);
                                    }
                                }

                                @Override
                                public void onRecentLearnRecordBack(RecentLearnRecordDataBean recordDataBean) {

                                }

                            });
                            // The walk goes on after the request, but later leaves fail the code
                            // check and start nothing more.
                            continue;
                        } else {
                            CcRecordBean ccRecordBean = bean.resourceList.get(0).ccRecord;
                            continue;
                        }
                    }
                    else if(mContext instanceof AliyunPlayerActivity) {
                        LogUtils.e(TAG,"==当前该播放播资源=resourceCode="+((AliyunPlayerActivity) mContext).getCurrentResourceCode());
                        if(StringUtils.isNullOrEmpty(((AliyunPlayerActivity)mContext).getCurrentResourceCode())
                                ||!jsonString.contains(((AliyunPlayerActivity) mContext).getCurrentResourceCode())){
                            //首次播放，首个可播资源为当前播放资源
                            ((AliyunPlayerActivity) mContext).setCurrentResourceCode(bean.resourceList.get(0).resourceCode);
                        }
                        if(!bean.resourceList.get(0).resourceCode.equals(((AliyunPlayerActivity) mContext).getCurrentResourceCode())&&
                                !StringUtils.isNullOrEmpty(((AliyunPlayerActivity) mContext).getCurrentResourceCode())){
                            continue;
                        }
                        // Only leaves with a video are played here; the progress request and the
                        // start are keyed by the video id.
                        if(bean.resourceList.get(0).video!=null){
                            LogUtils.e(false,TAG,bean.resourceList.get(0).resourceCode+"=directoryCode=找出要播放的视频、播放=videoId=" + bean.resourceList.get(0).resourceCode);
                            //获取上次学习进度
                            mCatalogComponentPresenter.getResourceLearnProgress(bean.directoryCode, bean.resourceList.get(0).resourceCode, new CatalogComponentPresenter.IResourceLearnProgressBack() {
                                @Override
                                public void onResourceLearnProgressBack(LearnProgress learnProgress) {
                                    if (learnProgress == null) {
                                        LogUtils.e(TAG,"=resourceCode=获取到对应资源学习进度、播放=learnProgress=" + learnProgress);
                                        //该资源没有进度
                                        ((AliyunPlayerActivity) mContext).updateVideoPosition(bean.resourceList.get(0).video.getVideoId(), 0);
                                    } else {
                                        LogUtils.e(false,TAG,"=resourceCode=获取到对应资源学习进度、播放=learnProgress=" + learnProgress.process);
                                        // On the first start after a launch carrying a
                                        // "knowledgeCode" extra, the saved position is ignored and
                                        // 0 is used, as the log text states.
                                        if(!StringUtils.isNullOrEmpty(((Activity)mContext).getIntent()
                                                .getStringExtra("knowledgeCode"))&&isFirstStart){
                                            LogUtils.e(TAG,"==从知识树过来的初次播放，进度定位以进入的知识点开始,无需定位到上次播放的位置==");
                                            ((AliyunPlayerActivity) mContext).updateVideoPosition(bean.resourceList.get(0).video.getVideoId(), 0);
                                        }else {
                                            ((AliyunPlayerActivity) mContext).updateVideoPosition(bean.resourceList.get(0).video.getVideoId(), learnProgress.process);
                                        }
                                    }
                                    if (isFirstStart) {
                                        //首次播放
                                        PlayerUtil.startAliVodRecordPlay((AliyunPlayerActivity) mContext, bean.resourceList.get(0).video, bean.directoryCode,bean.resourceList.get(0).resourceCode);
                                        isFirstStart = false;
                                        //增加统计
                                        Map<String, Object> hashMap = StatisticsUtils.getPageMap();
                                        hashMap.put("courseCode", mCourseCode);
                                        StatisticsUtils.onEventClick(mContext, ButtonEventEnum.观看录播, hashMap);
                                    } else {
                                        //准备切换播放
                                        PlayerUtil.switchAliyunVodPlay((AliyunPlayerActivity) mContext, bean.resourceList.get(0).video, bean.directoryCode,null);
                                    }
                                }

                                @Override
                                public void onRecentLearnRecordBack(RecentLearnRecordDataBean recordDataBean) {

                                }

                            });
                            continue;
                        } else {
                            CcRecordBean ccRecordBean = bean.resourceList.get(0).ccRecord;
                            continue;
                        }
                    } else if (mContext instanceof ReplayMixPlayActivity) {
                        LogUtils.e(TAG,"==当前该播放播资源=resourceCode="+((ReplayMixPlayActivity) mContext).getCurrentResourceCode());
                        if(StringUtils.isNullOrEmpty(((ReplayMixPlayActivity)mContext).getCurrentResourceCode())
                                ||!jsonString.contains(((ReplayMixPlayActivity) mContext).getCurrentResourceCode())){
                            //首次播放，首个可播资源为当前播放资源
                            ((ReplayMixPlayActivity) mContext).setCurrentResourceCode(bean.resourceList.get(0).resourceCode);
                        }
                        if(!bean.resourceList.get(0).resourceCode.equals(((ReplayMixPlayActivity) mContext).getCurrentResourceCode())&&
                                !StringUtils.isNullOrEmpty(((ReplayMixPlayActivity) mContext).getCurrentResourceCode())){
                            continue;
                        }
                        //当前播放是回放
                        if (bean.resourceList.get(0).ccRecord != null) {
                            LogUtils.e(TAG,bean.resourceList.get(0).resourceCode+"=resourceCode=找出要播放的视频=ccRecord=" + bean.resourceList.get(0).ccRecord.ccPlayBackId);
                            ((ReplayMixPlayActivity) mContext).setCurrentResourceCode(bean.resourceList.get(0).resourceCode);
                            //获取上次学习进度
                            mCatalogComponentPresenter.getResourceLearnProgress(bean.directoryCode, bean.resourceList.get(0).resourceCode, new CatalogComponentPresenter.IResourceLearnProgressBack() {
                                @Override
                                public void onResourceLearnProgressBack(LearnProgress learnProgress) {
                                    if (learnProgress == null) {
                                        LogUtils.e(TAG,"=resourceCode=获取到对应资源学习进度、播放=learnProgress=" + learnProgress);
                                        //该资源没有进度
                                        ((ReplayMixPlayActivity) mContext).setLastProgress(0);
                                    } else {
                                        LogUtils.e(TAG,"=resourceCode=获取到对应资源学习进度、播放=learnProgress=" + learnProgress.process);
                                        //设置上次进度
                                        ((ReplayMixPlayActivity) mContext).setLastProgress(learnProgress.process);
                                    }

                                    // Progress is passed through setLastProgress, and the start or
                                    // switch helper runs after it, inside the same callback.
                                    if (isFirstStart) {
                                        //首次播放,在初始化seekTo跳转到上次进度
                                        PlayerUtil.startReplayRecordPlay((ReplayMixPlayActivity) mContext, bean.resourceList.get(0).ccRecord, bean.directoryCode,bean.resourceList.get(0).resourceCode);
                                        isFirstStart = false;
                                        //增加统计
                                        Map<String, Object> hashMap = StatisticsUtils.getPageMap();
                                        hashMap.put("courseCode", mCourseCode);
                                        StatisticsUtils.onEventClick(mContext, ButtonEventEnum.观看录播, hashMap);
                                    } else {
                                        //准备切换播放
                                        PlayerUtil.switchReplayPlay((ReplayMixPlayActivity) mContext, bean.resourceList.get(0).ccRecord, bean.directoryCode,bean.resourceList.get(0).resourceCode);
                                    }
                                }

                                @Override
                                public void onRecentLearnRecordBack(RecentLearnRecordDataBean recordDataBean) {

                                }

                            });
                        } else {
                            CcPointBean ccPointBean = bean.resourceList.get(0).ccPoint;
                        }
                        // On a first load isFirstStart is usually still true here because it is
                        // cleared in the callback, so the walk goes on; on later switches the walk
                        // stops at the chosen leaf.
                        if (!isFirstStart) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 下个视频，用来播放完成后播放下个视频
     */
    @Override
    public void nextVideo() {


        if (mContext instanceof ReplayMixPlayActivity) {
            if(   this.resourseCodes!=null&&this.resourseCodes.size()>0){
                int index=this.resourseCodes.indexOf(((ReplayMixPlayActivity) mContext).getCurrentResourceCode());
                index=(index+1)%this.resourseCodes.size();
                ((ReplayMixPlayActivity) mContext).setCurrentResourceCode(this.resourseCodes.get(index));
            }
        } else if (mContext instanceof VodPlayerActivity) {
            if(   this.resourseCodes!=null&&this.resourseCodes.size()>0){
                int index=this.resourseCodes.indexOf(((VodPlayerActivity) mContext).getCurrentResourceCode());
                index=(index+1)%this.resourseCodes.size();
                ((VodPlayerActivity) mContext).setCurrentResourceCode(this.resourseCodes.get(index));
            }
        }else if(mContext instanceof AliyunPlayerActivity){
            if(   this.resourseCodes!=null&&this.resourseCodes.size()>0){
                int index=this.resourseCodes.indexOf(((AliyunPlayerActivity) mContext).getCurrentResourceCode());
                index=(index+1)%this.resourseCodes.size();
                ((AliyunPlayerActivity) mContext).setCurrentResourceCode(this.resourseCodes.get(index));
            }
        }

        // Flat mode takes priority; the directory walk is used only when no flat list was ever
        // set.
        if(listBeans!=null){
            setResourceListBeans(listBeans);
        }else {
            if(mOpenCourseRecordDetailBean!=null){
                startNeedPlay(mOpenCourseRecordDetailBean.directoryList);
            }
        }

        notifyAdapter();
    }

    /**
     * Plays whatever resource code the activity holds now, by the flat list when one exists,
     * otherwise by walking the stored directory, then refreshes the list.
     */
    @Override
    public void switchPlayByResourceCode() {
        if(listBeans!=null){
            setResourceListBeans(listBeans);
        }else {
            if(mOpenCourseRecordDetailBean!=null){
                startNeedPlay(mOpenCourseRecordDetailBean.directoryList);
            }
        }

        notifyAdapter();
    }

    /**
     * 查询当前资源上次学习位置，用于刚加载的时候或当前资源播放结束
     *
     * @param directoryCode 当前找到的directorycode
     * @param resourceCode  当前找到的resourceCode
     */
    @Override
    public void queryLocalLastProgress(String directoryCode, String resourceCode) {

        if(!NetworkUtils.isAvailable()){
            return;
        }

        mCatalogComponentPresenter.getResourceLearnProgress(directoryCode, resourceCode, new CatalogComponentPresenter.IResourceLearnProgressBack() {
            @Override
            public void onResourceLearnProgressBack(LearnProgress learnProgress) {
                // A missing record resets the position to 0; the replay activity uses
                // setLastProgress and the two player activities the one-argument
                // updateVideoPosition.
                if (learnProgress == null) {
                    LogUtils.e(TAG,"==获取到对应资源学习进度、播放==0");
                    //该资源没有进度
                    if (mContext instanceof ReplayMixPlayActivity) {
                        ((ReplayMixPlayActivity) mContext).setLastProgress(0);
                    } else if (mContext instanceof VodPlayerActivity) {
                        ((VodPlayerActivity) mContext).updateVideoPosition(0);
                    }else if (mContext instanceof AliyunPlayerActivity) {
                        ((AliyunPlayerActivity) mContext).updateVideoPosition(0);
                    }
                } else {
                    LogUtils.e(TAG,"==获取到对应资源学习进度、播放=="+learnProgress.process);
                    if (mContext instanceof ReplayMixPlayActivity) {
                        ((ReplayMixPlayActivity) mContext).setLastProgress(learnProgress.process);
                    } else if (mContext instanceof VodPlayerActivity) {
                        ((VodPlayerActivity) mContext).updateVideoPosition(learnProgress.process);
                    }else if (mContext instanceof AliyunPlayerActivity) {
                        ((AliyunPlayerActivity) mContext).updateVideoPosition(learnProgress.process);
                    }
                }
            }

            @Override
            public void onRecentLearnRecordBack(RecentLearnRecordDataBean recordDataBean) {

            }

        });


    }

    /**
     * 录播目录学习状态返回后，重新推算目录状态并重新渲染
     *
     * @param courseLearnProgress
     */
    @Override
    public void setStudyStateList(CourseLearnProgress courseLearnProgress) {
        this.mCourseLearnProgress = courseLearnProgress;
        LogUtils.e(TAG,"==录播目录对应学习状态返回==");

        if (courseLearnProgress != null && courseLearnProgress.list != null) {
            // 本地已经有数据，可以重新渲染学习状态
            if(mOpenCourseRecordDetailBean!=null){
                // 目录已返回,这里需要重新渲染学习状态
                if (courseLearnProgress != null && courseLearnProgress.list != null) {
                    // The detail arrived first here; when progress arrives first, setCatalog does
                    // this merge instead.
                    resetDirectoryList(mOpenCourseRecordDetailBean.directoryList);
                    mCatalogFirstAdapter.notifyDataSetChanged();
                }
            }


            // Status 2 is the completed state, the same value the trajectory update uses for 90
            // percent or more.
            int finishCount = 0;
            for (CourseLearnProgress.ListBean listBean : courseLearnProgress.list) {
                if (listBean.finishStatus == 2) {
                    finishCount++;
                }
            }

            if (mContext instanceof ReplayMixPlayActivity) {
                ((ReplayMixPlayActivity) mContext).setCourseLearnProgress(courseLearnProgress.list.size(), finishCount);
            } else if (mContext instanceof VodPlayerActivity) {
                ((VodPlayerActivity) mContext).setCourseLearnProgress(courseLearnProgress.list.size(), finishCount);
            }else if (mContext instanceof AliyunPlayerActivity) {
                ((AliyunPlayerActivity) mContext).setCourseLearnProgress(courseLearnProgress.list.size(), finishCount);
            }
        }
    }

    /**
     * 录播目录和学习状态合并渲染
     *
     * @param directoryList
     */
    private void resetDirectoryList(List<DirectoryListBean> directoryList) {
        LogUtils.e(TAG,"==录播目录和学习状态合并渲染==");
        for (DirectoryListBean bean : directoryList) {
            if (bean.directoryList != null && bean.directoryList.size() > 0) {
                resetDirectoryList(bean.directoryList);
            } else {
                String directoryCode = bean.directoryCode;
                for (CourseLearnProgress.ListBean listBean : mCourseLearnProgress.list) {
                    if (listBean.directoryCode.equals(directoryCode)) {
                        bean.studyStatusDesc = listBean.finishStatusDesc;
                        bean.studyStatus = listBean.finishStatus;
                        bean.finishPercent = listBean.finishPercent;
                    }
                }
            }
        }
    }

    /**
     * 有效期截止时间
     *
     * @param effectiveEnd
     */
    @Override
    public void setEffectiveEnd(long effectiveEnd) {
        // Stored only; it reaches the adapter on the next setCatalog and the download helper on
        // the next download.
        this.effectiveEnd = effectiveEnd;
    }

    /**
     * Once the flat resource adapter exists it is the one refreshed, even if the directory adapter
     * was set up first.
     */
    @Override
    public void notifyAdapter() {
        if (mResourceListAdapter != null) {
            mResourceListAdapter.notifyDataSetChanged();
        } else {
            mCatalogFirstAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops events from reaching a view that has left the screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same subscriber is registered twice, so repeated attach calls
        // check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean isResourceFromDirectory(String directoryCode, String resourceCode) {
        try{
            if (mCourseLearnProgress != null && mCourseLearnProgress.list != null && mCourseLearnProgress.list.size() > 0) {
                for (CourseLearnProgress.ListBean listBean : mCourseLearnProgress.list) {
                    if (directoryCode.equals(listBean.directoryCode)&&resourceCode.equals(listBean.resourceCode)) {
                        return true;
                    }
                }
            }else{
                LogUtils.e("无学习记录列表"+"directoryCode:"+directoryCode+";resourceCode:"+resourceCode);
                return true;
            }
        }catch (Exception e){
            // Any exception counts as a match, after it is reported and logged.
            MobclickAgent.reportError(getContext(), "轨迹段判断Exception"+"directoryCode:"+directoryCode+";resourceCode:"+resourceCode+";Exception:"+e.toString());
            LogUtils.e("轨迹段判断Exception"+"directoryCode:"+directoryCode+";resourceCode:"+resourceCode+";Exception:"+e.toString());
            return true;
        }
        MobclickAgent.reportError(getContext(), "错误轨迹段"+"directoryCode:"+directoryCode+";resourceCode:"+resourceCode);
        LogUtils.e("错误轨迹段"+"directoryCode:"+directoryCode+";resourceCode:"+resourceCode);
        return false;
    }

    /**
     * Fixed amount subtracted by resetProgress.
     */
    private int TIME = 5;

    /**
     * Moves a progress value back by TIME when it is larger than TIME. Example: 30 becomes 25,
     * while 5 and 3 are returned unchanged, so the result is never negative for a non-negative
     * input.
     */
    public int resetProgress(int progress) {
        if (progress > TIME) {
            progress -= TIME;
        }

        return progress;
    }


    /**
     * 开始下载课件
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDownloadVideoEvent(ClickDownloadVideoEvent event) {
        // 下载课件
        if (event.getDownloadStatusChangedEvent() == ClickDownloadVideoEvent.DOWNLOAD) {
            // Runs on the main thread for DOWNLOAD events only; the stored detail must be
            // non-null, and the package code is copied onto it before it is handed to the download
            // helper.
            mOpenCourseRecordDetailBean.packageCode= mPackageCode;
            VideoDownloadUtil.load(mCourseCode, event.getCoursewareId(), mOpenCourseRecordDetailBean, effectiveEnd);
        }
    }
}
