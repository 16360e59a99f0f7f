/*
 * Copies the extras of the launching Intent into the fields of a QB_DoQuestionActivity when
 * ARouter injects it. Each int field falls back to its current value if its extra is missing. Each
 * String, Parcelable or Serializable field is overwritten by whatever the Intent returns for its
 * key.
 */
package com.pelrelor.questionbank.lib.questions;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class QB_DoQuestionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_DoQuestionActivity substitute = (QB_DoQuestionActivity)target;
    // The field's current value is the default here, so a missing int extra leaves the field as it
    // was.
    substitute.questionBankConst = substitute.getIntent().getIntExtra("questionBankConst", substitute.questionBankConst);
    substitute.questionExamModeConst = substitute.getIntent().getIntExtra("questionExamModeConst", substitute.questionExamModeConst);
    substitute.questionOperationConst = substitute.getIntent().getIntExtra("questionOperationConst", substitute.questionOperationConst);
    // String reads have no default, so a missing extra sets the field to null.
    substitute.doQuestionTitle = substitute.getIntent().getStringExtra("doQuestionTitle");
    substitute.paperName = substitute.getIntent().getStringExtra("paperName");
    substitute.dailyId = substitute.getIntent().getStringExtra("dailyId");
    substitute.chapterCode = substitute.getIntent().getStringExtra("chapterCode");
    substitute.examinationCode = substitute.getIntent().getStringExtra("examinationCode");
    substitute.batchId = substitute.getIntent().getIntExtra("batchId", substitute.batchId);
    substitute.questionDetail = substitute.getIntent().getParcelableExtra("questionDetail");
    // The extra key "moduleList" is not the field name; it matches the name given in the field's
    // @Autowired annotation.
    substitute.questions = (ArrayList<QB_ModuleBean>) substitute.getIntent().getSerializableExtra("moduleList");
    substitute.currentIndex = substitute.getIntent().getIntExtra("currentIndex", substitute.currentIndex);
    substitute.duration = substitute.getIntent().getIntExtra("duration", substitute.duration);
    // The "packageCode" key likewise comes from the @Autowired name, not the field name
    // mPackageCode.
    substitute.mPackageCode = substitute.getIntent().getStringExtra("packageCode");
  }
}
