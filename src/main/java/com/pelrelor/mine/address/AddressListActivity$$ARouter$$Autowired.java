/*
 * Copies launch-intent extras into AddressListActivity's fields when inject is called with that
 * activity. A field keeps its current value when the intent lacks that extra.
 */
package com.pelrelor.mine.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressListActivity substitute = (AddressListActivity)target;
    // The keys are the literal field names, so a caller must put a boolean and an int under
    // exactly these strings or the defaults stay.
    substitute.isShowOnly = substitute.getIntent().getBooleanExtra("isShowOnly", substitute.isShowOnly);
    substitute.selectedAddressId = substitute.getIntent().getIntExtra("selectedAddressId", substitute.selectedAddressId);
  }
}
