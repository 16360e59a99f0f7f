/*
 * Copies the launching intent's "projectCode" extra into the chapter-exercise screen when inject
 * is called with that activity.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_ChapterExercisesHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_ChapterExercisesHomeActivity substitute = (QB_ChapterExercisesHomeActivity)target;
    // The value becomes null when the extra is absent, and initCategoryData treats null like
    // empty.
    substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
  }
}
