/*
 * Shows a list of study report entries for one subject package in a RecyclerView, or a no-data
 * panel when there are none. initData reads the entry list and package from the arguments, sets up
 * the adapter and wires item clicks. Clicks go to the host StudyDetailActivity. The host can later
 * swap the entries through changeSubjectPackage, which also switches which of the two views is
 * visible.
 */
package com.pelrelor.course.lib.study.detail.self;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.report.StudyReportBean;
import com.pelrelor.course.lib.study.detail.StudyDetailActivity;
import com.pelrelor.course.lib.study.detail.StudyDetailItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelfStudyFragment extends BaseNoRefreshFragment {

    @BindView(R2.id.rvStudyReport)
    RecyclerView            rvStudyReport;
    @BindView(R2.id.iv_not_network)
    ImageView               ivNotNetwork;
    @BindView(R2.id.tv_not_network)
    TextView                tvNotNetwork;
    @BindView(R2.id.llStudyNoData)
    LinearLayout            llStudyNoData;

    /**
     * This is null until initData runs, and changeSubjectPackage relies on that to tell whether
     * the list is set up yet.
     */
    private StudyDetailItemAdapter studyDetailItemAdapter;
    ArrayList<StudyReportBean.StudyReportTypeBean> studyReportTypeBeans;
    MyPackageCategoryDetailBean.SubjectPackage subjectPackage;
    /**
     * These three codes are copied from subjectPackage. They stay null when no package was passed.
     */
    String subjectCode;
    String projectCode;
    String packageCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_self_study, inflater);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; the data comes only from the arguments and from
        // changeSubjectPackage.
        return null;
    }

    @Override
    public void initData() {
        // The fragment must be created with an arguments Bundle, because it is read here without a
        // null check.
        Bundle arguments = getArguments();
        studyReportTypeBeans = arguments.getParcelableArrayList("studyReportTypeBeans");
        subjectPackage = arguments.getParcelable("subjectPackage");
        if(subjectPackage != null){
            packageCode = subjectPackage.getPackageCode();
            projectCode = subjectPackage.getProjectCode();
            subjectCode = subjectPackage.getSubjectCode();
        }
        rvStudyReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        studyDetailItemAdapter = new StudyDetailItemAdapter();
        rvStudyReport.setAdapter(studyDetailItemAdapter);

        // A null list leaves the adapter empty instead of passing null to replaceData.
        if (studyReportTypeBeans != null) {
            studyDetailItemAdapter.replaceData(studyReportTypeBeans);
        }
        // Here only the no-data state is set. The list keeps whatever visibility the layout gives
        // it when there are entries.
        if(studyReportTypeBeans ==null || studyReportTypeBeans.size() == 0){
            rvStudyReport.setVisibility(View.GONE);
            llStudyNoData.setVisibility(View.VISIBLE);
        }
        // This must run after the adapter is created, since initListener registers on it directly.
        initListener();
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    private void initListener() {
        studyDetailItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //交给activity的回调处理
                ((StudyDetailActivity) getActivity()).onItemClick(adapter,view,position);
            }
        });
    }

    /**
     * 切换packages
     */
    public void changeSubjectPackage(List<StudyReportBean.StudyReportTypeBean> typeDetails){
        // Calls made before initData are ignored, not queued, so those entries are never shown.
        if (studyDetailItemAdapter != null){
            studyDetailItemAdapter.replaceData(typeDetails);
            // Unlike initData, this sets both views either way, so an earlier no-data state is
            // undone when entries arrive.
            if(typeDetails==null || typeDetails.size() == 0){
                rvStudyReport.setVisibility(View.GONE);
                llStudyNoData.setVisibility(View.VISIBLE);
            } else {
                rvStudyReport.setVisibility(View.VISIBLE);
                llStudyNoData.setVisibility(View.GONE);
            }
        }
    }
}
