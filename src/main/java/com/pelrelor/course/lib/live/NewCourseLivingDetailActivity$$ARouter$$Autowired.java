/*
 * Copies the launch intent's extras into the activity's fields by key name. String fields become
 * null when their extra is absent, while the long and int fields pass their current value as the
 * default, so a missing effectiveEnd or whetherAudition leaves the field unchanged.
 */
package com.pelrelor.course.lib.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewCourseLivingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewCourseLivingDetailActivity substitute = (NewCourseLivingDetailActivity)target;
    substitute.mCourseCode = substitute.getIntent().getStringExtra("courseCode");
    substitute.mPackageCode = substitute.getIntent().getStringExtra("packageCode");
    // For a newly created activity the default here is 0, which initData treats as having no valid
    // period.
    substitute.mEffectiveEnd = substitute.getIntent().getLongExtra("effectiveEnd", substitute.mEffectiveEnd);
    substitute.whetherAudition = substitute.getIntent().getIntExtra("whetherAudition", substitute.whetherAudition);
    substitute.productCode = substitute.getIntent().getStringExtra("productCode");
  }
}
