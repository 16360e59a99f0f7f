/*
 * Lets the presenter write the course time and show an address without knowing the fragment type.
 */
package com.pelrelor.course.lib.study.open.confirm;

import android.widget.TextView;

import com.pelrelor.common.ui.lib.bean.AddressDetailBean;

public interface IConfirmOpenCourseView {

    TextView getTvCourseTime();

    void showDefaultAddress(AddressDetailBean address);
}
