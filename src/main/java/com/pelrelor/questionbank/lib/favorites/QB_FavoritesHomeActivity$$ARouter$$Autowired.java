/*
 * Fills the favorites activity's fields from its launch Intent extras when ARouter injects it. The
 * fields are the project code, the subject code and the isA flag.
 */
package com.pelrelor.questionbank.lib.favorites;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_FavoritesHomeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        QB_FavoritesHomeActivity substitute = (QB_FavoritesHomeActivity)target;
        // getStringExtra returns null when the extra is missing, which replaces mProjectCode's ""
        // default. initCategoryData then falls back to the stored code.
        substitute.mProjectCode = substitute.getIntent().getStringExtra("projectCode");
        substitute.mSubjectCode = substitute.getIntent().getStringExtra("subjectCode");
        // isA keeps its current value when the extra is missing.
        substitute.isA = substitute.getIntent().getBooleanExtra("isA", substitute.isA);
    }
}
