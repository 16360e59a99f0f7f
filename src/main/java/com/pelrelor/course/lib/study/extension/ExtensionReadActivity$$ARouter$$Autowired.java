/*
 * Fills ExtensionReadActivity's injectable field from the launching Intent's extras when ARouter
 * invokes inject with that activity as the target.
 */
package com.pelrelor.course.lib.study.extension;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExtensionReadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExtensionReadActivity substitute = (ExtensionReadActivity)target;
    // If the extra is absent, the field keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.userProductRightId = substitute.getIntent().getIntExtra("userProductRightId", substitute.userProductRightId);
  }
}
