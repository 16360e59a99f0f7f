/*
 * When ARouter calls inject on an ESignCertificationActivity, this copies the "callbackUrl" intent
 * extra into its callbackUrl field.
 */
package com.pelrelor.mine.certification.esign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ESignCertificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ESignCertificationActivity substitute = (ESignCertificationActivity)target;
    // Left null when the intent has no such extra; the activity then falls back to its own default
    // route.
    substitute.callbackUrl = substitute.getIntent().getStringExtra("callbackUrl");
  }
}
