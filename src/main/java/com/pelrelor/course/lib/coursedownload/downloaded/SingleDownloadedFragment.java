/*
 * Shows downloaded courses of course type 1 that have at least one video, and reloads them when a
 * download finishes or a downloaded item is deleted. initData sets up the adapter and layout
 * manager, queries CourseControler, drops entries whose video count is zero or less, and shows or
 * hides the no-data page. The event handler repeats that query, filter and empty-state check. The
 * field courseInfos is shared by every reload and the click listener, so a tap reads the most
 * recently loaded list. Tapping a row routes to the downloaded courseware page with that course's
 * details.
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
import com.pelrelor.player.bus.DownloadStatusChangedEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleDownloadedFragment extends BaseFragment {
  /**
   * Filled in by SingleDownloadedFragment_ViewBinding; initData dereferences it, so binding has to
   * happen first.
   */
  @BindView(R2.id.recyclerview) RecyclerView recyclerview;
  DownloadedListAdapter singleAdapter;
  /**
   * Filtered course list, replaced on each reload and indexed by position in the click listener.
   */
  List<CourseInfo> courseInfos ;
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return setLayoutView(R.layout.fragment_system_course, inflater);
  }

  @Override public void initData() {
    singleAdapter = new DownloadedListAdapter(R.layout.item_course_downloaded);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

    recyclerview.setLayoutManager(linearLayoutManager);
     courseInfos = new CourseControler().selectByCourseType(1);
    // Removing an item shifts later items left, so i is stepped back to test the element that
    // moved into slot i. With counts [0, 3], index 0 is removed, i becomes -1 and the loop
    // increment brings it back to 0, where the 3 is kept.
    for(int i=0;i<courseInfos.size();i++){
      if(courseInfos.get(i).getVideoCount()<=0){
        courseInfos.remove(i);
        i--;
        continue;
      }
    }
    singleAdapter.setNewData(courseInfos);
    recyclerview.setAdapter(singleAdapter);
    if (courseInfos != null&&courseInfos.size()>0) {
      hiddenNoDataPage();
    } else {
      showNoDataPage();
    }

    // Position indexes the field courseInfos, not a captured copy, so after a reload it refers to
    // the new list.
    singleAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
        .build("/coursedowanload/downloadedcourseware")
        .withString("subjectCode",courseInfos.get(position).getSubjectCode())
        .withString("courseId", courseInfos.get(position).getId())
        .withString("courseName", courseInfos.get(position).getName())
        .withLong("overTime",courseInfos.get(position).getOverTime())
        .navigation());
  }
  /**
   * Runs on the main thread, so the adapter and the no-data page can be updated directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDownloadStatusChangedEvent(DownloadStatusChangedEvent businessEvent) {
    // Only FINISH and DELETE_LOADED cause a reload; any other status leaves the list unchanged.
    if (DownloadStatusChangedEvent.FINISH==businessEvent.getDownloadStatusChangedEvent()) {
      // 如果下载完成，重新查询数据库，并且根据videocount判断是否为空布局
      courseInfos = new CourseControler().selectByCourseType(1);
      for(int i=0;i<courseInfos.size();i++){
        if(courseInfos.get(i).getVideoCount()<=0){
          courseInfos.remove(i);
          i--;
          continue;
        }
      }
      singleAdapter.setNewData(courseInfos);
      if (courseInfos != null&&courseInfos.size()>0) {
        hiddenNoDataPage();
      } else {
        showNoDataPage();
      }
    }else if(DownloadStatusChangedEvent.DELETE_LOADED==businessEvent.getDownloadStatusChangedEvent()){
      // 已下载页进行删除后，刷新数据库，并且判断是否为空布局
      courseInfos = new CourseControler().selectByCourseType(1);
      for(int i=0;i<courseInfos.size();i++){
        if(courseInfos.get(i).getVideoCount()<=0){
          courseInfos.remove(i);
          i--;
          continue;
        }
      }
      singleAdapter.setNewData(courseInfos);
      if (courseInfos != null&&courseInfos.size()>0) {
        hiddenNoDataPage();
      } else {
        showNoDataPage();
      }
    }
  }
  /**
   * No presenter is attached; this fragment queries CourseControler itself.
   */
  @Override protected BasePresenter initPresenter() {
    return null;
  }

  /**
   * Page start and end hooks do nothing for this fragment.
   */
  @Override protected void onPageStart() {

  }

  @Override protected void onPageEnd() {

  }

  @Override public void hiddenAllErrorPage() {

  }

}
