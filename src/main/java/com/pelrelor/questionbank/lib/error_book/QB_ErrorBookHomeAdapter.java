/*
 * Shows each error-book question as a row with its title text and error count. It registers the
 * analyse and do buttons as child click targets for the screen to handle.
 */
package com.pelrelor.questionbank.lib.error_book;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.HtmlUtils;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;

public class QB_ErrorBookHomeAdapter extends BaseQuickAdapter<QB_QuestionBean, BaseViewHolder> {

    public QB_ErrorBookHomeAdapter() {
        super(R.layout.qb_item_error_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_QuestionBean item) {
        // The stored title is passed through HtmlUtils and then rendered as HTML.
        helper.setText(R.id.tvDesc, Html.fromHtml(HtmlUtils.getTextFromHtml(item.getTitle())));
        // Adding "" makes a String, so the int is not taken for a string resource id.
        helper.setText(R.id.tvErrorNum, item.getNum() + "");
        helper.addOnClickListener(R.id.tvAnalyse,R.id.tvDo);
    }
}
