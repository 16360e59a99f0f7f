/*
 * Copies the "mobile" and "code" string extras from the launching Intent into the same-named
 * fields of a ForgetSetNewPasswordActivity when ARouter injects it.
 */
package com.pelrelor.mine.password;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetSetNewPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires a ForgetSetNewPasswordActivity target, and either extra is null when the
    // Intent lacks it.
    ForgetSetNewPasswordActivity substitute = (ForgetSetNewPasswordActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.code = substitute.getIntent().getStringExtra("code");
  }
}
