/*
 * Receives either the loaded live course detail bean or a failure code with its message.
 */
package com.pelrelor.course.lib.detail.outline.live;

import com.pelrelor.course.lib.bean.CourseLiveDetailBean;

public interface CourseLiveDetailRequestListener
{
    void onSuccess(CourseLiveDetailBean bean);

    void onFail(int code, String msg);
}
