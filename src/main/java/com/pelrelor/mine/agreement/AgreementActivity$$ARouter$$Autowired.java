/*
 * Fills AgreementActivity's url field from the launching intent's "url" string extra when ARouter
 * injects the activity; the field stays null if that extra is absent.
 */
package com.pelrelor.mine.agreement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgreementActivity substitute = (AgreementActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
