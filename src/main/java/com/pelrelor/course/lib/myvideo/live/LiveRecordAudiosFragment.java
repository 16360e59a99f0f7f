/*
 * Shows one package's courses as a single list whose adapter depends on the product type passed in
 * the arguments: live, recorded or audio. On start it reads the package code, type and effective
 * end from the arguments, builds all three adapters, and asks the presenter for the matching
 * course list. The presenter calls back through the show methods with a list or a progress map,
 * and only the adapter for the current type is attached or updated. Item clicks open a live or
 * audio detail route directly. Recorded items go back through the presenter.
 */
package com.pelrelor.course.lib.myvideo.live;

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
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.CourseLiveBean;
import com.pelrelor.course.lib.bean.CourseRecordBean;
import com.pelrelor.course.lib.bean.MyCourseProcessBean;
import com.pelrelor.course.lib.myvideo.audio.SoundCoursesAdapter;
import com.pelrelor.course.lib.myvideo.record.RecordCoursesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveRecordAudiosFragment extends BaseFragment<LiveRecordAudiosPresenter> implements LiveRecordAudiosView {
    @BindView(R2.id.rvCourses)
    RecyclerView rvCourses;

    private LiveCoursesAdapter liveCoursesAdapter;
    private RecordCoursesAdapter recordCoursesAdapter;
    private SoundCoursesAdapter soundCoursesAdapter;
    private List<CourseLiveBean> mLiveList;
    private List<CourseRecordBean> mRecordList;
    private List<CourseRecordBean> mSoundList;
    private String mPackageCode;
    /**
     * The package's effective end value, forwarded to the live detail route and to the
     * recorded-course detail query but not to the audio detail route.
     */
    private long   mEffectiveEnd;
    /**
     * 产品类型 1 直播 2 录播 3 音频
     */
    private int mProductType;

    /**
     * Inflated once in initRecyclerView and handed only to the adapter that matches the product
     * type.
     */
    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_live_record_audios, inflater);
    }

    @Override
    protected LiveRecordAudiosPresenter initPresenter() {
        return new LiveRecordAudiosPresenter(this);
    }

    @Override
    public void initData() {
        // The arguments are read before initRecyclerView and loadData, because both branch on
        // mProductType and loadData uses mPackageCode.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPackageCode = arguments.getString("packageCode");
            // Bundle.getInt returns 0 when the key is absent, so a missing type matches none of
            // the branches and only logs an unknown-type message.
            mProductType = arguments.getInt("productType");
            mEffectiveEnd = arguments.getLong("effectiveEnd");
        }

        initRecyclerView();
        loadData();
    }

    private void loadData() {
        // Each type calls a different presenter query. Results come back asynchronously through
        // showLiveCourseList, showRecordCourseList or showSoundCourseList.
        if(mProductType==1){
            mPresenter.queryLiveCourseList(mPackageCode);
        }else if(mProductType==2){
            mPresenter.queryVideoCourseList(mPackageCode);
        }else if(mProductType==3){
            mPresenter.getAudioList(mPackageCode);
        }else {
           LogUtils.d("未知课程类型");
        }

    }

    private void initRecyclerView() {
        // Starting with empty lists keeps the click handlers from failing before any data arrives.
        mLiveList = new ArrayList<>();
        mRecordList = new ArrayList<>();
        mSoundList=new ArrayList<>();
        liveCoursesAdapter = new LiveCoursesAdapter();
        recordCoursesAdapter = new RecordCoursesAdapter();
        soundCoursesAdapter = new SoundCoursesAdapter();
        rvCourses.setLayoutManager(new LinearLayoutManager(getContext()));
        liveCoursesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the fragment's own list, which stays aligned because the
                // adapter was filled from that same list in showLiveCourseList.
                CourseLiveBean courseLiveBean = mLiveList.get(position);
                ARouter.getInstance()
                        .build("/course/new_teacher_living_detail")
                        .withString("courseCode", courseLiveBean.courseCode)
                        .withString("packageCode", mPackageCode)
                        .withLong("effectiveEnd", mEffectiveEnd)
                        .navigation();

            }
        });
        recordCoursesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseRecordBean courseRecordBean = mRecordList.get(position);
               // Recorded items are not routed here; the presenter fetches the course detail
               // first, passing the package code, course code and effective end.
               mPresenter.queryRecordCourseDetail(mPackageCode, courseRecordBean.courseCode,mEffectiveEnd);

            }
        });
        soundCoursesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseRecordBean courseRecordDetailBean = mSoundList.get(position);
                ARouter.getInstance()
                        .build("/curse/audio_detail")
                        .withString("packageCode", mPackageCode)
                        .withString("courseCode", courseRecordDetailBean.courseCode)
                        .navigation();            }
        });

        // The view is inflated with a null parent. It is attached only to the adapter for the
        // current type, and unknown types get none.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        if(mProductType==1){
            liveCoursesAdapter.setEmptyView(emptyView);
        }else if(mProductType==2){
            recordCoursesAdapter.setEmptyView(emptyView);
        }else if(mProductType==3){
            soundCoursesAdapter.setEmptyView(emptyView);
        }
    }



    @Override
    public void reloadClick() {
        // Without a package code no query can be built, so a reload is ignored.
        if(mPackageCode ==null){
            return;
        }
        loadData();
    }

    @Override
    public void showLiveCourseList(List<CourseLiveBean> courseLiveList) {
        // A null or empty result returns early, leaving the RecyclerView's adapter and contents as
        // they were. A non-empty one swaps in the live adapter and replaces its data.
        if(courseLiveList!=null&&courseLiveList.size()>0){
            mLiveList=courseLiveList;
            rvCourses.setAdapter(liveCoursesAdapter);
            liveCoursesAdapter.replaceData(mLiveList);
        }
    }

    @Override
    public void showRecordCourseList(List<CourseRecordBean> courseRecordList) {
        if(courseRecordList!=null&&courseRecordList.size()>0){
            mRecordList=courseRecordList;
            rvCourses.setAdapter(recordCoursesAdapter);
            recordCoursesAdapter.replaceData(mRecordList);
        }
    }

    @Override
    public void showSoundCourseList(List<CourseRecordBean> courseSoundList) {
        if(courseSoundList!=null&&courseSoundList.size()>0){
            mSoundList=courseSoundList;
            rvCourses.setAdapter(soundCoursesAdapter);
            soundCoursesAdapter.replaceData(mSoundList);
        }
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void showCourseListProcess(Map<String, MyCourseProcessBean> map) {
        // A null map is ignored. Otherwise the map goes only to the adapter for the current
        // product type, whose setter redraws its rows.
        if(map==null){
            return;
        }
        if(mProductType==1){
            liveCoursesAdapter.setProgressMap(map);
        }else if(mProductType==2){
            recordCoursesAdapter.setProgressMap(map);
        }else if(mProductType==3){
            soundCoursesAdapter.setProgressMap(map);
        }

    }
}
