/*
 * Copies the logisticsStatusCode intent extra into LogisticsListActivity when ARouter injects it.
 * The target is cast without a check, so it must be that activity.
 */
package com.pelrelor.mine.logistics;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogisticsListActivity substitute = (LogisticsListActivity)target;
    // When the extra is absent, the field keeps its current value, which is 0 unless changed
    // before injection.
    substitute.logisticsStatusCode = substitute.getIntent().getIntExtra("logisticsStatusCode", substitute.logisticsStatusCode);
  }
}
