/*
 * Copies extras from the launching intent into fields of the ProductGroupDetailActivity passed as
 * target: two codes as strings, and the stage and sale types as ints.
 */
package com.pelrelor.course.lib.detail.group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductGroupDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductGroupDetailActivity substitute = (ProductGroupDetailActivity)target;
    substitute.productGroupCode = substitute.getIntent().getStringExtra("productGroupCode");
    substitute.collectionCode = substitute.getIntent().getStringExtra("collectionCode");
      // A missing int extra keeps the field's current value, so without "stageType" mStageType
      // stays unchanged instead of being reset.
      substitute.mStageType = substitute.getIntent().getIntExtra("stageType",substitute.mStageType);
    substitute.saleProductType = substitute.getIntent().getIntExtra("saleProductType",substitute.saleProductType);
  }
}
