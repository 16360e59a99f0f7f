/*
 * Draws the answer sheet's items: section headers naming the question type, and numbered check
 * boxes ticked when the question has an answer. Each time a header is bound, it records in differs
 * the index of the first question after it. Question cells use those starts to find their column
 * within the section, and show edge spacers only in the first and last of the six columns.
 */
package com.pelrelor.questionbank.lib.question_card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.annotation.RecycleItemConst;

import java.util.ArrayList;
import java.util.List;

public class QB_QuestionCardAdapter extends BaseMultiItemQuickAdapter<QB_QuestionBean, BaseViewHolder> {
    /**
     * Index of the first question of each section seen so far, added when that section's header is
     * bound. differ holds the start used for the cell bound last.
     */
    List<Integer> differs = new ArrayList<>();
    int differ = 0;

    public QB_QuestionCardAdapter(List<QB_QuestionBean> data) {
        super(data);
        addItemType(RecycleItemConst.QUESTION_CARD_TYPE, R.layout.qb_question_card_adapter_type);/*分类信息*/
        addItemType(RecycleItemConst.QUESTION_CARD_INDEX, R.layout.qb_question_card_adapter_index);/*题目序号*/
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_QuestionBean item) {
        switch (helper.getItemViewType()) {
            case RecycleItemConst.QUESTION_CARD_TYPE:
                // The divider above a header shows for every header except the one at position 0.
                if (mData.indexOf(item) != 0) {
                    helper.getView(R.id.view).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.view).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tvQuestionType)).setText(item.getTypeDesc());
                // Requires an item after every header. The next row's index is recorded once, and
                // duplicates are skipped.
                if (!differs.contains((mData.get(mData.indexOf(item) + 1).getIndex()))) {
                    differs.add(mData.get(mData.indexOf(item) + 1).getIndex());
                }
                break;

            case RecycleItemConst.QUESTION_CARD_INDEX:
                ((CheckBox) helper.getView(R.id.cbCardIndex)).setText(item.getIndexShow());
                if (item.getUserAnswer() != null && item.getUserAnswer().size() > 0) {
                    ((CheckBox) helper.getView(R.id.cbCardIndex)).setChecked(true);
                } else {
                    ((CheckBox) helper.getView(R.id.cbCardIndex)).setChecked(false);
                }
                // The last recorded start that is not above this item's index wins. If none
                // matches, differ keeps its previous value.
                for (int differ1 : differs) {
                    if (item.getIndex() >= differ1) {
                        differ = differ1;
                    }
                }

                // Column within the section. For a section starting at index 7: item 7 gives 0
                // (first column, left12 and right95 shown), 9 gives 2 (middle), 12 gives 5 (last
                // column), and 13 wraps back to 0.
                if ((item.getIndex() - differ) % 6 == 0) {
                    helper.getView(R.id.left12).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right12).setVisibility(View.GONE);
                    helper.getView(R.id.left95).setVisibility(View.GONE);
                    helper.getView(R.id.right95).setVisibility(View.VISIBLE);

                } else if ((item.getIndex() - differ) % 6 == 5) {
                    helper.getView(R.id.left12).setVisibility(View.GONE);
                    helper.getView(R.id.right12).setVisibility(View.VISIBLE);
                    helper.getView(R.id.left95).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right95).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.left12).setVisibility(View.GONE);
                    helper.getView(R.id.right12).setVisibility(View.GONE);
                    helper.getView(R.id.left95).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right95).setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
