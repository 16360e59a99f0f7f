/*
 * Copies launch extras from a StudyReportActivity's Intent into its fields. Int extras fall back
 * to the field's current value when absent. String extras become null when absent.
 */
package com.pelrelor.course.lib.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudyReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudyReportActivity substitute = (StudyReportActivity)target;
    // The packageType field is read from the key "packageTypeConst", not from a key matching its
    // own name.
    substitute.packageType = substitute.getIntent().getIntExtra("packageTypeConst", substitute.packageType);
    substitute.packageCode = substitute.getIntent().getStringExtra("packageCode");
    substitute.userProductRightId = substitute.getIntent().getIntExtra("userProductRightId", substitute.userProductRightId);
    substitute.productCode = substitute.getIntent().getStringExtra("productCode");
    substitute.courseName = substitute.getIntent().getStringExtra("courseName");
  }
}
