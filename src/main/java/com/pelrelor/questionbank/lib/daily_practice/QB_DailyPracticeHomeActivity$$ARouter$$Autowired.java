/*
 * Fills a QB_DailyPracticeHomeActivity from the Intent that started it: inject looks up ARouter's
 * SerializationService, casts the target, and copies the "projectCode" string extra into
 * mProjectCode.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_DailyPracticeHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_DailyPracticeHomeActivity substitute = (QB_DailyPracticeHomeActivity)target;
    // getStringExtra gives null when the extra is absent, which replaces the "" default.
    // initCategoryData's TextUtils.isEmpty check treats null and "" alike.
    substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
  }
}
