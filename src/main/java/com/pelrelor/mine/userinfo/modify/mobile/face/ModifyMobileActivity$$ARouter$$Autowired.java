/*
 * Copies the launching intent's string extras into ModifyMobileActivity's fields when ARouter
 * injects it: key verifyCode goes into verifyCode and key serviceId goes into scanFaceAuthId.
 */
package com.pelrelor.mine.userinfo.modify.mobile.face;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyMobileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyMobileActivity substitute = (ModifyMobileActivity)target;
    substitute.verifyCode = substitute.getIntent().getStringExtra("verifyCode");
    // The key read is serviceId, not the field name, because it matches the field's @Autowired
    // name. A missing extra leaves the field null.
    substitute.scanFaceAuthId = substitute.getIntent().getStringExtra("serviceId");
  }
}
