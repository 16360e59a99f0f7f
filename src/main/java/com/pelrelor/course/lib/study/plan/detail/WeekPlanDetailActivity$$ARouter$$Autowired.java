/*
 * Fills a WeekPlanDetailActivity's packageCode, subjectCode and weekPlanBean from its launch
 * Intent's extras, using keys that match the field names. inject must run before the activity
 * reads those fields. Any missing extra leaves the matching field null.
 */
package com.pelrelor.course.lib.study.plan.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.course.lib.study.plan.WeekPlanBean;

public class WeekPlanDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeekPlanDetailActivity substitute = (WeekPlanDetailActivity)target;
    substitute.packageCode = substitute.getIntent().getStringExtra("packageCode");
    substitute.subjectCode = substitute.getIntent().getStringExtra("subjectCode");
    substitute.weekPlanBean = substitute.getIntent().getParcelableExtra("weekPlanBean");
  }
}
