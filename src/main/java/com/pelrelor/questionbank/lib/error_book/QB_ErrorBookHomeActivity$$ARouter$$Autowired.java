/*
 * Fills the activity from its launching intent when inject is called with it. projectCode and
 * subjectCode are read as strings and isA as a boolean.
 */
package com.pelrelor.questionbank.lib.error_book;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_ErrorBookHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_ErrorBookHomeActivity substitute = (QB_ErrorBookHomeActivity)target;
    // getStringExtra returns null when the extra is absent, which replaces the field's
    // empty-string default.
    substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
    substitute.mSubjectCode = substitute.getIntent().getStringExtra("subjectCode");
    // Passing the field itself as the default keeps its preset false when the extra is missing.
    substitute.isA = substitute.getIntent().getBooleanExtra("isA", substitute.isA);
  }
}
