/*
 * Copies the "chapterCode" and "courseCode" string extras from the activity's launch intent into
 * its fields of those names, after looking up ARouter's SerializationService. An extra that is
 * absent leaves its field null.
 */
package com.pelrelor.course.lib.related;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RelatedCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RelatedCourseActivity substitute = (RelatedCourseActivity)target;
    substitute.chapterCode = substitute.getIntent().getStringExtra("chapterCode");
    substitute.courseCode = substitute.getIntent().getStringExtra("courseCode");
  }
}
