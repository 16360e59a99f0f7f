/*
 * Copies the orderCode, realPayAmount and courseName launch extras into the matching
 * package-visible fields of an IssueInvoiceActivity passed as target. The target must be that
 * activity type, or the cast throws.
 */
package com.pelrelor.course.lib.order.invoice.issue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IssueInvoiceActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        IssueInvoiceActivity substitute = (IssueInvoiceActivity)target;
        substitute.orderCode = substitute.getIntent().getStringExtra("orderCode");
        // A missing extra keeps whatever realPayAmount already holds, 0 on a fresh activity,
        // instead of overwriting it.
        substitute.realPayAmount = substitute.getIntent().getIntExtra("realPayAmount", substitute.realPayAmount);
        substitute.courseName = substitute.getIntent().getStringExtra("courseName");
    }
}
