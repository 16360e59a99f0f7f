/*
 * Reads the exam code, question bank type and package code from the launching Intent's extras and
 * stores them in the matching fields of the detail activity passed to inject.
 */
package com.pelrelor.questionbank.lib.exams.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 类描述：自动生成 类QB_ExamsDetailActivity对应的自动注入类
 */

public class QB_ExamsDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The serialization service is looked up here on each inject call before any fields are
        // written.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        QB_ExamsDetailActivity substitute = (QB_ExamsDetailActivity) target;

        substitute.mExaminationCode = substitute.getIntent().getStringExtra("examinationCode");
        // The current field value is passed as the fallback, so a missing extra keeps whatever
        // mQuestionBankConst already holds, 0 for a fresh instance, while missing string extras
        // leave the two code fields null.
        substitute.mQuestionBankConst = substitute.getIntent().getIntExtra("questionBankConst", substitute.mQuestionBankConst);
        substitute.mPackageCode = substitute.getIntent().getStringExtra("packageCode");

    }
}
