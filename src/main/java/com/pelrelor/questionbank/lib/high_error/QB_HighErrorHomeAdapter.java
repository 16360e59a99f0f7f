/*
 * Renders each question as its HTML-decoded title and its wrong rate as a whole percentage, and
 * wires two buttons whose clicks go to the activity's child-click listener.
 */
package com.pelrelor.questionbank.lib.high_error;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.HtmlUtils;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;

public class QB_HighErrorHomeAdapter extends BaseQuickAdapter<QB_QuestionBean, BaseViewHolder>{

    public QB_HighErrorHomeAdapter() {
        super(R.layout.qb_item_high_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_QuestionBean item) {
        helper.setText(R.id.tvDesc, HtmlUtils.htmlDecode(item.getTitle()));
        // The rate is treated as a fraction, multiplied by 100 and truncated: 0.256 gives 25.6,
        // which shows as "25%".
        String err = new Float(Float.valueOf(item.getWrongRate()) * 100).intValue() + "%";
        helper.setText(R.id.tvErrorNum, err);
        helper.addOnClickListener(R.id.tvAnalyse,R.id.tvDo);

    }



}
