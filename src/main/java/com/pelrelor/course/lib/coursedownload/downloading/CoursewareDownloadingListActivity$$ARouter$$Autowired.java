/*
 * Fills the courseId field of a CoursewareDownloadingListActivity from the launching intent's
 * "courseId" string extra when inject is called. The target passed in must be that activity, or
 * the cast fails.
 */
package com.pelrelor.course.lib.coursedownload.downloading;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoursewareDownloadingListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoursewareDownloadingListActivity substitute = (CoursewareDownloadingListActivity)target;
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
  }
}
