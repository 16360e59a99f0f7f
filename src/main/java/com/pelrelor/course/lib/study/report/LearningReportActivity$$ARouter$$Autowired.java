/*
 * Copies LearningReportActivity's launch Intent extras into its fields under the keys courseName,
 * userProductRightId and productCode, after first looking up ARouter's SerializationService. A
 * missing userProductRightId extra leaves that int field at its current value, and a missing
 * string extra becomes null.
 */
package com.pelrelor.course.lib.study.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LearningReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearningReportActivity substitute = (LearningReportActivity)target;
    substitute.courseName = substitute.getIntent().getStringExtra("courseName");
    substitute.userProductRightId = substitute.getIntent().getIntExtra("userProductRightId", substitute.userProductRightId);
    substitute.productCode = substitute.getIntent().getStringExtra("productCode");
  }
}
