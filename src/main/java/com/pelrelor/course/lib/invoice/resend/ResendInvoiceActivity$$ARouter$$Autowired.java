/*
 * Copies the string extras OrderCode and invoiceTransNo from the launching intent into the
 * matching fields of ResendInvoiceActivity; an extra that is absent leaves its field null.
 */
package com.pelrelor.course.lib.invoice.resend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResendInvoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ResendInvoiceActivity, or this cast throws.
    ResendInvoiceActivity substitute = (ResendInvoiceActivity)target;
    substitute.mOrderCode = substitute.getIntent().getStringExtra("OrderCode");
    substitute.invoiceTransNo = substitute.getIntent().getStringExtra("invoiceTransNo");
  }
}
