/*
 * Copies the launch intent's extras into the activity's route fields. The three codes are read as
 * strings, isA as a boolean and questionBankConst as an int. Each boolean or int extra falls back
 * to the field's current value when it is absent.
 */
package com.pelrelor.questionbank.lib.do_record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_DoRecordHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_DoRecordHomeActivity substitute = (QB_DoRecordHomeActivity)target;
    substitute.mPackageCode = substitute.getIntent().getStringExtra("packageCode");
    substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
    substitute.mSubjectCode = substitute.getIntent().getStringExtra("subjectCode");
    // The field itself is the default, so the declared initial value survives a missing extra:
    // false here, and 0 for questionBankConst.
    substitute.isA = substitute.getIntent().getBooleanExtra("isA", substitute.isA);
    substitute.questionBankConst = substitute.getIntent().getIntExtra("questionBankConst", substitute.questionBankConst);
  }
}
