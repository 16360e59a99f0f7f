/*
 * Injects the isFaceIdentity boolean of a DialogWebActivity from the launching Intent's extra of
 * the same name, after fetching ARouter's SerializationService. If that extra is absent, the field
 * keeps its current value.
 */
package com.pelrelor.common.ui.lib.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DialogWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DialogWebActivity substitute = (DialogWebActivity)target;
    substitute.isFaceIdentity = substitute.getIntent().getBooleanExtra("isFaceIdentity", substitute.isFaceIdentity);
  }
}
