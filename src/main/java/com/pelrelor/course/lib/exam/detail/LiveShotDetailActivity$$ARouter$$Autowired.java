/*
 * Copies the launching intent's extras into LiveShotDetailActivity's package fields. A missing
 * String extra gives null, while favoriteStatus and millisUntilFinished keep their current field
 * values as defaults.
 */
package com.pelrelor.course.lib.exam.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveShotDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a LiveShotDetailActivity, or this cast throws ClassCastException.
    LiveShotDetailActivity substitute = (LiveShotDetailActivity)target;
    substitute.albumId = substitute.getIntent().getStringExtra("albumId");
    substitute.address = substitute.getIntent().getStringExtra("address");
    substitute.examRoomId = substitute.getIntent().getStringExtra("examRoomId");
    substitute.favoriteStatus = substitute.getIntent().getIntExtra("favoriteStatus", substitute.favoriteStatus);
    substitute.millisUntilFinished = substitute.getIntent().getLongExtra("millisUntilFinished", substitute.millisUntilFinished);
  }
}
