/*
 * Copies the launching Intent's "projectCode" string extra into mProjectCode of the target, which
 * must be a QB_HighErrorHomeActivity for the cast to succeed.
 */
package com.pelrelor.questionbank.lib.high_error;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_HighErrorHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_HighErrorHomeActivity substitute = (QB_HighErrorHomeActivity)target;
    // A missing extra yields null, which initCategoryData treats like an empty code and replaces
    // with the stored one.
    substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
  }
}
