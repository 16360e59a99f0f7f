/*
 * Copies the intent's int "type" extra into ServiceProtocolActivity.type on ARouter injection. The
 * field's current value is passed as the default, so a missing extra leaves it unchanged, which is
 * 0 unless something set it earlier.
 */
package com.pelrelor.mine.agreement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceProtocolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceProtocolActivity substitute = (ServiceProtocolActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
