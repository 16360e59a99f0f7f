/*
 * Copies the logistics id and the address-editing flag from the launching Intent's extras
 * "logisticsId" and "isModifyAddress" into a LogisticsDetailActivity. When an extra is absent, the
 * field keeps its current value.
 */
package com.pelrelor.mine.logistics.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogisticsDetailActivity substitute = (LogisticsDetailActivity)target;
    substitute.logisticsId = substitute.getIntent().getIntExtra("logisticsId", substitute.logisticsId);
    substitute.isModifyAddress = substitute.getIntent().getBooleanExtra("isModifyAddress", substitute.isModifyAddress);
  }
}
