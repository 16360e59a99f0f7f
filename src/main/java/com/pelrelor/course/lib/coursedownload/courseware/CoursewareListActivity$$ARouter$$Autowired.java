/*
 * Fills CoursewareListActivity's fields from its launching Intent through ARouter's injector
 * contract. It reads the courseCode and packageCode strings, plus courseWareType, which keeps the
 * field's current value when that extra is absent.
 */
package com.pelrelor.course.lib.coursedownload.courseware;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoursewareListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up from ARouter on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoursewareListActivity substitute = (CoursewareListActivity)target;
    substitute.mCourseCode = substitute.getIntent().getStringExtra("courseCode");
    substitute.mPackageCode = substitute.getIntent().getStringExtra("packageCode");
    substitute.mCourseWareType = substitute.getIntent().getIntExtra("courseWareType", substitute.mCourseWareType);
  }
}
