/*
 * Copies the "url" string extra of the launching Intent into InvoicePictureActivity's imgUrl; a
 * missing extra leaves it null. The target is cast directly, so passing any other object type
 * throws ClassCastException.
 */
package com.pelrelor.course.lib.invoice.pic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoicePictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoicePictureActivity substitute = (InvoicePictureActivity)target;
    substitute.imgUrl = substitute.getIntent().getStringExtra("url");
  }
}
