/*
 * Fills ContractSignActivity's autowired fields from the Intent that launched it, when ARouter
 * injects the activity.
 */
package com.pelrelor.mine.logistics.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractSignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractSignActivity substitute = (ContractSignActivity)target;
    // Reads the orderCode extra as a String; if the Intent has no such extra, orderCode is left
    // null.
    substitute.orderCode = substitute.getIntent().getStringExtra("orderCode");
  }
}
