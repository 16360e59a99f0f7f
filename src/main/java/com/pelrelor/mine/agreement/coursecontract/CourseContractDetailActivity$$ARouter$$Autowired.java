/*
 * Copies the "pdfUrl" intent extra into CourseContractDetailActivity.pdfUrl when inject() is
 * called with that activity. The key matches the one CourseContractActivity puts on the route.
 */
package com.pelrelor.mine.agreement.coursecontract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseContractDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseContractDetailActivity substitute = (CourseContractDetailActivity)target;
    substitute.pdfUrl = substitute.getIntent().getStringExtra("pdfUrl");
  }
}
