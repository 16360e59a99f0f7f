/*
 * Copies the launching intent's extras into the detail activity's fields when inject is called
 * with that activity. Absent boolean and long extras leave the field's current value in place,
 * while absent string extras set the field to null. It must run before the activity's initData and
 * detail request read these fields.
 */
package com.pelrelor.course.lib.open.record.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordedOpenCourseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordedOpenCourseDetailActivity substitute = (RecordedOpenCourseDetailActivity)target;
    substitute.mCourseCode = substitute.getIntent().getStringExtra("courseCode");
    substitute.isShowStudyProgress = substitute.getIntent().getBooleanExtra("isShowStudyProgress", substitute.isShowStudyProgress);
    substitute.isShowDownLoad = substitute.getIntent().getBooleanExtra("isShowDownLoad", substitute.isShowDownLoad);
    substitute.mEffectiveEnd = substitute.getIntent().getLongExtra("effectiveEnd", substitute.mEffectiveEnd);
    substitute.mPackageCode = substitute.getIntent().getStringExtra("packageCode");
  }
}
