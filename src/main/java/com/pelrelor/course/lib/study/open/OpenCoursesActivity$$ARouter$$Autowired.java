/*
 * Copies launch-intent extras into the activity's route-injected fields when ARouter injects it.
 * Each int field passes its current value as the default, so a missing extra leaves it unchanged.
 * The two string fields are read without a default, so a missing extra sets them to null.
 */
package com.pelrelor.course.lib.study.open;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenCoursesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be an OpenCoursesActivity; any other object throws
    // ClassCastException here.
    OpenCoursesActivity substitute = (OpenCoursesActivity)target;
    substitute.userProductRightId = substitute.getIntent().getIntExtra("userProductRightId", substitute.userProductRightId);
    substitute.orderCode = substitute.getIntent().getStringExtra("orderCode");
    substitute.openCourseType = substitute.getIntent().getIntExtra("openCourseType", substitute.openCourseType);
    substitute.productCode = substitute.getIntent().getStringExtra("productCode");
    substitute.productVersion = substitute.getIntent().getIntExtra("productVersion", substitute.productVersion);
  }
}
