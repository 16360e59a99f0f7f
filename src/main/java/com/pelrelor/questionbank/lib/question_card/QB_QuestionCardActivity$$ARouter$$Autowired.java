/*
 * Copies the launch intent's extras into QB_QuestionCardActivity's fields, keyed by field name. A
 * String field becomes null when its extra is absent, while an int field keeps its current value
 * as the default. The activity's later reads, such as questionOperationConst in initData, depend
 * on this having run first.
 */
package com.pelrelor.questionbank.lib.question_card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_QuestionCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_QuestionCardActivity substitute = (QB_QuestionCardActivity)target;
    substitute.questionsJson = substitute.getIntent().getStringExtra("questionsJson");
    substitute.chapterCode = substitute.getIntent().getStringExtra("chapterCode");
    // For example, with no "questionBankConst" extra the field keeps its current value, which is 0
    // for an int field that was never assigned.
    substitute.questionBankConst = substitute.getIntent().getIntExtra("questionBankConst", substitute.questionBankConst);
    substitute.questionExamModeConst = substitute.getIntent().getIntExtra("questionExamModeConst", substitute.questionExamModeConst);
    substitute.dailyId = substitute.getIntent().getStringExtra("dailyId");
    substitute.examinationCode = substitute.getIntent().getStringExtra("examinationCode");
    substitute.batchId = substitute.getIntent().getIntExtra("batchId", substitute.batchId);
    substitute.useTime = substitute.getIntent().getIntExtra("useTime", substitute.useTime);
    substitute.questionOperationConst = substitute.getIntent().getIntExtra("questionOperationConst", substitute.questionOperationConst);
    substitute.doQuestionTitle = substitute.getIntent().getStringExtra("doQuestionTitle");
  }
}
