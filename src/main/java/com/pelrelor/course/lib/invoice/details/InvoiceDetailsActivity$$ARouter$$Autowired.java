/*
 * Fills InvoiceDetailsActivity's mOrderCode from the OrderCode string extra of its launching
 * intent; inject casts its argument, so it accepts only that activity.
 */
package com.pelrelor.course.lib.invoice.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceDetailsActivity substitute = (InvoiceDetailsActivity)target;
    // Left null when the intent lacks the extra.
    substitute.mOrderCode = substitute.getIntent().getStringExtra("OrderCode");
  }
}
