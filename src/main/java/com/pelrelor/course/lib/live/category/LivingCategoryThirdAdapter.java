/*
 * Renders a course's live-class directory as a tree of rows. A row whose bean has child
 * directories shows its name and a nested RecyclerView driven by a fresh instance of this same
 * adapter. A leaf row shows a lesson's title, study state, time range and a live-status badge. The
 * bean's live status decides both how the badge looks in convert and what the two click listeners
 * do: book the lesson, open the live player, show an ended toast, or open a replay. Booking goes
 * through orderCourse, whose success marks the bean booked, rebinds the row and shows a dialog.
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
 * Each item is a DirectoryListBean. The course objects given to the constructor are handed
 * unchanged to every nested adapter this one creates, so one set of course data serves the whole
 * tree.
 */
public class LivingCategoryThirdAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {
    /**
     * Holds the last booking dialog this adapter showed; each nested adapter keeps its own.
     */
    private OrderCourseDialog mOrderCourseDialog = null;
    boolean isLogin = false;
    /**
     * Live-room data needed to start the live player; when it is null, clicks that would open the
     * live player do nothing.
     */
    CcLiveBean mCourseExtendBean;
    private TeacherModelBean mTeacherModelBean;
    private CourseLiveDetailBean mCourseLiveDetailBean;
    /**
     * Not read by the row binding here; it is only passed on to nested adapters.
     */
    private long mEffectiveEnd;
    private Activity mActivity;

    /**
     * Read once from the host at construction. In the status-badge listener, a value of 1 sends
     * replays through the product path and any other value through the package path.
     */
    int whetherAudition;
    String productCode;
    String packageCode;


    /**
     * The activity must implement CourseLivingDetailContract.View, because the casts below read
     * the audition flag and product and package codes from it and throw ClassCastException
     * otherwise.
     */
    public LivingCategoryThirdAdapter(Activity activity, CcLiveBean extendBean, TeacherModelBean teacherModelBean, CourseLiveDetailBean courseLiveDetailBean, long effectiveEnd) {
        super(R.layout.item_category_living_third);
        this.mCourseExtendBean = extendBean;
        this.mTeacherModelBean = teacherModelBean;
        this.mCourseLiveDetailBean = courseLiveDetailBean;
        this.mEffectiveEnd = effectiveEnd;
        // Login state is read when the adapter is built and read again on every click, so the
        // click paths use the current value.
        isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
        this.mActivity = activity;

        this.whetherAudition = ((CourseLivingDetailContract.View) mActivity).getWhetherAudition();
        this.productCode = ((CourseLivingDetailContract.View) mActivity).getProductCode();
        this.packageCode = ((CourseLivingDetailContract.View) mActivity).getPackageCode();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final DirectoryListBean bean) {


        // A non-empty child list makes this row a folder; a null or empty list makes it a lesson
        // leaf. Both layouts live in one item view, so each branch hides the other's container.
        if (bean.directoryList != null && bean.directoryList.size() > 0) {
            holder.getView(R.id.llDir).setVisibility(View.VISIBLE);
            holder.getView(R.id.llSource).setVisibility(View.GONE);

            holder.setText(R.id.tvDirName, bean.directoryName);

            RecyclerView recyclerView = holder.getView(R.id.rvLevel);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A new adapter is built on every bind, so the tree can nest to any depth and each
            // level shares the same course data; a recycled row gets a fresh adapter and layout
            // manager.
            LivingCategoryThirdAdapter adapter = new LivingCategoryThirdAdapter(mActivity, mCourseExtendBean, mTeacherModelBean, mCourseLiveDetailBean, mEffectiveEnd);
            recyclerView.setAdapter(adapter);
            // Fills the child adapter with this folder's children, which may themselves be
            // folders.
            adapter.replaceData(bean.directoryList);

        } else {
            holder.getView(R.id.llDir).setVisibility(View.GONE);
            holder.getView(R.id.llSource).setVisibility(View.VISIBLE);

            holder.setText(R.id.tvSourceContent, bean.directoryName);
            holder.setText(R.id.tvStudyState, bean.studyStatusDesc);
            // A studyStatus of 2 disables the state checkbox and 0 ticks it; any other value
            // leaves it enabled and unticked.
            holder.getView(R.id.tvStudyState).setEnabled(bean.studyStatus != 2);
            ((CheckBox) (holder.getView(R.id.tvStudyState))).setChecked(bean.studyStatus == 0);


            // Falls back to beginTime when startTime is missing. This writes into the bean, so
            // later binds and the booking check in the click listener see the copied value.
            if (bean.startTime == 0 && bean.beginTime > 0) {
                bean.startTime = bean.beginTime;
            }

            // Both times must be positive to show a range and a status badge; otherwise the else
            // branch shows placeholders.
            if (bean.startTime > 0 && bean.endTime > 0) {

                String start = TimeUtils.timeToString(bean.startTime, "MM.dd HH:mm");
                String end = TimeUtils.timeToString(bean.endTime, "MM.dd HH:mm");
                // Keeps only the text after the first space, so the end shows as time of day
                // alone: a row reads as the start's MM.dd HH:mm, a dash, then the end's HH:mm.
                end = end.substring(end.indexOf(" ") + 1);

                holder.setText(R.id.tvTime, start + "-" + end);
                holder.getView(R.id.tvTime).setVisibility(View.VISIBLE);
                holder.setTextColor(R.id.tvStatusDes, mContext.getResources().getColor(R.color.common_white));

                // liveStatus 1 to 5 show, in order: a booking state, upcoming, live now, ended and
                // replay. The click listeners below switch on the same codes.
                switch (bean.liveStatus) {
                    case 1:

                        holder.setVisible(R.id.ivLivingStatus, true);

                        // A reserveStatus of 1 means already booked; the badge text and icon
                        // change, but the background stays the same.
                        if (bean.reserveStatus == 1) {
                            holder.setText(R.id.tvStatusDes, "已预约");
                            holder.setImageResource(R.id.ivLivingStatus, R.drawable.xt_live_booked);
                            holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_order_and_start);
                        } else {
                            holder.setText(R.id.tvStatusDes, "预约");
                            holder.setImageResource(R.id.ivLivingStatus, R.drawable.xtqb_home_order);
                            holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_order_and_start);
                        }

                        break;
                    case 2:
                        holder.setText(R.id.tvStatusDes, "即将直播");
                        holder.getView(R.id.ivLivingStatus).setVisibility(View.GONE);
                        holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_order_and_start);

                        break;
                    case 3:
                        holder.setText(R.id.tvStatusDes, "直播中");
                        holder.setVisible(R.id.ivLivingStatus, true);

                        ImageView ivPlayerLiving= (ImageView) holder.getView(R.id.ivLivingStatus);
                        // Glide loads the drawable into the status icon so the live indicator
                        // animates, replacing any icon left from an earlier bind.
                        Glide.with(mContext).load(R.drawable.xtcourse_plyaer).into(ivPlayerLiving);//播放动画

                        holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_ing_background);
                        break;
                    case 4:
                        holder.setText(R.id.tvStatusDes, "直播结束");
                        holder.getView(R.id.ivLivingStatus).setVisibility(View.GONE);
                        holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_end_background);
                        break;
                    case 5:
                        holder.setText(R.id.tvStatusDes, "回放");
                        holder.setVisible(R.id.ivLivingStatus, true);
                        holder.setImageResource(R.id.ivLivingStatus, R.drawable.xtqb_home_playback);
                        holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_back_background);
                        break;
                    default:
                        break;
                }

            } else {
                // Without a full time range the row shows a placeholder time with the book label
                // and icon on the ended background, whatever liveStatus is; the click listener
                // still acts on liveStatus.
                holder.setText(R.id.tvTime, "--");
                holder.getView(R.id.tvTime).setVisibility(View.VISIBLE);
                holder.setText(R.id.tvStatusDes, "预约");
                holder.setVisible(R.id.ivLivingStatus, true);
                holder.setImageResource(R.id.ivLivingStatus, R.drawable.xtqb_home_order);
                holder.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_end_background);
            }
            // The badge's action depends on liveStatus and, for status 1, on whether the lesson is
            // already booked.
            holder.getView(R.id.tvStatusDes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
                    switch (bean.liveStatus) {
                        case 1:



                            // Not booked: a logged-in user with a valid time range sends a booking
                            // request and a statistics event, a logged-out user is sent to the
                            // login route, and a logged-in user without a time range gets no
                            // action.
                            if (bean.reserveStatus != 1) {//未预约

                                if (SPUtils.getInstance().getBoolean("sp_is_login")) {
                                    if (bean.startTime > 0 && bean.endTime > 0) {
                                        // The layout position at click time is passed along so the
                                        // success callback can rebind this row.
                                        orderCourse(holder.getLayoutPosition(), bean);
                                        Map<String,Object> map=new HashMap<>();
                                        map.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());
                                        map.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode());
                                        map.put("courseCode",bean.courseCode);
                                        StatisticsUtils.onEventClick(mContext,ButtonEventEnum.课程预约,map);
                                    }
                                } else {
                                    ARouter.getInstance().build("/mine/login").navigation();
                                }

                            } else {//直播
                                // Booked lesson: a logged-in user opens the live player with a map
                                // of codes and times, and anyone else gets the free-watch player.
                                if (mCourseExtendBean != null) {
                                    if (isLogin) {

                                        // The times go in as decimal strings of the bean's long
                                        // values; subjectCode comes from the host context.
                                        Map<String, String> objectObjectMap = new HashMap<>();
                                        objectObjectMap.put("whetherAudition", String.valueOf(whetherAudition));
                                        objectObjectMap.put("productCode", productCode);
                                        objectObjectMap.put("beginTime", "" + bean.beginTime);
                                        objectObjectMap.put("endTime", "" + bean.endTime);
                                        objectObjectMap.put("courseCode", bean.courseCode);
                                        objectObjectMap.put("directoryCode", bean.directoryCode);
                                        objectObjectMap.put("subjectCode",((CourseLivingDetailContract.View) mContext).getSubjectCode());
                                        objectObjectMap.put("packageCode", packageCode);
                                        PlayerUtil.startLivePlayer(mCourseExtendBean, bean.courseCode, objectObjectMap);

                                    } else {
                                        PlayerUtil.startLivePlayerFreeWatch(mCourseExtendBean, bean.courseCode, 5);//免费观看几分钟
                                    }
                                }

                            }
                            break;
                        // Upcoming and live lessons open the player straight away with no booking
                        // check; only the logged-in path records an enter-live event.
                        case 2:
                        case 3:


                            if (mCourseExtendBean != null) {
                                if (isLogin) {
                                    Map<String, String> objectObjectMap = new HashMap<>();
                                    objectObjectMap.put("whetherAudition", ""+whetherAudition);
                                    objectObjectMap.put("productCode", productCode);

                                    objectObjectMap.put("beginTime", "" + bean.beginTime);
                                    objectObjectMap.put("endTime", ""+bean.endTime);
                                    objectObjectMap.put("courseCode", bean.courseCode);
                                    objectObjectMap.put("directoryCode", bean.directoryCode);
                                    objectObjectMap.put("subjectCode", ((CourseLivingDetailContract.View) mContext).getSubjectCode());
                                    objectObjectMap.put("packageCode", packageCode);
                                    PlayerUtil.startLivePlayer(mCourseExtendBean, bean.courseCode, objectObjectMap);

                                    Map<String,Object> map=new HashMap<>();
                                    map.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());
                                    map.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode());
                                    map.put("courseCode",bean.courseCode);
                                    StatisticsUtils.onEventClick(mContext,ButtonEventEnum.进入直播,map);
                                } else {
                                    PlayerUtil.startLivePlayerFreeWatch(mCourseExtendBean, bean.courseCode, 5);//免费观看几分钟
                                }

                            }
                            break;
                        // Ended lessons only show a toast.
                        case 4:

                            Toasty.normal(mContext, "直播结束").show();

                            break;

                        case 5:
                            // Replay: a logged-in user plays the bean's first resource. A non-null
                            // ccRecord picks the live-replay player type, otherwise a non-null
                            // ccPoint picks the on-demand type, so ccRecord wins when both are
                            // set. With no usable first resource nothing plays, but the replay
                            // event below is still recorded.
                            if (isLogin) {
                                if(bean.resourceList!=null&&bean.resourceList.size()>0&&bean.resourceList.get(0)!=null) {

                                    //课程回放开始直播的时间点
                                    SPUtils.getInstance().putLong("xt_playback_live_start_time", bean.beginTime);
                                    if(bean.resourceList.get(0).ccRecord!=null){
                                        // A value of 1 plays by product code and resource code;
                                        // any other value plays by package code with no resource
                                        // code.
                                        if(whetherAudition==1){
                                            PlayerUtil.startReplayPlay(productCode, bean.directoryCode,bean.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.直播回放播放器.getType(),whetherAudition);
                                        }else{
                                            PlayerUtil.startReplayPlayPackage(packageCode, bean.directoryCode,null, PlayerUtil.PlayerType.直播回放播放器.getType(),whetherAudition);
                                        }
                                    }else if(bean.resourceList.get(0).ccPoint!=null){
                                        if(whetherAudition==1){
                                            PlayerUtil.startReplayPlay(productCode, bean.directoryCode,bean.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.点播播放器.getType(),whetherAudition);
                                        }else{
                                            PlayerUtil.startReplayPlayPackage(packageCode, bean.directoryCode,null, PlayerUtil.PlayerType.点播播放器.getType(),whetherAudition);
                                        }

                                    }


                                }
                                Map<String,Object> map=new HashMap<>();
                                map.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());
                                map.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode());
                                map.put("courseCode",bean.courseCode);
                                StatisticsUtils.onEventClick(mContext,ButtonEventEnum.观看直播回放,map);
                            } else {
                                // A logged-out user gets the replay free-watch player, keyed only
                                // by the directory code.
                                PlayerUtil.startReplayPlayerFreeWatch(null, PlayBack.PlayBackType.直播回放, bean.directoryCode, 5);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

            // The whole-row click mirrors the badge with two differences: status 1 opens the live
            // player without checking the booking, and replays always take the product path
            // whatever whetherAudition is.
            holder.getView(R.id.llSource).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
                    switch (bean.liveStatus) {
                        case 1:

                            if (mCourseExtendBean != null) {
                                if (isLogin) {

                                    Map<String, String> objectObjectMap = new HashMap<>();
                                    objectObjectMap.put("whetherAudition",String.valueOf(whetherAudition));
                                    objectObjectMap.put("productCode",productCode);
                                    objectObjectMap.put("courseCode", bean.courseCode);
                                    objectObjectMap.put("beginTime",""+bean.beginTime);
                                    objectObjectMap.put("endTime", ""+bean.endTime);
                                    objectObjectMap.put("directoryCode", bean.directoryCode);
                                    objectObjectMap.put("subjectCode",((CourseLivingDetailContract.View) mContext).getSubjectCode());
                                    objectObjectMap.put("packageCode", packageCode);
                                    PlayerUtil.startLivePlayer(mCourseExtendBean, bean.courseCode, objectObjectMap);

                                    Map<String,Object> map=new HashMap<>();
                                    map.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());
                                    map.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode());
                                    map.put("courseCode",bean.courseCode);
                                    StatisticsUtils.onEventClick(mContext,ButtonEventEnum.进入直播,map);

                                } else {
                                    PlayerUtil.startLivePlayerFreeWatch(mCourseExtendBean, bean.courseCode, 5);//免费观看几分钟
                                }
                            }
                            break;
                        case 2:
                        case 3:


                            if (mCourseExtendBean != null) {
                                if (isLogin) {
                                    Map<String, String> objectObjectMap = new HashMap<>();
                                    objectObjectMap.put("whetherAudition", String.valueOf(whetherAudition));
                                    objectObjectMap.put("productCode", productCode);
                                    objectObjectMap.put("courseCode", bean.courseCode);
                                    objectObjectMap.put("beginTime", "" + bean.beginTime);
                                    objectObjectMap.put("endTime", ""+bean.endTime);
                                    objectObjectMap.put("directoryCode", bean.directoryCode);
                                    objectObjectMap.put("subjectCode", ((CourseLivingDetailContract.View) mContext).getSubjectCode());
                                    objectObjectMap.put("packageCode", packageCode);
                                    PlayerUtil.startLivePlayer(mCourseExtendBean, bean.courseCode, objectObjectMap);

                                    Map<String,Object> map=new HashMap<>();
                                    map.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());
                                    map.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode());
                                    map.put("courseCode",bean.courseCode);
                                    StatisticsUtils.onEventClick(mContext,ButtonEventEnum.进入直播,map);
                                } else {
                                    PlayerUtil.startLivePlayerFreeWatch(mCourseExtendBean, bean.courseCode, 5);//免费观看几分钟
                                }

                            }
                            break;
                        case 4:

                            Toasty.normal(mContext, "直播结束").show();

                            break;

                        case 5:
                            if (isLogin) {
                                // Unlike the badge listener, this path does not store the replay
                                // start time before playing.
                                if(bean.resourceList!=null&&bean.resourceList.size()>0&&bean.resourceList.get(0)!=null) {
                                    if(bean.resourceList.get(0).ccRecord!=null){
                                        PlayerUtil.startReplayPlay(productCode, bean.directoryCode,bean.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.直播回放播放器.getType(),whetherAudition);
                                    }else if(bean.resourceList.get(0).ccPoint!=null){
                                            PlayerUtil.startReplayPlay(productCode, bean.directoryCode,bean.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.点播播放器.getType(),whetherAudition);
                                    }
                                }

                                Map<String,Object> map=new HashMap<>();
                                map.put("projectCode",((CourseLivingDetailContract.View)mContext).getgetProjectCode());
                                map.put("subjectCode",((CourseLivingDetailContract.View)mContext).getSubjectCode());
                                map.put("courseCode",bean.courseCode);
                                StatisticsUtils.onEventClick(mContext,ButtonEventEnum.观看直播回放,map);

                            } else {
                                PlayerUtil.startReplayPlayerFreeWatch(null, PlayBack.PlayBackType.直播回放, bean.directoryCode, 5);

                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }

    }

    /**
     * Sends a booking request for the lesson's directoryCode. The TreeMap keeps the parameters
     * sorted by key. The user token and identification are added only when a stored user exists;
     * otherwise the request goes without them. The call runs on the IO scheduler, and its result
     * is handled on the main thread.
     */
    final void orderCourse(final int selectPos, final DirectoryListBean item) {

        CourseBiz mineBiz = RetrofitHelper.getRetrofitInstance().create(CourseBiz.class);
        // The stored user is read from its JSON form in preferences at call time, so the current
        // login is used.
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("appType", "1001");

        treeMap.put("directoryCode", item.directoryCode);

        mineBiz.orderCourse(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseAck>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseAck baseAck) {
                        // A result that arrives after the activity is gone or finishing is
                        // dropped, so no toast, rebind or dialog touches a dead window.
                        if (mActivity == null || mActivity.isFinishing()) return;
                        // Code 1 is success: the bean is marked booked in place and the row at
                        // selectPos rebinds, so convert shows the booked label and the next badge
                        // click opens the player instead of booking again. Any other code shows
                        // the server's message.
                        if (baseAck.getCode() == 1) {
                            item.reserveStatus = 1;
                            notifyItemChanged(selectPos);
                            showOrderCourseDialog(item);
                        } else {
                            Toasty.normal(mContext, baseAck.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mActivity == null || mActivity.isFinishing()) return;
                        // A network or parsing failure shows the exception message as a toast.
                        Toasty.normal(mContext, e.getMessage()).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a cancelable booking dialog that uses the directory name as both title and
     * description and carries the course code; the field now points at this new dialog instead of
     * any earlier one.
     */
    private void showOrderCourseDialog(DirectoryListBean bean) {

        if (mActivity == null || mActivity.isFinishing()) return;
        mOrderCourseDialog = new OrderCourseDialog.Builder(mActivity)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setTitle(bean.directoryName)
                .setDesc(bean.directoryName)
                .setCourseCode(bean.courseCode)
                .create();
        mOrderCourseDialog.show();

    }

}
