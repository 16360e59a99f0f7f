/*
 * Receives either the parsed detail bean or an error code with a message.
 */
package com.pelrelor.course.lib.detail.outline;

import com.pelrelor.course.lib.bean.AudioCourseDetailBean;

/**
 * 音频课程详情的请求接口回调
 */
public interface CourseAudioDetailRequestListener {

    void onSuccess(AudioCourseDetailBean audioCourseDetailBean);

    void onFail(int errorCode, String msg);
}
