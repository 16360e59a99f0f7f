/*
 * When inject runs, it fills InvoicePdfActivity's pdfUrl from the launching intent's "pdfUrl"
 * extra. The field is assigned directly, so it must stay non-private. It is null when the extra is
 * absent.
 */
package com.pelrelor.course.lib.order.invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoicePdfActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoicePdfActivity substitute = (InvoicePdfActivity)target;
    substitute.pdfUrl = substitute.getIntent().getStringExtra("pdfUrl");
  }
}
