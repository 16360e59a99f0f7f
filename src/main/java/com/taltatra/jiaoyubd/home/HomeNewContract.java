/*
 * Declares the two sides of the home screen. View methods render ads, update info, open and system
 * courses, daily records, free data and order outcomes. Presenter methods request that data. Which
 * presenter call leads to which view callback is left to the implementations.
 */
package com.taltatra.jiaoyubd.home;

import com.pelrelor.common.ui.lib.base.ibase.IBaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.AdBeanExtend;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.course.lib.bean.FreeDataBean;
import com.pelrelor.course.lib.bean.OpenCourseBean;
import com.pelrelor.course.lib.bean.ProductGroupBean;
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyHomeBean;

import java.util.List;

public interface HomeNewContract {
  /**
   * Ads pair a list callback with a message-only one, and ordering pairs a success callback with a
   * failure callback that carries a message.
   */
  interface View extends IBaseNoRefreshFragment {
    void showAd(List<AdBeanExtend> list);

    void showAdNull(String msg);

    void showUpdateInfo(UpdateBean updateBean);

    void showOpenCourseList(List<OpenCourseBean> list);

    void showSystemCourseList(List<ProductGroupBean> list);

    void showDailyList(List<QB_DailyHomeBean> list);

    void showFreeDataList(List<FreeDataBean> list);

    void showOrderCourseSuc();

    void showOrderFail(String msg);
  }

  /**
   * Most requests take a projectCode argument; checkUpdate and checkUpdateNew take a package code
   * instead, and getUserInfo takes nothing.
   */
  interface Presenter {
    void getAdList(String projectCode, List<String> list);

    /**
     * 检测软件更新
     */
    void checkUpdate(String packageCode);

    /**
     * 检测软件更新（新的接口）
     */
    void checkUpdateNew(String packageCode);

    void getOpenCourseList(String projectCode, String categoryCode, String level);

    void getSystemCourseList(String projectCode, String categoryCode);

    void queryClock(String projectCode);

    void orderCourse(String id, String projectCode);

    void getFreeDataList(String projectCode);

    /**
     * 根据活动ID获取开团数
     */
    void spellGroupCount(long productId,String projectCode);

    /**
     * 获取用户信息
     */
    void getUserInfo();
  }
}
