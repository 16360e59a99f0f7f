/*
 * Copies the launch intent's extras into APlanCourseActivity's fields. Each extra is read under
 * its field's @Autowired name. inject receives the activity instance and has to run before
 * initData reads those fields.
 */
package com.taltatra.jiaoyubd.learning.amycourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class APlanCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    APlanCourseActivity substitute = (APlanCourseActivity)target;
    substitute.productCode = substitute.getIntent().getStringExtra("productCode");
    substitute.packageCode = substitute.getIntent().getStringExtra("packageCode");
    // For the int and long extras the field's current value is the default, so a missing key
    // leaves the field as it was (0, since none has an initializer). Missing string and list
    // extras come back as null.
    substitute.productType = substitute.getIntent().getIntExtra("productType", substitute.productType);
    substitute.stageList = (ArrayList<com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean.Stage>)substitute.getIntent().getSerializableExtra("stageList");
    substitute.effectiveEnd = substitute.getIntent().getLongExtra("effectiveEnd", substitute.effectiveEnd);
    substitute.whetherAudition = substitute.getIntent().getIntExtra("whetherAudition", substitute.whetherAudition);
    substitute.userProductRightId = substitute.getIntent().getIntExtra("userProductRightId", substitute.userProductRightId);
  }
}
