/*
 * Copies the "orderCode" intent extra into the orderCode field of the OrderDetailsActivity it is
 * given, after first fetching the router's SerializationService into a field.
 */
package com.pelrelor.course.lib.order.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailsActivity substitute = (OrderDetailsActivity)target;
    substitute.orderCode = substitute.getIntent().getStringExtra("orderCode");
  }
}
