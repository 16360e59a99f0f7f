package com.pelrelor.course.lib.study.plan;

import com.pelrelor.common.ui.lib.bean.BaseSelectBean;

//  选择可用时间
public class TimeSelectBean extends BaseSelectBean {
}
