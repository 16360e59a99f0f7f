/*
 * Adapter for a row of school-year buttons: each row shows its bean's year followed by the "学年"
 * suffix. The row at mIndex is drawn highlighted and every other row is drawn plain. mIndex starts
 * at 0, so the first row is highlighted until setCurrentIndex is called.
 */
package com.pelrelor.course.lib.study.detail;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.StudyYearBean;

public class StudyYearAdapter extends BaseQuickAdapter<StudyYearBean, BaseViewHolder> {
  private int mIndex;

  public StudyYearAdapter() {
    super(R.layout.item_study_year);
  }

  /**
   * Rebinds every row, not just the two that change, so the row that was highlighted before is
   * drawn plain again.
   */
  public void setCurrentIndex(int index) {
    this.mIndex = index;
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper, StudyYearBean item) {
    // Logs the list size and the item on every bind, including when rows are recycled while
    // scrolling.
    LogUtils.e(mData.size() + "====StudyYearBean==" + item);

    helper.setText(R.id.tvContent, item.getYear() + "学年");
    // Compares against the layout position, so after setCurrentIndex(2) the third visible row
    // takes the primary background and white text.
    if (mIndex == helper.getLayoutPosition()) {
      helper.setBackgroundRes(R.id.tvContent, R.drawable.btn_normal_radius_4_primary_bg);
      helper.setTextColor(R.id.tvContent, ContextCompat.getColor(mContext,
              R.color.common_white));
    } else {
      // Clears the background to transparent as well as changing the text colour, because recycled
      // views may still carry the highlighted background.
      helper.setBackgroundColor(R.id.tvContent, ContextCompat.getColor(mContext,
              R.color.transparent));
      helper.setTextColor(R.id.tvContent, ContextCompat.getColor(mContext,
              R.color.common_color_light));
    }
  }
}
