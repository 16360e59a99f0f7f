/*
 * Copies the "phone" intent extra into CertificationActivity.mPhone when inject() is called with
 * that activity. A missing extra leaves mPhone null, and initData then replaces it.
 */
package com.pelrelor.mine.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CertificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertificationActivity substitute = (CertificationActivity)target;
    substitute.mPhone = substitute.getIntent().getStringExtra("phone");
  }
}
