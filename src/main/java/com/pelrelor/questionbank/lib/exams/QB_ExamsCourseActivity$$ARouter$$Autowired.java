/*
 * Copies the route's intent extras into the activity's fields when an instance is injected. String
 * extras are always assigned, so a missing key leaves null. Int extras pass the field's current
 * value as the default, so a missing key keeps the field as it was.
 */
package com.pelrelor.questionbank.lib.exams;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_ExamsCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up through ARouter again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_ExamsCourseActivity substitute = (QB_ExamsCourseActivity)target;
    substitute.mSubjectCode = substitute.getIntent().getStringExtra("subjectCode");
    substitute.mQuestionBankConst = substitute.getIntent().getIntExtra("questionBankConst", substitute.mQuestionBankConst);
    substitute.mPackageCode = substitute.getIntent().getStringExtra("packageCode");
    substitute.mProductType = substitute.getIntent().getIntExtra("productType", substitute.mProductType);
  }
}
