/*
 * ARouter injector for SchoolInspectorMainActivity. It copies the intent string extras "name" and
 * "qrCode" into the activity's fields of the same names; a missing extra leaves its field null. It
 * also fetches the SerializationService, which this activity's fields never use.
 */
package com.pelrelor.mine.schoolInspector;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolInspectorMainActivity$$ARouter$$Autowired implements ISyringe{

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService =ARouter.getInstance().navigation(SerializationService.class);
    SchoolInspectorMainActivity substitute = (SchoolInspectorMainActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.qrCode = substitute.getIntent().getStringExtra("qrCode");
  }
}
