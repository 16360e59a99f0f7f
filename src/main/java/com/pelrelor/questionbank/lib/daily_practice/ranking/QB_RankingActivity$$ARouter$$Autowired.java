/*
 * When ARouter injection runs, copies the subjectCode and rank Intent extras into the ranking
 * activity's fields. A field stays null when its extra is missing, and the activity relies on that
 * to choose between the passed data and a network request.
 */
package com.pelrelor.questionbank.lib.daily_practice.ranking;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QB_RankingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QB_RankingActivity substitute = (QB_RankingActivity)target;
    substitute.mSubjectCode = substitute.getIntent().getStringExtra("subjectCode");
    substitute.mRankBean = substitute.getIntent().getParcelableExtra("rank");
  }
}
