/*
 * Shows downloaded courses of course type 2 from CourseControler in a vertical RecyclerView,
 * loaded once in initData. Entries are not filtered by video count, and the no-data page is
 * neither shown nor hidden. Tapping a row routes to the downloaded courseware page.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.coursedownload.CourseControler;
import com.pelrelor.player.CourseInfo;

import java.util.List;

public class SystemDownloadedFragment extends BaseFragment {
  /**
   * Filled in by SystemDownloadedFragment_ViewBinding before initData uses it.
   */
  @BindView(R2.id.recyclerview) RecyclerView recyclerview;
  DownloadedListAdapter systemAdapter;
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return setLayoutView(R.layout.fragment_system_course, inflater);
  }

  @Override public void initData() {
    systemAdapter= new DownloadedListAdapter(R.layout.item_course_downloaded);
    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());

    recyclerview.setLayoutManager(linearLayoutManager);
    // Local list that the click listener captures; it is never reloaded afterwards.
    List<CourseInfo> courseInfos= new CourseControler().selectByCourseType(2);
    systemAdapter.setNewData(courseInfos);
    recyclerview.setAdapter(systemAdapter);
    // Passes only the course id and name of the tapped row, looked up by position in the captured
    // list.
    systemAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build("/coursedowanload/downloadedcourseware")
        .withString("courseId",courseInfos.get(position).getId())
        .withString("courseName",courseInfos.get(position).getName())
        .navigation());
  }

  /**
   * No presenter is attached; data comes straight from CourseControler.
   */
  @Override protected BasePresenter initPresenter() {
    return null;
  }

  @Override public void hiddenAllErrorPage() {

  }

}
