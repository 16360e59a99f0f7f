/*
 * Copies the activity's launch arguments from its intent into two fields: projectCode goes to
 * mProjectCode and questionBankConst goes to mQuestionBankConst.
 */
package com.pelrelor.questionbank.lib.exams;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_ExamsHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_ExamsHomeActivity substitute = (QB_ExamsHomeActivity)target;
    substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
    // The field's current value is the default, so a missing questionBankConst leaves it
    // unchanged; a missing projectCode gives null, which initSubjectData treats as empty.
    substitute.mQuestionBankConst = substitute.getIntent().getIntExtra("questionBankConst", substitute.mQuestionBankConst);
  }
}
