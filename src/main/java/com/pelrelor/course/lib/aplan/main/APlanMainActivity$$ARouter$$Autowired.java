/*
 * Copies launch Intent extras into the activity's fields when ARouter injects it. Int extras fall
 * back to the field's current value when absent, while string extras become null when absent.
 */
package com.pelrelor.course.lib.aplan.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class APlanMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    APlanMainActivity substitute = (APlanMainActivity)target;
    substitute.packageType = substitute.getIntent().getIntExtra("packageType", substitute.packageType);
    substitute.packageCode = substitute.getIntent().getStringExtra("packageCode");
    substitute.packageName = substitute.getIntent().getStringExtra("packageName");
    substitute.userProductId = substitute.getIntent().getIntExtra("userProductId", substitute.userProductId);
    // The extra key is projectCode, but the value lands in the field mProjectCode.
    substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
  }
}
