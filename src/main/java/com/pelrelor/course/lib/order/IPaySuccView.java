/*
 * Callback through which PaySuccPresenter hands a teacher QR code to its screen.
 */
package com.pelrelor.course.lib.order;

import com.pelrelor.course.lib.bean.TeacherQrCodeBean;

public interface IPaySuccView {


    void queryQrCodeSuc(TeacherQrCodeBean teacherQrCodeDataBean);
}
