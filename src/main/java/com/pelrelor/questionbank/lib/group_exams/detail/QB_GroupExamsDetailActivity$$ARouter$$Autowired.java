/*
 * Fills the detail screen's two launch arguments from its starting Intent: the subject code as a
 * string extra and the preselected knowledge codes as a serializable list. The serialization
 * service is looked up on each injection but is not used for these two fields.
 */
package com.pelrelor.questionbank.lib.group_exams.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class QB_GroupExamsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_GroupExamsDetailActivity substitute = (QB_GroupExamsDetailActivity) target;
    substitute.mSubjectCode = substitute.getIntent().getStringExtra("subjectCode");
    substitute.mKnowledgeCodeList = (java.util.ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("knowledgeCodeList");
  }
}
