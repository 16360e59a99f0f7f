/*
 * Fills the detail activity's fields from the extras of the Intent that launched it. The two int
 * fields keep their current values when an extra is absent, while the description becomes null if
 * its extra is missing.
 */
package com.pelrelor.mine.qa.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QaDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QaDetailActivity substitute = (QaDetailActivity)target;
    substitute.questionId = substitute.getIntent().getIntExtra("questionId", substitute.questionId);
    substitute.answerQuestionsLevel = substitute.getIntent().getIntExtra("answerQuestionsLevel", substitute.answerQuestionsLevel);
    substitute.answerQuestionsLevelDesc = substitute.getIntent().getStringExtra("answerQuestionsLevelDesc");
  }
}
