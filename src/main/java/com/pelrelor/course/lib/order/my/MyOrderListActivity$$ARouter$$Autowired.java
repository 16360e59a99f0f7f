/*
 * Copies the launching intent's extras into the activity: inject reads the int extra "type" into
 * mCurrentType.
 */
package com.pelrelor.course.lib.order.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderListActivity substitute = (MyOrderListActivity)target;
    // When the extra is absent, mCurrentType keeps its existing value as the default.
    substitute.mCurrentType = substitute.getIntent().getIntExtra("type", substitute.mCurrentType);
  }
}
