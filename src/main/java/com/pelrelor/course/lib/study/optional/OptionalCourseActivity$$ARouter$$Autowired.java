/*
 * Copies the optional-course activity's launch arguments from its intent into the matching fields,
 * after fetching the router's serialization service.
 */
package com.pelrelor.course.lib.study.optional;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OptionalCourseActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OptionalCourseActivity substitute = (OptionalCourseActivity)target;
        // The field's current value is the default, so a missing extra leaves it as it was, 0 for
        // an unset int.
        substitute.userProductRightId = substitute.getIntent().getIntExtra("userProductRightId", substitute.userProductRightId);
        // No default is given here, so a missing orderCode extra sets the field to null.
        substitute.orderCode = substitute.getIntent().getStringExtra("orderCode");
        substitute.whetherAudition = substitute.getIntent().getIntExtra("whetherAudition", substitute.whetherAudition);
    }
}
