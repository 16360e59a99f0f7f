/*
 * Renders second-level rows with their name, and gives the last row in the list the opposite
 * visibility for the vEmpty spacer and vBottomLine from the other rows. The activity's collapse
 * handler toggles vBottomLine by the same last-row test.
 */
package com.pelrelor.questionbank.lib.group_exams.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.questionbank.lib.R;

public class QB_GroupExamsDetailSecondAdapter
    extends BaseQuickAdapter<QB_KnowledgeBean, BaseViewHolder> {

  public QB_GroupExamsDetailSecondAdapter() {
    super(R.layout.qb_group_exams_detail_second_item);
  }

  @Override protected void convert(BaseViewHolder helper, QB_KnowledgeBean item) {
    helper.setText(R.id.tvSecondName, item.getName());
    if (helper.getLayoutPosition() == getData().size() - 1) {
      helper.setGone(R.id.vEmpty, true);
      helper.setGone(R.id.vBottomLine, false);
    } else {
      helper.setGone(R.id.vEmpty, false);
      helper.setGone(R.id.vBottomLine, true);
    }
  }
}
