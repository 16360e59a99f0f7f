/*
 * Binds the first level of a live course's directory list in a RecyclerView, where each row is
 * either a directory with children or a single lesson. Directory rows hand their children to a
 * nested LivingCategorySecondAdapter, built on every bind from the data given to this adapter's
 * setters. Lesson rows show a time range and a live status from 1 to 5. Clicks on the status label
 * or the lesson row re-read the login flag, then start the live or replay player, send a booking
 * request, or open the login route, logging statistics on the way. A booking goes through
 * orderCourse, whose successful reply marks the item booked, rebinds its row and shows a dialog.
 */
package com.pelrelor.course.lib.live.category;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.CcLiveBean;
import com.pelrelor.course.lib.bean.CourseLiveDetailBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.live.CourseLivingDetailContract;
import com.pelrelor.course.lib.ui.OrderCourseDialog;
import com.pelrelor.player.player.playback.PlayBack;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 一级 知识目录列表
 *    --资料
 *    --二级知识目录
 */
public class LivingCategoryFirstAdapter extends BaseQuickAdapter<DirectoryListBean,BaseViewHolder>{
    /**
     * Holds only the most recent booking dialog; each successful booking replaces the reference.
     */
    private OrderCourseDialog mOrderCourseDialog = null;
    /**
     * Shared by every row's click listeners; each click overwrites it from preferences before
     * branching, so a value left by an earlier click is never what decides the branch.
     */
    boolean isLogin = false;
    private Activity mActivity;
    /**
     * Live-room data for the course; while it is null, clicks that would start the live player
     * (booked status 1, statuses 2 and 3, and any of 1 to 3 on a row click) do nothing, though
     * booking still works.
     */
    CcLiveBean mCourseExtendBean;
    private TeacherModelBean mTeacherModelBean;
    private CourseLiveDetailBean mCourseLiveDetailBean;
    /**
     * Not read in this class; it is only handed to each nested second-level adapter when a
     * directory row is bound.
     */
    private long mEffectiveEnd;
    /**
     * On a status-label replay click, the value 1 selects the product code with the first
     * resource's code; any other value selects the package code with a null resource code.
     */
    int whetherAudition ; //是否试听
    /**
     * Read once in the constructor, so they stay fixed for the adapter's life even if the Activity
     * later reports other values.
     */
    String productCode,packageCode;

    /**
     * The constructor reads the initial login state from preferences and the course codes once
     * from the Activity.
     */
    public LivingCategoryFirstAdapter(Activity mContext) {
        super(R.layout.item_category_living_first);
        // The login state is read at construction and read again on every click, so the click
        // branches that check isLogin use the current value.
        isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
        mActivity = mContext;
        // The casts require the Activity to implement CourseLivingDetailContract.View; any other
        // Activity makes the constructor throw ClassCastException.
        whetherAudition = ((CourseLivingDetailContract.View)mActivity).getWhetherAudition();
        productCode = ((CourseLivingDetailContract.View)mActivity).getProductCode();
        packageCode = ((CourseLivingDetailContract.View)mActivity).getPackageCode();
    }

    /**
     * Click listeners read this field when clicked, so a later call affects them at once, but
     * nested adapters keep the value passed when their row was bound until the row is bound again.
     */
    public void setCourseExtend(CcLiveBean courseExtend) {
        mCourseExtendBean = courseExtend;
    }


    /**
     * Only passed to nested adapters at bind time, so it must be set before the list is shown or
     * be followed by a rebind.
     */
    public void setTeacherModel(TeacherModelBean teacherModelBean) {
        mTeacherModelBean = teacherModelBean;
    }

    /**
     * Like the teacher model, this reaches the nested adapters only when a directory row is bound.
     */
    public void setCourseLiveDetailBean(CourseLiveDetailBean courseLiveDetailBean) {
        mCourseLiveDetailBean = courseLiveDetailBean;
    }

    /**
     * The end value likewise reaches nested adapters only on the next bind of a directory row.
     */
    public void setEffectiveEnd(long effectiveEnd) {
        mEffectiveEnd = effectiveEnd;
    }
    /**
     * A non-empty directoryList shows the directory block and hides the lesson block, otherwise
     * the reverse; both visibilities are set on every bind because a recycled holder may last have
     * shown the other kind of row.
     */
    @Override
    protected void convert(BaseViewHolder helper, DirectoryListBean item) {
        //兼容一级目录类 --知识目录 一级目录对象字段不一样
        if(item.directoryList != null && item.directoryList.size() > 0){
            //知识目录
            helper.getView(R.id.llDir).setVisibility(View.VISIBLE);
            helper.getView(R.id.llSource).setVisibility(View.GONE);
            helper.setText(R.id.tvDirName,item.directoryName);
            final RecyclerView rvLevel = helper.getView(R.id.rvLevel);
            rvLevel.setVisibility(View.VISIBLE);
            // A new layout manager and nested adapter are created on each bind, so the nested list
            // always carries the current setter values and this item's children.
            rvLevel.setLayoutManager(new LinearLayoutManager(mContext));
            LivingCategorySecondAdapter levelAdapter = new LivingCategorySecondAdapter(mActivity,mCourseExtendBean,mTeacherModelBean,
                    mCourseLiveDetailBean,mEffectiveEnd);
            rvLevel.setAdapter(levelAdapter);
            levelAdapter.replaceData(item.directoryList);
        }else{
            //资料
            helper.getView(R.id.llDir).setVisibility(View.GONE);
            helper.getView(R.id.llSource).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvSourceContent,item.directoryName);
            helper.setText(R.id.tvStudyState,item.studyStatusDesc);
            // Study status 2 disables the check box, and only status 0 checks it, so for example
            // status 1 leaves it enabled and unchecked.
            helper.getView(R.id.tvStudyState).setEnabled(item.studyStatus!=2);//学习完成 禁止点击
            CheckBox tvStudyState = helper.getView(R.id.tvStudyState);
            tvStudyState.setChecked(item.studyStatus==0);
            //startTime为0时用beginTime补上
            if(item.startTime == 0 && item.beginTime > 0){
                // The fill is written into the item itself, so later binds and the booking check
                // at click time see the filled start time.
                item.startTime = item.beginTime;
            }
            // Both times must be positive; the booking branch of the label click checks the same
            // condition, so a row lacking either never sends a booking request.
            if(item.startTime > 0 && item.endTime > 0){
                String startStringTime = TimeUtils.timeToString(item.startTime,"MM.dd HH:mm");
                String endStringTime = TimeUtils.timeToString(item.endTime,"MM.dd HH:mm");
                // Keeps only the text after the first space, the "HH:mm" part: a start formatted
                // as "MM.dd 19:00" and an end of "MM.dd 21:00" give the label "MM.dd 19:00-21:00".
                endStringTime = endStringTime.substring(endStringTime.indexOf(" ")+1);
                String liveTime = startStringTime+"-"+endStringTime;
                helper.setText(R.id.tvTime,liveTime);
                helper.getView(R.id.tvTime).setVisibility(View.VISIBLE);
                // The white text color is set once before the switch, so every status case shares
                // it.
                helper.setTextColor(R.id.tvStatusDes,mContext.getResources().getColor(R.color.common_white));
                // The labels set below give the meaning of each status: 1 bookable, 2 about to
                // start, 3 live, 4 ended, 5 replay; each case sets the text, the icon and the
                // background together.
                switch (item.liveStatus){
                    case 1:
                        helper.setVisible(R.id.ivLivingStatus,true);
                        // reserveStatus 1 picks the booked text and icon; both booking sub-cases
                        // share the same background.
                        if(item.reserveStatus == 1){
                            helper.setText(R.id.tvStatusDes,"已预约");
                            helper.setImageResource(R.id.ivLivingStatus,R.drawable.xt_live_booked);
                            helper.setBackgroundRes(R.id.rlLiveStatus,R.drawable.course_live_order_and_start);
                        }else{
                            helper.setText(R.id.tvStatusDes,"预约");
                            helper.setImageResource(R.id.ivLivingStatus,R.drawable.xtqb_home_order);
                            helper.setBackgroundRes(R.id.rlLiveStatus,R.drawable.course_live_order_and_start);
                        }
                        break;
                    case 2:
                        helper.setText(R.id.tvStatusDes,"即将直播");
                        // Cases 2 and 4 hide the icon with GONE, so the cases that show it call
                        // setVisible(true) first to restore it on a recycled holder.
                        helper.getView(R.id.ivLivingStatus).setVisibility(View.GONE);
                        helper.setBackgroundRes(R.id.rlLiveStatus,R.drawable.course_live_order_and_start);
                        break;
                    case 3:
                        helper.setText(R.id.tvStatusDes,"直播中");
                        helper.setVisible(R.id.ivLivingStatus,true);
                        ImageView imageView = helper.getView(R.id.ivLivingStatus);
                        // This case loads the icon drawable through Glide instead of
                        // setImageResource.
                        Glide.with(mContext).load(R.drawable.xtcourse_plyaer).into(imageView);
                        helper.setBackgroundRes(R.id.rlLiveStatus,R.drawable.course_live_ing_background);
                        break;
                    case 4:
                        helper.setText(R.id.tvStatusDes,"直播结束");
                        helper.getView(R.id.ivLivingStatus).setVisibility(View.GONE);
                        helper.setBackgroundRes(R.id.rlLiveStatus,R.drawable.course_live_end_background);
                        break;
                    case 5:
                        helper.setText(R.id.tvStatusDes,"回放");
                        helper.setVisible(R.id.ivLivingStatus,true);
                        helper.setImageResource(R.id.ivLivingStatus,R.drawable.xtqb_home_playback);
                        helper.setBackgroundRes(R.id.rlLiveStatus,R.drawable.course_live_back_background);
                        break;
                }
            }else{
                // Without both times the row shows "--" and the booking text and icon.
                helper.setText(R.id.tvTime,"--");
                helper.getView(R.id.tvTime).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvStatusDes,"预约");
                helper.setVisible(R.id.ivLivingStatus,true);
                helper.setImageResource(R.id.ivLivingStatus,R.drawable.xtqb_home_order);
                helper.setBackgroundRes(R.id.rlLiveStatus,R.drawable.course_live_end_background);
            }
            //回放按钮点击事件以及预约事件
            helper.getView(R.id.tvStatusDes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-read because login can change after the adapter is built; every branch
                    // below uses this fresh value, and booking reads the same preference directly.
                    isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
                    // Branches on item.liveStatus, not on the shown text, so a row drawn by the
                    // no-time fallback still follows its real status.
                    switch (item.liveStatus){
                        case 1:
                            if(item.reserveStatus == 1){ //已预约
                                if(mCourseExtendBean != null){
                                    if(isLogin){
                                        // The live player receives the product, package, course,
                                        // directory and subject codes plus the start and end times
                                        // as decimal strings.
                                        Map data = new HashMap<>();
                                        data.put("whetherAudition",String.valueOf(whetherAudition));
                                        data.put("productCode",productCode);
                                        //观看直播
                                        data.put("beginTime",item.beginTime+""); //开播时间
                                        data.put("endTime",item.endTime+""); //结束时间
                                        data.put("courseCode",item.courseCode);
                                        data.put("directoryCode",item.directoryCode);
                                        // mContext is the view context BaseQuickAdapter keeps, so
                                        // these casts need it to be the same contract-implementing
                                        // Activity as the constructor's.
                                        data.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode()); //学科code
                                        data.put("packageCode",packageCode);
                                        PlayerUtil.startLivePlayer(mCourseExtendBean,item.courseCode,data);

                                        //统计
                                        Map<String, Object> statisticsData = new HashMap<>();
                                        statisticsData.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());//项目code
                                        statisticsData.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode()); //学科code
                                        statisticsData.put("courseCode",item.courseCode);
                                        // The enter-live event is logged only on the logged-in
                                        // path, after the player call.
                                        StatisticsUtils.onEventClick(mContext,ButtonEventEnum.进入直播,statisticsData);
                                    }else{
                                        // Logged-out users get the free-watch entry with the
                                        // argument 5, the same value every free-watch call in this
                                        // class passes, and no statistics event.
                                        PlayerUtil.startLivePlayerFreeWatch(mCourseExtendBean,item.courseCode,5);
                                    }
                                }

                            }else {
                                // Booking reads the login flag from preferences at click
                                // time. A logged-out user is sent to the
                                // login route instead.
                                if(SPUtils.getInstance().getBoolean("sp_is_login")){
                                    // A bookable row without both times does nothing on click, not
                                    // even a message.
                                    if(item.startTime > 0 && item.endTime > 0){
                                        // The layout position is read at click time and handed on,
                                        // so the reply rebinds the row that held the item when it
                                        // was clicked.
                                        orderCourse(helper.getLayoutPosition(),item);
                                        //预约
                                        Map<String, Object> statisticsData = new HashMap<>();
                                        statisticsData.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());//项目code
                                        statisticsData.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode()); //学科code
                                        statisticsData.put("courseCode",item.courseCode);
                                        // Logged right after sending the request and before any
                                        // reply, so the booking event counts even when the booking
                                        // fails.
                                        StatisticsUtils.onEventClick(mContext,ButtonEventEnum.课程预约,statisticsData);
                                    }
                                }else{
                                    ARouter.getInstance().build("/mine/login").navigation();
                                }
                            }
                            break;
                        // Statuses 2 and 3 start the live player exactly as a booked status-1 row
                        // does, with no booking check.
                        case 2:
                        case 3:
                            if(mCourseExtendBean != null){
                                if(isLogin){
                                    Map data = new HashMap<>();
                                    data.put("whetherAudition",String.valueOf(whetherAudition));
                                    data.put("productCode",productCode);
                                    //观看直播
                                    data.put("beginTime",item.beginTime+""); //开播时间
                                    data.put("endTime",item.endTime+""); //结束时间
                                    data.put("courseCode",item.courseCode);
                                    data.put("directoryCode",item.directoryCode);
                                    data.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode()); //学科code
                                    data.put("packageCode",packageCode);
                                    PlayerUtil.startLivePlayer(mCourseExtendBean,item.courseCode,data);
                                    //统计
                                    Map<String, Object> statisticsData = new HashMap<>();
                                    statisticsData.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());//项目code
                                    statisticsData.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode()); //学科code
                                    statisticsData.put("courseCode",item.courseCode);
                                    StatisticsUtils.onEventClick(mContext,ButtonEventEnum.进入直播,statisticsData);
                                }else{
                                    PlayerUtil.startLivePlayerFreeWatch(mCourseExtendBean,item.courseCode,5);
                                }
                            }

                            break;
                        case 4:
                            // An ended live only shows a toast; no player is started.
                            Toasty.normal(mContext,"直播结束").show();
                            break;
                        case 5:
                            if(isLogin){
                                if(item.resourceList != null && item.resourceList.size()>0 && item.resourceList.get(0) != null){
                                    //保存开播时间
                                    SPUtils.getInstance().putLong("xt_playback_live_start_time",item.beginTime); //开播时间
                                    // Only the first resource decides the player: ccRecord selects
                                    // the live-replay player, otherwise ccPoint the on-demand
                                    // player; with both null nothing starts, yet the statistics
                                    // below are still logged.
                                    if(item.resourceList.get(0).ccRecord != null){
                                        if(whetherAudition==1) {
                                            PlayerUtil.startReplayPlay(productCode, item.directoryCode,
                                                    item.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.直播回放播放器.getType(),whetherAudition);
                                        }else {
                                            // The non-audition path passes the package code and a
                                            // null resource code instead of the product and
                                            // resource codes.
                                            PlayerUtil.startReplayPlayPackage(packageCode, item.directoryCode, null, PlayerUtil.PlayerType.直播回放播放器.getType(),whetherAudition);
                                        }
                                    }else if(item.resourceList.get(0).ccPoint != null){
                                        if(whetherAudition==1) {
                                            PlayerUtil.startReplayPlay(productCode, item.directoryCode,
                                                    item.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.点播播放器.getType(),whetherAudition);
                                        }else {
                                            PlayerUtil.startReplayPlayPackage(packageCode, item.directoryCode, null, PlayerUtil.PlayerType.点播播放器.getType(),whetherAudition);
                                        }
                                    }
                                }else{
                                    // An empty or missing resource list gives this warning, and
                                    // the replay event below is still logged.
                                    Toasty.warning(BaseApplication.getInstance(),"暂无回放").show();
                                }

                                // Logged for every logged-in click on a replay row, whatever
                                // happened above.
                                Map<String, Object> data = new HashMap<>();
                                data.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());//项目code
                                data.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode()); //学科code
                                data.put("courseCode",item.courseCode);
                                StatisticsUtils.onEventClick(mContext, ButtonEventEnum.观看直播回放,data);
                            }else{
                                // Logged-out users go to the free replay with only the directory
                                // code and no statistics event.
                                PlayerUtil.startReplayPlayerFreeWatch(null,PlayBack.PlayBackType.直播回放,item.directoryCode, 5);
                            }
                            break;
                    }
                }
            });
            // The row click mirrors the label click with differences: status 1 starts the live
            // player whether or not the lesson is booked, and status 5 always calls
            // startReplayPlay with the product code, saves no start time and gives no toast when
            // resources are missing.
            helper.getView(R.id.llSource).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
                    switch (item.liveStatus){
                        case 1:
                        case 2:
                        case 3:
                            if(mCourseExtendBean != null){
                                if(isLogin){
                                    Map data = new HashMap<>();
                                    data.put("whetherAudition",String.valueOf(whetherAudition));
                                    data.put("productCode",productCode);
                                    //观看直播
                                    data.put("beginTime",item.beginTime+""); //开播时间
                                    data.put("endTime",item.endTime+""); //结束时间
                                    data.put("courseCode",item.courseCode);
                                    data.put("directoryCode",item.directoryCode);
                                    data.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode()); //学科code
                                    data.put("packageCode",packageCode);
                                    PlayerUtil.startLivePlayer(mCourseExtendBean,item.courseCode,data);
                                    //统计
                                    Map<String, Object> statisticsData = new HashMap<>();
                                    statisticsData.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());//项目code
                                    statisticsData.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode()); //学科code
                                    statisticsData.put("courseCode",item.courseCode);
                                    StatisticsUtils.onEventClick(mContext,ButtonEventEnum.进入直播,statisticsData);
                                }else{
                                    PlayerUtil.startLivePlayerFreeWatch(mCourseExtendBean,item.courseCode,5);
                                }
                            }

                            break;
                        case 4:
                            Toasty.normal(mContext,"直播结束").show();
                            break;
                        case 5:
                            if(isLogin){
                                if(item.resourceList != null && item.resourceList.size()>0 && item.resourceList.get(0) != null){
                                    if(item.resourceList.get(0).ccRecord != null){
                                        PlayerUtil.startReplayPlay(productCode,item.directoryCode,
                                                item.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.直播回放播放器.getType(),whetherAudition);
                                    }else if(item.resourceList.get(0).ccPoint != null){
                                        PlayerUtil.startReplayPlay(productCode,item.directoryCode,
                                                item.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.点播播放器.getType(),whetherAudition);
                                    }
                                }

                                Map<String, Object> data = new HashMap<>();
                                data.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());//项目code
                                data.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode()); //学科code
                                data.put("courseCode",item.courseCode);
                                StatisticsUtils.onEventClick(mContext, ButtonEventEnum.观看直播回放,data);
                            }else{
                                PlayerUtil.startReplayPlayerFreeWatch(null,PlayBack.PlayBackType.直播回放,item.directoryCode,5);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Sends the booking for item.directoryCode on an IO thread and handles the reply on the main
     * thread. The user token and identification are added only when a stored user object parses;
     * otherwise the request goes without them. TreeMap keeps the parameters sorted by key.
     */
    final void orderCourse(int selectPos ,DirectoryListBean item){
        CourseBiz biz = RetrofitHelper.getRetrofitInstance().create(CourseBiz.class);
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean",UserBean.class);
        TreeMap<String,Object> map = new TreeMap<String, Object>();
        if(userBean != null){
            map.put("userToken",userBean.getUserToken());
            map.put("userIdentification",userBean.getUserIdentification());
        }
        // The app type is a fixed value in the code, not taken from the user or the item.
        map.put("appType", "1001");
        map.put("directoryCode",item.directoryCode);
        biz.orderCourse(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseAck>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseAck orderCourseAck) {
                        // Replies that arrive after the Activity is gone or finishing are dropped,
                        // so no rebind or dialog happens for a closing screen.
                        if (mActivity == null || mActivity.isFinishing()) return;
                        // Code 1 is success: the item is marked booked in place, so the rebind at
                        // selectPos draws the booked branch and a later label click opens the live
                        // player instead of booking again.
                        if(orderCourseAck.getCode() == 1){
                            item.reserveStatus = 1;
                            notifyItemChanged(selectPos);
                            showOrderCourseDialog(item);
                        }else{
                            // Any other code shows the server's message and leaves the item
                            // unbooked.
                            Toasty.normal(mContext,orderCourseAck.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mActivity == null || mActivity.isFinishing()) return;
                        // Request or parsing failures show the exception's message as a toast,
                        // again only while the Activity is alive.
                        Toasty.normal(mContext,e.getMessage()).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called only from a successful booking reply, after the row has been rebound.
     */
    private void showOrderCourseDialog(DirectoryListBean item){
        // The booking reply arrives asynchronously, so the Activity may already be closing. The
        // dialog is skipped then.
        if(mActivity == null || mActivity.isFinishing()){
            return;
        }
        // The directory name fills both title and description; back or a touch outside cancels the
        // dialog.
        mOrderCourseDialog = new OrderCourseDialog.Builder(mActivity)
                .setCanceledOnTouchOutside( true)
                .setCancelable(true)
                .setTitle(item.directoryName)
                .setDesc(item.directoryName)
                .setCourseCode(item.courseCode)
                .create();
        mOrderCourseDialog.show();
    }
}
