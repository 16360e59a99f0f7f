/*
 * When ARouter injects into a QB_GroupExamsHomeActivity, inject copies the projectCode intent
 * extra into mProjectCode, replacing its empty default; an absent extra leaves the field null.
 */
package com.pelrelor.questionbank.lib.group_exams;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_GroupExamsHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_GroupExamsHomeActivity substitute = (QB_GroupExamsHomeActivity) target;
    substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
  }
}
