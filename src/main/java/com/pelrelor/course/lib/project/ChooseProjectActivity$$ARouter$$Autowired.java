/*
 * Copies the "projectCode" string extra of a ChooseProjectActivity's launching intent into its
 * mProjectCode field whenever inject is called.
 */
package com.pelrelor.course.lib.project;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseProjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target, and mProjectCode becomes null when
    // the intent has no such extra.
    ChooseProjectActivity substitute = (ChooseProjectActivity)target;
    substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
  }
}
