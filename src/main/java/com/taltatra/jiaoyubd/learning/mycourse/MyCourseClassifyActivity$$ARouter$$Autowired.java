/*
 * Copies the launching Intent's extras into MyCourseClassifyActivity's routed fields when inject
 * runs: two strings, two ints and a parcelable progress record, each read under the same key its
 * @Autowired annotation names.
 */
package com.taltatra.jiaoyubd.learning.mycourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.course.lib.bean.MyPackageProcessBean;

public class MyCourseClassifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCourseClassifyActivity substitute = (MyCourseClassifyActivity)target;
    substitute.mPackageName = substitute.getIntent().getStringExtra("packageName");
    // The int reads use the field's current value as the fallback, so a missing "packageType" or
    // "userProductId" extra leaves that field unchanged (0 if nothing set it before).
    substitute.mPackageType = substitute.getIntent().getIntExtra("packageType", substitute.mPackageType);
    substitute.mPackageCode = substitute.getIntent().getStringExtra("packageCode");
    substitute.mUserProductId = substitute.getIntent().getIntExtra("userProductId", substitute.mUserProductId);
    substitute.mProgressBean = (MyPackageProcessBean) substitute.getIntent().getParcelableExtra("progress");
  }
}
