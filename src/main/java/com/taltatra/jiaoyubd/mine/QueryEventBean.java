package com.taltatra.jiaoyubd.mine;

import com.pelrelor.common.ui.lib.bean.PromoterActivityBean;

/**
 * 转介绍活动分页列表（/activity/transferIntroduction/queryActivityList），与其他模块的
 * PromoterActivityBean 同一结构：调用方只取第一条活动的 activityId。
 */
public class QueryEventBean extends PromoterActivityBean {
}
