/*
 * Declares the question-bank home contract. The presenter side takes a string code for daily
 * practice, operation courses and banners. The view side receives the resulting lists or a banner
 * error message.
 */
package com.taltatra.jiaoyubd.qb;

import com.pelrelor.common.ui.lib.base.ibase.IBaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.AdBean;
import com.pelrelor.course.lib.open.OperationCourseListBean;
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyHomeBean;

import java.util.List;

public class QuestionBankContract {

  interface View extends IBaseNoRefreshFragment {
    void showDailyList(List<QB_DailyHomeBean> data);

    void showBannerList(List<AdBean> data);

    void showBannerError(String msg);

    void setOperationCourseList(List<OperationCourseListBean.OperationCourseBean> data);
  }


  interface Presenter {

    /**
     * The fragment passes a stored child-category code here, not the project code.
     */
    void queryHome(String projectCode);

    void queryOperationCourseList(String projectCode);

    void getBannerList(String projectCode);

  }
}
