/*
 * Copies the launching Intent's extras into an ARankActivity, taking the "packageCode" string and
 * the "rankBean" parcelable ListBean; until inject runs, those two fields keep their defaults.
 */
package com.pelrelor.course.lib.aplan.rank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ARankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ARankActivity substitute = (ARankActivity)target;
    substitute.packageCode = substitute.getIntent().getStringExtra("packageCode");
    // getParcelableExtra gives null when no "rankBean" extra is present, and initData skips the
    // header card in that case.
    substitute.myRankBean = substitute.getIntent().getParcelableExtra("rankBean");

  }
}
