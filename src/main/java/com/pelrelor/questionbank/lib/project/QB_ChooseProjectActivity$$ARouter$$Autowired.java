/*
 * When ARouter injection runs, fills QB_ChooseProjectActivity's project code field from the
 * "projectCode" string extra of the launching intent. It looks up ARouter's serialization service
 * before reading the extra.
 */
package com.pelrelor.questionbank.lib.project;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_ChooseProjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_ChooseProjectActivity substitute = (QB_ChooseProjectActivity)target;
    // A missing extra leaves mProjectCode null, and leftClick treats that as no project chosen
    // yet.
    substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
  }
}
