/*
 * Fills OrderConfirmActivity.productList from the launching intent's serializable extra named
 * productList. The target is cast without a check, so inject must be given an OrderConfirmActivity
 * whose intent is already set.
 */
package com.pelrelor.course.lib.order.confirm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderConfirmActivity substitute = (OrderConfirmActivity)target;
    substitute.productList = (ArrayList) substitute.getIntent().getSerializableExtra("productList");
  }
}
