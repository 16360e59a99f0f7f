/*
 * Fetches ARouter's SerializationService, then sets ExamSignUpDetailActivity.examRoomId from the
 * launching Intent's "examRoomId" string extra. That field is null when the extra is absent.
 */
package com.pelrelor.course.lib.exam.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamSignUpDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamSignUpDetailActivity substitute = (ExamSignUpDetailActivity)target;
    substitute.examRoomId = substitute.getIntent().getStringExtra("examRoomId");
  }
}
