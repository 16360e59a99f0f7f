/*
 * Injects the coupon code this activity needs: when ARouter runs this injector on a
 * CouponsDetailActivity, it copies the Intent's "couponsCode" string extra into the activity's
 * field.
 */
package com.pelrelor.course.lib.coupons.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponsDetailActivity substitute = (CouponsDetailActivity)target;
    // getStringExtra returns null when the extra is absent, so couponsCode may be null.
    substitute.couponsCode = substitute.getIntent().getStringExtra("couponsCode");
  }
}
