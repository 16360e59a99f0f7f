/*
 * Shows a package's stages in one list and the selected stage's courses in another. Arguments give
 * the package code, play options and stages; the stages are reordered, the first is selected and
 * the presenter is asked for its courses, which arrive through showVideoList and then
 * showCourseListProcess. Tapping a stage repeats the query for it; tapping a course stores it as
 * the package's last-studied course and opens it by course type.
 */
package com.pelrelor.course.lib.myvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.MyCourseProcessBean;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新辅导班视频或者专栏视频课
 */
public class VideosFragment extends BaseFragment<VideosPresenter> implements VideosView {
    /**
     * Also the SPUtils key under which the last-studied course code is stored.
     */
    private String mPackageCode;//套餐（班型）编码
    private long mEffectiveEnd;//有效期结束时间
    private int whetherAudition;//是否可试听 0：不可；1：可
    private String productCode;
    /**
     * Sent with every course query; 0 when the arguments lack it, as Bundle.getInt returns 0 for a
     * missing key.
     */
    private int userProductRightId;
    @BindView(R.id.rvStages)
    RecyclerView rvStages;//阶段数据
    @BindView(R.id.rvCourses)
    RecyclerView rvCourses;//课程数据

    private MyPackageCategoryDetailBean.Stage mCurrentStage;//当前选中的学期
    private List<MyPackageCategoryDetailBean.Stage> mStageList;

    private StagesAdapter stagesAdapter;
    /**
     * Same list handed to the course adapter, so a clicked row's position selects its course here.
     */
    private List<MyVideoCourseBean> mVideoList;//默认的课程信息
    private VideoCoursesAdapter coursesAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_video_courses, inflater);
    }

    @Override
    protected VideosPresenter initPresenter() {
        return new VideosPresenter(this);
    }

    /**
     * Order matters: initStageList reads the arguments and sets mPackageCode, and initRecyclerView
     * then hands that code to the new course adapter; reversed, the adapter would get null.
     */
    @Override
    public void initData() {
        initStageList();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds course rows so the last-studied marker reflects a course opened before the
        // fragment was resumed.
        coursesAdapter.notifyDataSetChanged();
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    // 初始化阶段列表
    private void initStageList() {
        mStageList = new ArrayList<>();
        stagesAdapter = new StagesAdapter();
        rvStages.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStages.setAdapter(stagesAdapter);
        stagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a stage updates the highlight and requeries; the new list then
                // replaces the rows and clears the old progress.
                mCurrentStage = mStageList.get(position);
                stagesAdapter.setSelectedStageCode(mCurrentStage.getStageCode());
                mPresenter.queryVideoList(mCurrentStage.getStageCode(), mPackageCode, userProductRightId);
            }
        });
        // Without arguments no stages are shown and no course query is made.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String packageCode = bundle.getString("packageCode");
            mEffectiveEnd = bundle.getLong("effectiveEnd");
            whetherAudition = bundle.getInt("whetherAudition");
            productCode = bundle.getString("productCode");
            userProductRightId = bundle.getInt("userProductRightId");
            List<MyPackageCategoryDetailBean.Stage> stageList = bundle.getParcelableArrayList("stageList");
            setStageList(packageCode, stageList);
        }
    }

    // 设置阶段列表
    public void setStageList(String packageCode,List<MyPackageCategoryDetailBean.Stage> stageList) {
        // May be called again with new stages and then reselects the first one; mPackageCode
        // changes even when the ordered list is empty, in which case the current stages, selection
        // and courses stay as they were.
        mPackageCode = packageCode;
        List<MyPackageCategoryDetailBean.Stage> orderedList = getOrderedList(stageList);
        if (orderedList != null && orderedList.size() > 0) {
            mStageList = orderedList;
            mCurrentStage = mStageList.get(0);
            stagesAdapter.replaceData(mStageList);
            stagesAdapter.setSelectedStageCode(mCurrentStage.getStageCode());
            mPresenter.queryVideoList(mCurrentStage.getStageCode(), mPackageCode,userProductRightId);
        }
    }

    // 类型为1的阶段在前，最后一个其他类型的阶段置于末尾
    private List<MyPackageCategoryDetailBean.Stage> getOrderedList(List<MyPackageCategoryDetailBean.Stage> stageList) {
        List<MyPackageCategoryDetailBean.Stage> orderedList = new ArrayList<>();
        if (stageList != null && !stageList.isEmpty()) {
            MyPackageCategoryDetailBean.Stage secondStage = null;
            // Type 1 stages keep their order; of the others only the last one seen is kept and
            // appended. Example: types 1, 2, 1, 3 give stages 0, 2 and 3, dropping stage 1.
            for (MyPackageCategoryDetailBean.Stage stage : stageList) {
                if (stage.getCourseStageType() == 1) {
                    orderedList.add(stage);
                } else {
                    secondStage = stage;
                }
            }
            if (secondStage != null) {
                orderedList.add(secondStage);
            }
        }
        return orderedList;
    }


    private void initRecyclerView() {
        mVideoList = new ArrayList<>();
        coursesAdapter = new VideoCoursesAdapter();
        coursesAdapter.setPackageCode(mPackageCode);
        rvCourses.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourses.setAdapter(coursesAdapter);
        coursesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyVideoCourseBean course = mVideoList.get(position);
                // 记录该套餐下上次学习的课程
                if (mPackageCode != null) {
                    // Stored before navigating so the marker is in place when onResume rebinds the
                    // rows on return; skipped while no package code is set.
                    SPUtils.getInstance().putString(mPackageCode, course.getCourseCode());
                }
                // Type 1 opens a route with package and play options, type 2 starts playback, type
                // 3 opens another route; any other type does nothing beyond the stored code.
                if (course.getCourseType() == 1) {
                    ARouter.getInstance().build("/course/new_teacher_living_detail")
                            .withString("courseCode", course.getCourseCode())
                            .withString("packageCode", mPackageCode)
                            .withLong("effectiveEnd", mEffectiveEnd)
                            .withInt("whetherAudition", whetherAudition)
                            .withString("productCode",productCode)
                            .navigation();
                } else if (course.getCourseType() == 2) {
                    // Audition-enabled packages play by product code; all others play by package
                    // code.
                    if (whetherAudition == 1) {
                        PlayerUtil.startRecordPlay(productCode, course.getCourseCode(), null, null, course.getResourceType(), mEffectiveEnd, whetherAudition,course.getPlaySource());
                    } else {
                        PlayerUtil.startRecordPlayPackage(mPackageCode, course.getCourseCode(), null, null, course.getResourceType(), mEffectiveEnd, whetherAudition,course.getPlaySource());
                    }
                } else if (course.getCourseType() == 3) {
                    ARouter.getInstance().build("/curse/audio_detail")
                            .withString("packageCode", mPackageCode)
                            .withString("courseCode", course.getCourseCode())
                            .navigation();
                }
            }
        });
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        coursesAdapter.setEmptyView(emptyView);
    }

    @Override
    public void reloadClick() {
        // Requeries the current stage; nothing happens until a package code has been set.
        if (mPackageCode != null) {
            mPresenter.queryVideoList(mCurrentStage.getStageCode(), mPackageCode,userProductRightId);
        }
    }

    @Override
    public void showVideoList(List<MyVideoCourseBean> videoList) {
        // A null list is ignored. The progress map is cleared before the new rows are set, so the
        // new stage's rows do not show the previous stage's progress while their own is loading.
        if (videoList != null) {
            mVideoList = videoList;
            coursesAdapter.setProgressMap(null);
            coursesAdapter.replaceData(mVideoList);
        }
    }

    @Override
    public void showCourseListProcess(Map<String, MyCourseProcessBean> processMap) {
        // A null map leaves the current progress in place.
        if (processMap != null) {
            coursesAdapter.setProgressMap(processMap);
        }
    }
}
