/*
 * Copies the packageCode and subjectCode string extras from a WeekPlanListActivity's launching
 * Intent into its package-private fields. A missing extra leaves that field null. Passing any
 * other target makes the cast fail.
 */
package com.pelrelor.course.lib.study.plan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WeekPlanListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeekPlanListActivity substitute = (WeekPlanListActivity)target;
    substitute.packageCode = substitute.getIntent().getStringExtra("packageCode");
    substitute.subjectCode = substitute.getIntent().getStringExtra("subjectCode");
  }
}
