/*
 * Renders third-level knowledge points with a select icon and a name colour taken from each item's
 * check flag. It registers ivSelect as a child-click target so the activity's onItemChildClick
 * receives icon taps. Rows that are not last show only vBottomLine. The last row shows all three
 * separators, unless the parent second-level row is last in its own list, in which case all three
 * are hidden.
 */
package com.pelrelor.questionbank.lib.group_exams.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.questionbank.lib.R;

public class QB_GroupExamsDetailThirdAdapter
    extends BaseQuickAdapter<QB_KnowledgeBean, BaseViewHolder> {

  /**
   * Fixed at construction; the activity builds a new adapter for each expansion, so it always
   * matches the current parent row.
   */
  private boolean isSecondLast;

  public QB_GroupExamsDetailThirdAdapter(boolean isSecondLast) {
    super(R.layout.qb_group_exams_detail_third_item);
    this.isSecondLast = isSecondLast;
  }

  @Override
  protected void convert(BaseViewHolder helper, QB_KnowledgeBean item) {
    helper.addOnClickListener(R.id.ivSelect);
    helper.setText(R.id.tvThirdName, item.getName());
    if (item.isCheck()) {
      helper.setImageResource(R.id.ivSelect, R.drawable.xtqb_test_select);
      helper.setTextColor(R.id.tvThirdName,
          mContext.getResources().getColor(R.color.common_theme));
    } else {
      helper.setImageResource(R.id.ivSelect, R.drawable.xtqb_test_unselect);
      helper.setTextColor(R.id.tvThirdName,
          mContext.getResources().getColor(R.color.common_color_medium));
    }
    View vLastLine = helper.getView(R.id.vLastLine);
    View vEmpty = helper.getView(R.id.vEmpty);
    View vBottomLine = helper.getView(R.id.vBottomLine);
    int dataSize = getData().size();
    if (helper.getLayoutPosition() == dataSize - 1) {// 最后一项
      if (isSecondLast) {
        vLastLine.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vBottomLine.setVisibility(View.GONE);
      } else {
        vLastLine.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.VISIBLE);
        vBottomLine.setVisibility(View.VISIBLE);
      }
    } else {
      vBottomLine.setVisibility(View.VISIBLE);
      vLastLine.setVisibility(View.GONE);
      vEmpty.setVisibility(View.GONE);
    }
  }
}
