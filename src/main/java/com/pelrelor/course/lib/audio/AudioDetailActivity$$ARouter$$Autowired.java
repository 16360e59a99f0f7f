/*
 * ARouter's injection step for AudioDetailActivity. It casts the target to that activity and
 * copies the "packageCode", "courseCode" and "directoryCode" string extras of its Intent into the
 * matching fields. A missing extra leaves its field null. It looks up the SerializationService
 * first.
 */
package com.pelrelor.course.lib.audio;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AudioDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioDetailActivity substitute = (AudioDetailActivity)target;
    substitute.mPackageCode = substitute.getIntent().getStringExtra("packageCode");
    substitute.mCourseCode = substitute.getIntent().getStringExtra("courseCode");
    substitute.mDirectoryCode = substitute.getIntent().getStringExtra("directoryCode");
  }
}
