/*
 * Copies launch extras from the activity's Intent into its fields when inject runs.
 */
package com.pelrelor.questionbank.lib.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_QuestionReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_QuestionReportActivity substitute = (QB_QuestionReportActivity)target;
    // For int extras the field's current value is the default, so a missing key leaves it
    // unchanged; batchId, for example, keeps 0 on a fresh activity if no batchId extra was sent.
    // String and Parcelable extras become null when absent, overwriting any earlier value.
    substitute.questionBankConst = substitute.getIntent().getIntExtra("questionBankConst", substitute.questionBankConst);
    substitute.chapterCode = substitute.getIntent().getStringExtra("chapterCode");
    substitute.examinationCode = substitute.getIntent().getStringExtra("examinationCode");
    substitute.doQuestionTitle = substitute.getIntent().getStringExtra("doQuestionTitle");
    substitute.batchId = substitute.getIntent().getIntExtra("batchId", substitute.batchId);
    substitute.questionExamModeConst = substitute.getIntent().getIntExtra("questionExamModeConst", substitute.questionExamModeConst);
    substitute.reportDataBean = substitute.getIntent().getParcelableExtra("reportDataBean");
  }
}
