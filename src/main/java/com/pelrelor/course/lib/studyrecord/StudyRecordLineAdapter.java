/*
 * Draws the timeline column beside the record list, one row per record, hiding the connector
 * segment above the first row and below the last so the line starts and stops with the data.
 */
package com.pelrelor.course.lib.studyrecord;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.StudyRecordBean;

public class StudyRecordLineAdapter extends BaseQuickAdapter<StudyRecordBean, BaseViewHolder> {

public StudyRecordLineAdapter(Context mContext) {
    super(R.layout.item_study_record_line);
    this.mContext = mContext;
}


@Override
protected void convert(BaseViewHolder helper, StudyRecordBean bean) {
    if(mData!=null) {
        // indexOf matches by equals, so duplicate records all take the first match's position.
        // With 3 rows, row 0 hides its top line, row 2 hides its bottom line and row 1 shows both.
        if (mData.indexOf(bean) == 0 || mData.indexOf(bean) == mData.size() - 1) {
            if (mData.indexOf(bean) == 0) {
                helper.getView(R.id.topLine).setVisibility(View.INVISIBLE);
                // A single-record list hides both segments, since that row is first and last at
                // once.
                helper.getView(R.id.bottomLine).setVisibility(mData.size() == 1 ? View.INVISIBLE : View.VISIBLE);
            } else {
                helper.getView(R.id.topLine).setVisibility(View.VISIBLE);
                helper.getView(R.id.bottomLine).setVisibility(View.INVISIBLE);
            }
        } else {
            helper.getView(R.id.topLine).setVisibility(View.VISIBLE);
            helper.getView(R.id.bottomLine).setVisibility(View.VISIBLE);
        }
    }
}
}
