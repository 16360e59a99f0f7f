/*
 * Copies the launching intent's int extra "alreadyJoin" into FreeDataListActivity.alreadyJoin. If
 * the extra is absent, the field keeps its current value, 0 by default. The target must be a
 * FreeDataListActivity whose intent is already set.
 */
package com.pelrelor.course.lib.operation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FreeDataListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FreeDataListActivity substitute = (FreeDataListActivity)target;
    substitute.alreadyJoin = substitute.getIntent().getIntExtra("alreadyJoin", substitute.alreadyJoin);
  }
}
