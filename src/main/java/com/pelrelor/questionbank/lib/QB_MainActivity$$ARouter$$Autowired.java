/*
 * Sets a QB_MainActivity's mProjectCode from the "projectCode" extra of the intent that started
 * it.
 */
package com.pelrelor.questionbank.lib;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_MainActivity$$ARouter$$Autowired implements ISyringe{
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a QB_MainActivity, or this cast throws ClassCastException.
        QB_MainActivity substitute = (QB_MainActivity) target;
        substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
    }
}
