/*
 * Copies the launch extras from the activity's intent into its fields during ARouter injection.
 * The boolean falls back to the field's current value when the extra is absent, while the
 * parcelable becomes null when missing.
 */
package com.pelrelor.mine.address.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressEditActivity substitute = (AddressEditActivity)target;
    substitute.newAddress = substitute.getIntent().getBooleanExtra("newAddress", substitute.newAddress);
    substitute.addressDetailBean = substitute.getIntent().getParcelableExtra("AddressDetailBean");
  }
}
