/*
 * Fills VerifyMobileActivity.userAuthsId from the launching intent's "userAuthsId" int extra. If
 * the extra is absent, the field keeps its current value, which is 0 unless it was set earlier.
 * The target passed to inject must be a VerifyMobileActivity.
 */
package com.pelrelor.mine.wxlogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyMobileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyMobileActivity substitute = (VerifyMobileActivity)target;
    substitute.userAuthsId = substitute.getIntent().getIntExtra("userAuthsId", substitute.userAuthsId);
  }
}
