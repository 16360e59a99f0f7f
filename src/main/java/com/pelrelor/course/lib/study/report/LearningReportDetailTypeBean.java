/*
 * Subclasses BaseSelectBean without adding members, giving a separate type over its inherited
 * state.
 */
package com.pelrelor.course.lib.study.report;

import com.pelrelor.common.ui.lib.bean.BaseSelectBean;

public class LearningReportDetailTypeBean  extends BaseSelectBean {

}
