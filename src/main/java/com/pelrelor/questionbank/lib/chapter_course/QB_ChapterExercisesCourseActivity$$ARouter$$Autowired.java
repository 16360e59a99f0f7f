/*
 * When inject is called with a QB_ChapterExercisesCourseActivity, copies the subjectCode,
 * chapterPracticeCode and packageCode Intent extras into that activity's fields; an absent extra
 * leaves its field null.
 */
package com.pelrelor.questionbank.lib.chapter_course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_ChapterExercisesCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a QB_ChapterExercisesCourseActivity, or the cast throws
    // ClassCastException.
    QB_ChapterExercisesCourseActivity substitute = (QB_ChapterExercisesCourseActivity)target;
    substitute.mSubjectCode = substitute.getIntent().getStringExtra("subjectCode");
    substitute.mChapterPracticeCode = substitute.getIntent().getStringExtra("chapterPracticeCode");
    substitute.mPackageCode = substitute.getIntent().getStringExtra("packageCode");
  }
}
