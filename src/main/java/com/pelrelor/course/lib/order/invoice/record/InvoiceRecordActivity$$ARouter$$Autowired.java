/*
 * Copies the order code, paid amount and course name from the launching intent's string extras
 * into the matching fields of an InvoiceRecordActivity, where initData later reads them to fill
 * its header labels.
 */
package com.pelrelor.course.lib.order.invoice.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceRecordActivity substitute = (InvoiceRecordActivity)target;
    // An absent extra comes back as null, which leaves that field null.
    substitute.orderCode = substitute.getIntent().getStringExtra("orderCode");
    substitute.realPayAmount = substitute.getIntent().getStringExtra("realPayAmount");
    substitute.courseName = substitute.getIntent().getStringExtra("courseName");
  }
}
