/*
 * Renders each first-level knowledge point as a row showing only its name; expansion, icons and
 * the nested second-level list are driven by the activity's click handler.
 */
package com.pelrelor.questionbank.lib.group_exams.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.questionbank.lib.R;

public class QB_GroupExamsDetailAdapter
    extends BaseQuickAdapter<QB_KnowledgeBean, BaseViewHolder> {

  public QB_GroupExamsDetailAdapter() {
    super(R.layout.qb_group_exams_detail_first_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, QB_KnowledgeBean item) {
    helper.setText(R.id.tvFirstName, item.getName());
  }
}
