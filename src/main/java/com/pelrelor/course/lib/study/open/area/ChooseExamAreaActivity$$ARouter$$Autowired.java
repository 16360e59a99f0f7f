/*
 * Copies the three launch extras from the activity's intent into its productCode, productVersion
 * and userProductRightId fields when inject is called with that activity as target.
 */
package com.pelrelor.course.lib.study.open.area;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseExamAreaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseExamAreaActivity substitute = (ChooseExamAreaActivity)target;
    substitute.productCode = substitute.getIntent().getStringExtra("productCode");
    // A missing int extra keeps the field's current value, 0 by default, while a missing
    // productCode leaves the field null.
    substitute.productVersion = substitute.getIntent().getIntExtra("productVersion", substitute.productVersion);
    substitute.userProductRightId = substitute.getIntent().getIntExtra("userProductRightId", substitute.userProductRightId);
  }
}
