/*
 * Screen for one live open course and its directory of sessions, keyed by the courseCode that
 * ARouter's @Autowired targets. initData wires the RecyclerView adapter and, when the network is
 * up, asks the presenter for the course detail. showLivingCourseDetail then fills the header and
 * stores the directory list both in mDirectoryList and in the adapter. The two are set together
 * because adapter click positions are used to index mDirectoryList, while showOrderCourseSuc edits
 * the adapter's copy. A tap on an item's child view reserves that session. A tap on the item
 * itself enters the live stream, reports the end, or starts a replay, depending on the session's
 * live status.
 */
package com.pelrelor.course.lib.open.live.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.CourseLiveOpenDetailBean;
import com.pelrelor.course.lib.bean.DirectoryBean;
import com.pelrelor.player.player.playback.PlayBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*** 公开课直播============>数据来源于首页公开课
 */
public class LivingOpenCourseDetailActivity extends BaseActivity<LivingOpenCourseDetailPresenter> implements LivingOpenCourseDetailContract.View {
    @BindView(R.id.ivCoursePic)
    AppCompatImageView ivCoursePic;
    @BindView(R.id.tvCourseName)
    AppCompatTextView tvCourseName;
    @BindView(R.id.tvCourseTeacher)
    AppCompatTextView tvCourseTeacher;
    @BindView(R.id.tvCourseTime)
    AppCompatTextView tvCourseTime;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;

    /**
     * Filled under the extra name "courseCode"; it keys the detail requests, the live query and
     * every statistics event on this screen.
     */
    @Autowired(name = "courseCode")
    String mCourseCode;

    /**
     * Null until a detail reply arrives with a non-null directory list; both click handlers read
     * from it by adapter position.
     */
    private List<DirectoryBean> mDirectoryList;
    private LivingOpenCourseDirectoryAdapter mAdapter;

    private String mProjectCode;//项目编号
    private String mSubjectCode;//学科标识

    /**
     * Set just before a reservation request so that showOrderCourseSuc knows which row to mark;
     * starts at row 0.
     */
    int mOrderCourseIndex = 0;//预约位置


    @Override
    protected LivingOpenCourseDetailPresenter initPresenter() {
        return new LivingOpenCourseDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_open_course_living_detail);
        setTitle("公开课");
    }


    @Override
    public void initData() {
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LivingOpenCourseDirectoryAdapter();
        rvCourse.setAdapter(mAdapter);

        // Inflated with no parent; the adapter shows it in place of rows whenever its data is
        // empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_list_layout, null);
        mAdapter.setEmptyView(emptyView);

        //item点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onOpenCourseItemClick(position);
            }
        });

        //预约点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                subscribeLive(position);
            }
        });

        // When offline, no request is sent and the no-network page is shown; reloadClick repeats
        // this same check.
        if (NetworkUtils.isConnected()) {
            mPresenter.queryHomeLiveCourseDetail(mCourseCode);
        } else {
            showNoNetwork();
        }
    }

    @Override
    public void showLivingCourseDetail(CourseLiveOpenDetailBean bean) {
        // A null bean shows the no-data page and leaves earlier fields untouched; the project code
        // is kept for the statistics payloads sent on clicks.
        if (bean != null) {
            mProjectCode = bean.getProjectCode();//项目编号
            mSubjectCode = bean.getSubjectCode();//学科标识


            hiddenAllErrorPage();
            Glide.with(this).load(bean.getImageUrl()).error(R.drawable.xt_class_defalult).into(ivCoursePic);

            tvCourseName.setText(bean.getCourseName());
            //老师姓名
            String teaName = "学天名师";
            if (bean.getTeacherModel() != null) {
                teaName = bean.getTeacherModel().teacherName;
            }
            tvCourseTeacher.setText("主讲：" + teaName);
            tvCourseTime.setText("年份：" + bean.getYear());

            //列表赋值
            if (bean.getDirectoryList() != null) {
                mDirectoryList = bean.getDirectoryList();
                mAdapter.replaceData(bean.getDirectoryList());
            }
        } else {
            showNoDataPage();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears a loading dialog left up while another screen was in front, such as after the
        // live query hands off to a player.
        dismissLoadingDialog();
    }

    @Override
    public void showOrderCourseSuc() {
        //更新数据
        if (mDirectoryList != null && mOrderCourseIndex >= 0) {
            mAdapter.getData().get(mOrderCourseIndex).setReserveStatus(1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 重新加载,失败页
     */
    @Override
    public void reloadClick() {
        super.reloadClick();
        if (NetworkUtils.isConnected()) {
            mPresenter.queryHomeLiveCourseDetail(mCourseCode);
        } else {
            showNoNetwork();
        }
    }

    /*****************************
     * 课程目录项 事件
     ***************************************/

    /**
     * //预约
     *
     * @param position
     */
    private void subscribeLive(int position) {
        DirectoryBean bean = mDirectoryList.get(position);

        // Status 1 is what showOrderCourseSuc writes after a successful reservation, so an already
        // reserved row sends nothing.
        if (bean.getReserveStatus() == 1) {
            return;
        }
        // Signed-out users are sent to the login route after a statistics parameter is recorded;
        // the reservation is not retried after login.
        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
            mOrderCourseIndex = position;
            // The app type is passed as the same fixed value that the list presenter uses.
            mPresenter.orderCourse("1001", bean.getDirectoryCode());
            Map<String, Object> paramsTemp = new HashMap<>();
            paramsTemp.put("projectCode", mProjectCode);
            paramsTemp.put("courseCode", mCourseCode);
            StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课预约, paramsTemp);
        } else {
            XtStatisticsUtils.setStatisticsParams(1, "LiveSubscribe", mCourseCode);
            //路由跳转登录
            ARouter.getInstance().build("/mine/login").navigation();

        }
    }

    /**
     * //item点击
     *
     * @param position
     */
    private void onOpenCourseItemClick(int position) {
        DirectoryBean bean = mDirectoryList.get(position);

        if (mDirectoryList != null) {
            // Statuses 1 to 3 share one path: an unreserved status-1 session only shows a toast,
            // while a reserved status-1 session or status 2 or 3 asks for live details by course
            // code. For example, liveStatus 1 with reserveStatus 1 goes on to the live query.
            // Status 4 only shows a message, and statuses not listed do nothing.
            switch (bean.getLiveStatus()) {
                case 1://未开播
                case 2:
                case 3: {
                    // 直播未开启，则toast提示
                    if (bean.getReserveStatus() != 1 && bean.getLiveStatus() == 1) {
                        Toasty.warning(this, "直播未开始").show();
                        return;
                    }
                    //跳转直播
                    mPresenter.queryLiveCourseDetail(mCourseCode);
                    Map<String, Object> paramsTemp = new HashMap<>();
                    paramsTemp.put("projectCode", mProjectCode);
                    paramsTemp.put("courseCode", mCourseCode);
                    StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课进入直播, paramsTemp);

                }
                break;
                case 4://直播结束
                    showMessage("直播已结束");
                    break;
                // A replay is keyed by the row's directory code, not the course code; signed-out
                // users get the trial variant, which is passed 5 as its extra argument.
                case 5://回放
                    if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
                        PlayerUtil.startReplayPlayer(null,  PlayBack.PlayBackType.直播回放, bean.getDirectoryCode());
                    } else {
                        PlayerUtil.startReplayPlayerFreeWatch(null,  PlayBack.PlayBackType.直播回放, bean.getDirectoryCode(), 5);//试看
                    }

                    Map<String, Object> paramsTemp = new HashMap<>();
                    paramsTemp.put("projectCode", mProjectCode);
                    paramsTemp.put("courseCode", mCourseCode);
                    StatisticsUtils.onEventClick(mContext, ButtonEventEnum.公开课观看直播回放, paramsTemp);
                    break;
            }
        } else {
            showMessage("没有数据");
        }
    }
}
