/*
 * Fills the activity's productCode from the launching Intent's "productCode" string extra. The
 * serialization service is fetched but no field here uses it.
 */
package com.pelrelor.course.lib.studyrecord;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudyRecordListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudyRecordListActivity substitute = (StudyRecordListActivity)target;
    // getStringExtra yields null when the extra is absent, so goToPlayer would then pass a null
    // product code.
    substitute.productCode = substitute.getIntent().getStringExtra("productCode");
  }
}
