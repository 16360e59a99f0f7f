/*
 * Copies the launching Intent's string extras resourceCode, courseCode and courseDirectoryCode
 * into the matching fields of the AsaQuestionActivity passed to inject. An absent extra leaves its
 * field null. The SerializationService is looked up before the copy.
 */
package com.pelrelor.mine.qa.Asa;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AsaQuestionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AsaQuestionActivity substitute = (AsaQuestionActivity)target;
    substitute.resourceCode = substitute.getIntent().getStringExtra("resourceCode");
    substitute.mcourseCode = substitute.getIntent().getStringExtra("courseCode");
    substitute.mDirectoryCode = substitute.getIntent().getStringExtra("courseDirectoryCode");
  }
}
