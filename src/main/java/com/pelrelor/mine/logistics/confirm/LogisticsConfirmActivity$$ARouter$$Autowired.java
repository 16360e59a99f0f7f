/*
 * Fills LogisticsConfirmActivity.logisticsId from the "logisticsId" int extra of the launching
 * intent through ARouter's injection interface.
 */
package com.pelrelor.mine.logistics.confirm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsConfirmActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LogisticsConfirmActivity substitute = (LogisticsConfirmActivity)target;
        // The field's current value is the fallback, so an intent without the extra leaves
        // logisticsId at 0 unless something set it earlier.
        substitute.logisticsId = substitute.getIntent().getIntExtra("logisticsId", substitute.logisticsId);
    }
}
