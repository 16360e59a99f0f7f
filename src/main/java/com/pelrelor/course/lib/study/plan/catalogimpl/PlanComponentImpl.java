/*
 * Plan tab for the player screens: lists a package's study tasks and starts or switches playback
 * of a chosen resource in whichever host, VodPlayerActivity or ReplayMixPlayActivity, is the
 * context. getPlanByPackageCode hands loading to PlanComponentPresenter, which calls back through
 * IPlanComponentView. The current directory and resource codes are always read from the host
 * activity. A resource that fits the host's player is switched in place, while one that needs the
 * other player starts a new plan play and finishes the host. isFirst makes the first play also ask
 * the presenter to smoothScroll.
 */
package com.pelrelor.course.lib.study.plan.catalogimpl;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.course.lib.study.detail.calendar.TaskLiveBean;
import com.pelrelor.course.lib.study.plan.TaskBean;
import com.pelrelor.course.lib.study.plan.WeekPlanBean;
import com.pelrelor.course.lib.study.plan.detail.TaskResourceBean;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.tabs.plan.PlanComponent;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import java.util.List;

public class PlanComponentImpl extends PlanComponent implements IPlanComponentView {

  private PlanComponentPresenter planComponentPresenter;
  private PlanTaskAdapter planTaskAdapter;
  private String taskCode;
  private String packageCode;
  /**
   * Cleared by the first startPlanPlay, and while it is true, switchPlanPlay routes to
   * startPlanPlay.
   */
  boolean isFirst = true;//第一次默认定位

  public PlanComponentImpl(Context context) {
    super(context);
    // initData must run first, because initListener registers on the adapter that initData
    // creates.
    initData();
    initListener();
  }

  private void initData() {
    planComponentPresenter = new PlanComponentPresenter(this);
    planTaskAdapter = new PlanTaskAdapter();
    planTaskAdapter.setPlanCatalogComponentPresenter(planComponentPresenter);
    planTaskAdapter.setSingleSelect(false);
    rvPlan.setAdapter(planTaskAdapter);
  }

  private void initListener() {
    planTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap flips the row's selected flag and redraws only that row.
        WeekPlanBean weekPlanBean = planTaskAdapter.getItem(position);
        weekPlanBean.setSelect(!weekPlanBean.isSelect());
        planTaskAdapter.notifyItemChanged(position);
      }
    });
  }

  @Override
  public void setTaskCode(String taskCode) {
    this.taskCode = taskCode;
  }

  @Override
  public void setSubjectCode(String subjectCode){
    planTaskAdapter.setSubjectCode(subjectCode);
  }

  @Override
  public void getPlanByPackageCode(String packageCode) {
    // Kept so that a switch to the other player can pass it to startPlanPlayPackage.
    this.packageCode = packageCode;
    planTaskAdapter.setPackageCode(packageCode);
    planComponentPresenter.queryAllStudyTask(packageCode);
  }

  @Override
  public void nextVideo() {
    // taskCode is the value setTaskCode last stored, and the resource code is the one the host is
    // currently playing.
    planComponentPresenter.nextVideoPlay(taskCode, getResourceCode());
  }

  @Override
  public void switchPlayByResourceCode() {
    planComponentPresenter.switchPlayResource(taskCode, getResourceCode());
  }

  @Override
  public boolean isResourceFromDirectory(String directoryCode,String resourceCode) {
    // Walks tasks, then their children whose code equals taskCode, then those children's live
    // videos in directoryCode. Returns true at the first resource whose code equals resourceCode,
    // and false otherwise, including for an empty list.
    List<WeekPlanBean> data = getPlanTaskAdapter().getData();
    for(WeekPlanBean weekPlanBean : data) {//父
      List<TaskBean> childList = weekPlanBean.getChildList();
      if(childList != null && childList.size() > 0) {
        for(TaskBean taskBean : childList) {//子
          if(taskCode.equals(taskBean.getTaskCode())) {
            List<TaskResourceBean> taskResourceBeans = taskBean.getTaskResourceBeans();
            if(taskResourceBeans != null && taskResourceBeans.size() > 0) {
              for(TaskResourceBean trb : taskResourceBeans) {//每个资源
                TaskLiveBean liveVideo = trb.getLiveVideo();
                if(liveVideo != null && directoryCode.equals(liveVideo.getDirectoryCode())) {
                  List<ResourceListBean> resourceList = liveVideo.getResourceList();
                  if(resourceList != null && resourceList.size() > 0) {
                    for(ResourceListBean resourceListBean : resourceList) {
                      if(resourceCode.equals(resourceListBean.resourceCode)) {
                        return true;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public void setEffectiveEnd(long minute) {
  }

  @Override
  public void notifyAdapter() {

  }

  @Override
  public void queryLocalLastProgress(String directoryCode, String resourceCode) {

  }

  /**
   * 点击播放资源
   */
  @Override
  public void startPlanPlay(ResourceListBean resourceListBean, String directoryCode, int position) {
    // switchPlanPlay calls this only when the host's matching ccPoint or ccRecord is present,
    // since their fields are read here. Any other context skips playback but still refreshes the
    // list.
    if(mContext instanceof VodPlayerActivity) {
      CcPointBean ccPointBean = resourceListBean.ccPoint;
      ((VodPlayerActivity) mContext).setCurrentResourceCode(resourceListBean.resourceCode);
      ((VodPlayerActivity) mContext).updateVideoPosition(ccPointBean.ccVideoRecordId, position);
      PlayerUtil.startVodRecordPlay((VodPlayerActivity) mContext,ccPointBean,directoryCode,resourceListBean.resourceCode);
    } else if(mContext instanceof ReplayMixPlayActivity){
      CcRecordBean ccRecordBean = resourceListBean.ccRecord;
      ((ReplayMixPlayActivity) mContext).setCurrentResourceCode(resourceListBean.resourceCode);
      ((ReplayMixPlayActivity) mContext).setLastProgress(position);
      PlayerUtil.startReplayRecordPlay((ReplayMixPlayActivity) mContext,ccRecordBean,directoryCode,resourceListBean.resourceCode);
    }
    // Redraws all rows after the host's current resource code has changed.
    planTaskAdapter.notifyDataSetChanged();
    if(isFirst) {
      planComponentPresenter.smoothScroll();
    }
    isFirst = false;
  }

  /**
   * 切换资源播放
   * param 第一次不走切换逻辑
   */
  @Override
  public void switchPlanPlay(ResourceListBean resourceListBean, String directoryCode,int position) {
    // The first call goes through startPlanPlay so that it also gets the initial scroll, except a
    // resource without a ccPoint in VodPlayerActivity, or without a ccRecord in
    // ReplayMixPlayActivity, which takes the switch path below.
    if(isFirst && !(mContext instanceof VodPlayerActivity && resourceListBean.ccPoint == null)
        && !(mContext instanceof ReplayMixPlayActivity && resourceListBean.ccRecord == null)) {
      startPlanPlay(resourceListBean,directoryCode,position);
      return;
    }
    // A ccPoint resource plays in VodPlayerActivity and a ccRecord resource in
    // ReplayMixPlayActivity, and ccPoint is checked first. For example, choosing a ccPoint
    // resource inside ReplayMixPlayActivity starts a new package play at offset 0 and closes the
    // replay screen. A resource with neither does nothing.
    CcPointBean ccPointBean = resourceListBean.ccPoint;
    CcRecordBean ccRecordBean = resourceListBean.ccRecord;
    if(ccPointBean != null) {
      if(mContext instanceof VodPlayerActivity) {
        ((VodPlayerActivity) mContext).setCurrentResourceCode(resourceListBean.resourceCode);
        ((VodPlayerActivity) mContext).updateVideoPosition(ccPointBean.ccVideoRecordId, position);
        PlayerUtil.switchVodPlay((VodPlayerActivity) mContext,ccPointBean,directoryCode,resourceListBean.resourceCode);
        planTaskAdapter.notifyDataSetChanged();
      } else if(mContext instanceof ReplayMixPlayActivity){//录播
        // resourceType must hold a decimal integer, otherwise parseInt throws
        // NumberFormatException.
        PlayerUtil.startPlanPlayPackage(packageCode,taskCode,directoryCode,resourceListBean.resourceCode,
            Integer.parseInt(resourceListBean.resourceType),0);
        ((ReplayMixPlayActivity) mContext).finish();
      }
    } else if(ccRecordBean != null){
      if(mContext instanceof ReplayMixPlayActivity){
        ((ReplayMixPlayActivity) mContext).setCurrentResourceCode(resourceListBean.resourceCode);
        ((ReplayMixPlayActivity) mContext).setLastProgress(position);
        PlayerUtil.switchReplayPlay((ReplayMixPlayActivity) mContext,ccRecordBean,directoryCode,resourceListBean.resourceCode);
        planTaskAdapter.notifyDataSetChanged();
      } else if(mContext instanceof VodPlayerActivity){
        PlayerUtil.startPlanPlayPackage(packageCode,taskCode,directoryCode,resourceListBean.resourceCode,
            Integer.parseInt(resourceListBean.resourceType),0);
        ((VodPlayerActivity) mContext).finish();
      }
    }
  }

  @Override
  public void setResourceListBeans(String directoryCode,List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> list) {
  }

  @Override
  public PlanTaskAdapter getPlanTaskAdapter() {
    return planTaskAdapter;
  }

  @Override
  public String getTaskCode() {
    return taskCode;
  }

  @Override
  public String getDirectoryCode() {
    // Empty string, not null, when the context is neither host.
    String directoryCode = "";
    if(mContext instanceof VodPlayerActivity) {
      directoryCode = ((VodPlayerActivity) mContext).getDirectoryCode();
    } else if(mContext instanceof ReplayMixPlayActivity){
      directoryCode = ((ReplayMixPlayActivity) mContext).getDirectoryCode();
    }
    return directoryCode;
  }

  @Override
  public String getResourceCode() {
    // Same rule as getDirectoryCode: empty when the context is neither host.
    String resourceCode = "";
    if(mContext instanceof VodPlayerActivity) {
      resourceCode = ((VodPlayerActivity) mContext).getCurrentResourceCode();
    } else if(mContext instanceof ReplayMixPlayActivity){
      resourceCode = ((ReplayMixPlayActivity) mContext).getCurrentResourceCode();
    }
    return resourceCode;
  }

  @Override
  public RecyclerView getRvPlan() {
    return rvPlan;
  }
}
