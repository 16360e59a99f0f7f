/*
 * Binds one level of a course directory tree. A row whose item has child entries shows a title and
 * a nested list, driven by a LivingCategoryThirdAdapter built from the same five inputs. A leaf
 * row shows the lesson's study state, its time range and a live-status badge chosen by liveStatus.
 * Each leaf bind attaches a StatusClickListener to the badge text and a SourceClickListener to the
 * row. Both listeners read this adapter's package-private fields and call back into orderCourse
 * and getHostContext. orderCourse sends a booking request off the main thread; on success it marks
 * the item reserved, redraws its row and opens the reminder dialog.
 */
package com.pelrelor.course.lib.live.category;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.CcLiveBean;
import com.pelrelor.course.lib.bean.CourseLiveDetailBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.live.CourseLivingDetailContract;
import com.pelrelor.course.lib.ui.OrderCourseDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class LivingCategorySecondAdapter extends BaseQuickAdapter<DirectoryListBean, BaseViewHolder> {

    private TeacherModelBean mTeacherModelBean;

    private CourseLiveDetailBean mCourseLiveDetailBean;

    /**
     * This class does not read this value; it only passes it unchanged to each nested adapter.
     */
    private long mEffectiveEnd;

    /**
     * Package-private so the click listeners can reach it. When it is null, every tap that would
     * enter a live room does nothing.
     */
    CcLiveBean mCourseExtendBean;
    /**
     * Holds only the latest reminder dialog, because each successful booking replaces it.
     */
    private OrderCourseDialog mOrderCourseDialog = null;

    private Activity mActivity;
    /**
     * Copied from the host once. StatusClickListener's replay path uses productCode when this
     * equals 1 and packageCode for any other value.
     */
    int whetherAudition;
    String productCode;//whetherAudition == 1 的商品编码
    String packageCode;

    /**
     * Read in the constructor, and read again by the listeners on every click.
     */
    boolean isLogin = false;

    /**
     * The activity must implement CourseLivingDetailContract.View, or the casts below throw
     * ClassCastException. The three host values are read only here, so this adapter does not see
     * later changes to them.
     */
    public LivingCategorySecondAdapter(Activity activity, CcLiveBean ccLiveBean, TeacherModelBean teacherModelBean, CourseLiveDetailBean courseLiveDetailBean, long endDate) {
        super(R.layout.item_category_living_second);
        mCourseExtendBean = ccLiveBean;
        mTeacherModelBean = teacherModelBean;
        mCourseLiveDetailBean = courseLiveDetailBean;
        mEffectiveEnd = endDate;
        isLogin = SPUtils.getInstance().getBoolean("sp_is_login",false);
        mActivity = activity;
        whetherAudition = ((CourseLivingDetailContract.View) mActivity).getWhetherAudition();
        productCode = ((CourseLivingDetailContract.View) mActivity).getProductCode();
        packageCode = ((CourseLivingDetailContract.View) mActivity).getPackageCode();
    }

    // mContext 为 protected，供同包的点击监听类使用
    Context getHostContext() {
        // The listeners cast this result to CourseLivingDetailContract.View, so the adapter's
        // context has to be that host.
        return mContext;
    }

    /**
     * A null or empty directoryList makes the row a leaf; any other value makes it a directory
     * header with its own nested list.
     */
    @Override
    protected void convert(BaseViewHolder helper, DirectoryListBean item) {
        if (item.directoryList != null && item.directoryList.size() > 0) {
            helper.getView(R.id.llDir).setVisibility(View.VISIBLE);
            helper.getView(R.id.llSource).setVisibility(View.GONE);
            helper.setText(R.id.tvDirName, item.directoryName);
            RecyclerView recyclerView = helper.getView(R.id.rvLevel);
            recyclerView.setVisibility(View.VISIBLE);

            // A fresh child adapter and layout manager are built on every bind, so a recycled row
            // does not keep the previous item's children.
            LivingCategoryThirdAdapter categoryThirdAdapter = new LivingCategoryThirdAdapter(mActivity, mCourseExtendBean, mTeacherModelBean, mCourseLiveDetailBean, mEffectiveEnd);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(categoryThirdAdapter);
            categoryThirdAdapter.replaceData(item.directoryList);
        } else {
            helper.getView(R.id.llDir).setVisibility(View.GONE);
            helper.getView(R.id.llSource).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvSourceContent, item.directoryName);
            helper.setText(R.id.tvStudyState, item.studyStatusDesc);
            // studyStatus 0 gives a box that is enabled and checked, 1 gives enabled and
            // unchecked, and 2 gives disabled and unchecked.
            helper.getView(R.id.tvStudyState).setEnabled(item.studyStatus != 2);
            ((CheckBox) helper.getView(R.id.tvStudyState)).setChecked(item.studyStatus == 0);

            // This writes into the item itself, so the fallback to beginTime also holds when
            // StatusClickListener checks startTime before booking.
            if (item.startTime == 0 && item.beginTime > 0) {
            	item.startTime = item.beginTime;
            }
            // Both times must be positive for the status switch to run; otherwise the else branch
            // shows "--" and the booking badge.
            if (item.startTime > 0 && item.endTime > 0) {
                String timeStart = TimeUtils.timeToString(item.startTime, "MM.dd HH:mm");
                String timeEnd = TimeUtils.timeToString(item.endTime, "MM.dd HH:mm");
                // Only the end's time part is kept. A start of "MM.dd 19:00" and an end of "MM.dd
                // 21:00" display as "MM.dd 19:00-21:00".
                timeEnd = timeEnd.substring(timeEnd.indexOf(" ") + 1);
                helper.setText(R.id.tvTime, timeStart + "-" + timeEnd);
                helper.getView(R.id.tvTime).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tvStatusDes, mContext.getResources().getColor(R.color.common_white));//默认先赋值为白色
                /*
                 * 直播间状态 1：预约中 2：即将直播 3：直播中 4：直播结束 5:回放
                 */
                switch (item.liveStatus) {
                    case 1:
                        helper.setVisible(R.id.ivLivingStatus, true);
                        // Both branches set the same background, so only the text and icon tell
                        // booked from unbooked. orderCourse sets reserveStatus to 1 and then
                        // rebinds this row.
                        if (item.reserveStatus == 1) {//已经预约
                            helper.setText(R.id.tvStatusDes, "已预约");
                            helper.setImageResource(R.id.ivLivingStatus, R.drawable.xt_live_booked);
                            helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_order_and_start);
                        } else {
                            helper.setText(R.id.tvStatusDes, "预约");
                            helper.setImageResource(R.id.ivLivingStatus, R.drawable.xtqb_home_order);
                            helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_order_and_start);
                        }
                        break;
                    case 2:
                        helper.setText(R.id.tvStatusDes, "即将直播");
                        helper.getView(R.id.ivLivingStatus).setVisibility(View.GONE);
                        helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_order_and_start);
                        break;
                    case 3:
                        helper.setText(R.id.tvStatusDes, "直播中");
                        helper.setVisible(R.id.ivLivingStatus, true);
                        ImageView ivLivingStatus = helper.getView(R.id.ivLivingStatus);
                        // This is the only status whose icon is loaded through Glide instead of
                        // setImageResource.
                        Glide.with(mContext).load(R.drawable.xtcourse_plyaer).into(ivLivingStatus);
                        helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_ing_background);
                        break;
                    case 4:
                        helper.setText(R.id.tvStatusDes, "直播结束");
                        helper.getView(R.id.ivLivingStatus).setVisibility(View.GONE);
                        helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_end_background);
                        break;
                    case 5:
                        helper.setText(R.id.tvStatusDes, "回放");
                        helper.setVisible(R.id.ivLivingStatus,true);
                        helper.setImageResource(R.id.ivLivingStatus,R.drawable.xtqb_home_playback);
                        helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_back_background);
                        break;
                }
            } else {//没有开始或结束时间
                helper.setText(R.id.tvTime, "--");
                helper.getView(R.id.tvTime).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvStatusDes, "预约");
                helper.setVisible(R.id.ivLivingStatus, true);
                helper.setImageResource(R.id.ivLivingStatus, R.drawable.xtqb_home_order);
                helper.setBackgroundRes(R.id.rlLiveStatus, R.drawable.course_live_end_background);
            }
            // The listeners are recreated on each bind so that they capture this row's item. The
            // holder is passed so that a booking can ask for the row's position at tap time.
            helper.getView(R.id.tvStatusDes).setOnClickListener(new StatusClickListener(this, item, helper));
            helper.getView(R.id.llSource).setOnClickListener(new SourceClickListener(this, item));
        }
    }

    /**
     * selectPos must be this row's adapter position, because a successful reply redraws that
     * position. The request map is a TreeMap, so its keys stay sorted. When no user is stored, the
     * token and identification are left out and the request is still sent.
     */
    final void orderCourse(int selectPos, DirectoryListBean item) {
        CourseBiz biz = RetrofitHelper.getRetrofitInstance().create(CourseBiz.class);
        UserBean user = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        TreeMap<String, Object> objectMap = new TreeMap<>();
        if (user != null) {
            objectMap.put("userToken", user.getUserToken());
            objectMap.put("userIdentification", user.getUserIdentification());
        }
        objectMap.put("appType", "1001");
        objectMap.put("directoryCode", item.directoryCode);//目录编码

        // The request runs on the IO scheduler and its callbacks run on the main thread, which the
        // toast, notifyItemChanged and the dialog need.
        biz.orderCourse(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseAck>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseAck baseAck) {
                        // Once the host is finishing, the reply is dropped, so no toast, row
                        // update or dialog is made.
                        if (mActivity == null || mActivity.isFinishing()) return;
                        // Only code 1 counts as success. Any other code shows the server message
                        // and leaves reserveStatus unchanged.
                        if (baseAck.getCode() == 1) {
                            item.reserveStatus = 1;
                            // Changing the item alone does not redraw the row; this call makes
                            // convert rebind it with the booked text and icon.
                            notifyItemChanged(selectPos);
                            showOrderCourseDialog(item);
                        } else {
                            Toasty.normal(mContext, baseAck.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mActivity == null || mActivity.isFinishing()) return;
                        Toasty.normal(mContext, e.getMessage()).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 弹出预约提醒
     */
    private void showOrderCourseDialog(DirectoryListBean item) {
        // Checked again so that the dialog is not built on a finishing activity.
        if (mActivity == null || mActivity.isFinishing()) return;
        mOrderCourseDialog = new OrderCourseDialog
                .Builder(mActivity)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setTitle(item.directoryName)
                .setDesc(item.directoryName) //课程名称
                .setCourseCode(item.courseCode) //课程编号
                .create();
        mOrderCourseDialog.show();
    }

}
