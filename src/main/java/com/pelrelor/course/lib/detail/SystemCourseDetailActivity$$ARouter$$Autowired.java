/*
 * Fills the detail activity's routed fields from its launch Intent. The "collectionCode" extra
 * becomes collectionCode, and the "stageType" int extra becomes mStageType, which keeps its
 * current value when that extra is absent.
 */
package com.pelrelor.course.lib.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemCourseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemCourseDetailActivity substitute = (SystemCourseDetailActivity)target;
    substitute.collectionCode = substitute.getIntent().getStringExtra("collectionCode");
    substitute.mStageType = substitute.getIntent().getIntExtra("stageType", substitute.mStageType);
  }
}
