/*
 * Fills OpenCourseActivity's routed fields from its launching intent: projectCode as a string, and
 * index as an int that keeps the field's current value when the extra is absent. A missing
 * projectCode extra sets the field to null, which initData treats as empty.
 */
package com.pelrelor.course.lib.open;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpenCourseActivity substitute = (OpenCourseActivity)target;
    substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
