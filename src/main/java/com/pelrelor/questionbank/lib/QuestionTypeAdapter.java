/*
 * Binds question types into selectable items. Selection is read from each bean's own flag rather
 * than from shared adapter state, and vRight is shown only on the last item.
 */
package com.pelrelor.questionbank.lib;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;

public class QuestionTypeAdapter extends BaseQuickAdapter<QB_QuestionTypeBean, BaseViewHolder> {

    public QuestionTypeAdapter() {
        super(R.layout.item_category_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_QuestionTypeBean item) {
        int position = helper.getAdapterPosition();

        View vRightSide = helper.getView(R.id.vRight);
        // For example, with 3 types only position 2 shows the right spacer.
        vRightSide.setVisibility(position == getData().size() - 1 ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tvCategory, item.getQuestionTypeDesc());

        // Selection lives in the bean, so changing it means updating the data and then notifying
        // the adapter.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tvCategory,R.drawable.item_category_selected);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_theme));
        } else {
            helper.setBackgroundRes(R.id.tvCategory,R.drawable.item_category_default);
            helper.setTextColor(R.id.tvCategory, mContext.getResources().getColor(R.color.common_color_medium));
        }

    }
}
