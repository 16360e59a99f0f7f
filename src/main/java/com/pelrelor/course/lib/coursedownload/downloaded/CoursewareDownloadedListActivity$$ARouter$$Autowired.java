/*
 * Fills the downloaded-list activity's fields from its launching Intent's extras and looks up
 * ARouter's SerializationService. A string extra that is absent leaves its field null. A missing
 * "overTime" keeps the field's current value, which is 0 unless it was set earlier.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoursewareDownloadedListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoursewareDownloadedListActivity substitute = (CoursewareDownloadedListActivity)target;
    substitute.subjectCode = substitute.getIntent().getStringExtra("subjectCode");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.courseName = substitute.getIntent().getStringExtra("courseName");
    substitute.overTime = substitute.getIntent().getLongExtra("overTime", substitute.overTime);
  }
}
