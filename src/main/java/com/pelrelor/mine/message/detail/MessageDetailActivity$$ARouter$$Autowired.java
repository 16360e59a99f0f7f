/*
 * Copies the messageId intent extra into MessageDetailActivity.mMessageId when inject runs,
 * keeping the field's current value when the extra is absent.
 */
package com.pelrelor.mine.message.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class MessageDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target passed to inject must be a MessageDetailActivity, or this cast throws.
    MessageDetailActivity substitute = (MessageDetailActivity)target;
    substitute.mMessageId = substitute.getIntent().getIntExtra("messageId", substitute.mMessageId);
  }
}
