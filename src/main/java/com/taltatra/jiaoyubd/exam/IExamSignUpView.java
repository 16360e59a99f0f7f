/*
 * Callbacks through which ExamSignUpPresenter shows provinces, the located province, exam rooms,
 * pin success and update info, plus getCurrentProvince, which it reads when no device location is
 * available.
 */
package com.taltatra.jiaoyubd.exam;

import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.course.lib.bean.ExamRoomBean;
import com.pelrelor.mine.address.edit.ProvinceCityAreaBean;

import java.util.List;

public interface IExamSignUpView{

    void showCurrentLocation(ProvinceCityAreaBean currentProvince);

    void showProvince(List<ProvinceCityAreaBean> result);

    void showLocation(ProvinceCityAreaBean provinceBean);

    ProvinceCityAreaBean getCurrentProvince();

    void showExamRoom(List<ExamRoomBean> list);

    void updateTopStatusSuc();

    void showUpdateInfo(UpdateBean updateBean);
}
