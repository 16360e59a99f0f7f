/*
 * Copies the intent extras of a StudyDetailActivity into its @Autowired fields when inject is
 * called. String extras replace the field outright and become null when absent. Int extras pass
 * the field's current value as the default, so a missing key leaves it unchanged.
 */
package com.pelrelor.course.lib.study.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a StudyDetailActivity throws ClassCastException here.
    StudyDetailActivity substitute = (StudyDetailActivity)target;
    substitute.productCode = substitute.getIntent().getStringExtra("productCode");
    substitute.userProductRightId = substitute.getIntent().getIntExtra("userProductRightId", substitute.userProductRightId);
    substitute.whetherAudition = substitute.getIntent().getIntExtra("whetherAudition", substitute.whetherAudition);
    substitute.typeOfEquity = substitute.getIntent().getIntExtra("typeOfEquity", substitute.typeOfEquity);
    substitute.productName = substitute.getIntent().getStringExtra("productName");
  }
}
