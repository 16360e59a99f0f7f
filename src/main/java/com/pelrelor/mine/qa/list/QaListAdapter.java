/*
 * Binds each question record to one card in the Q&A list. convert sets the card's margins from the
 * item's position, fills the text fields, shows or hides the reply and answer views, colors the
 * status by code, and passes the answer level to handleQaLevel to style the level badge. Rows are
 * reused, so any property that a branch leaves unset keeps its earlier value.
 */
package com.pelrelor.mine.qa.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.mine.R;
import com.pelrelor.mine.qa.AnswerQuestionsLevelEnum;
import com.pelrelor.mine.qa.QaBean;

public class QaListAdapter extends BaseQuickAdapter<QaBean, BaseViewHolder> {
    public QaListAdapter() {
        super(R.layout.item_qa_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaBean item) {

        ShadowLayout shadowLayout = helper.getView(R.id.sl);
        // The cast only works while the card is the item's root view, whose layout params the
        // RecyclerView supplies.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) shadowLayout.getLayoutParams();
        // Position comes from indexOf on the data list. The first card gets no top margin and
        // every other card gets -6dp, so it overlaps the card above. The margin is only written
        // while it is still 0, so a reused row keeps any nonzero margin it already had.
        if (mData.indexOf(item) == 0) {
            layoutParams.topMargin = 0;
        } else {
            if (layoutParams.topMargin == 0)
                layoutParams.topMargin = ScreenUtils.dp2px(-6);

        }

        // Same rule at the bottom: with 10 items, index 9 gets 0 and the others get -6dp.
        if (mData.indexOf(item) == mData.size() - 1) {
            layoutParams.bottomMargin = 0;
        } else {
            if (layoutParams.bottomMargin == 0)
                layoutParams.bottomMargin = ScreenUtils.dp2px(-6);

        }


        helper.setText(R.id.tvProject, "项目：" + item.getProjectName());
        helper.setText(R.id.tvSubject, "科目：" + item.getSubjectName());
        helper.setText(R.id.tvState, item.getQuestionStatusDesc());
        helper.setText(R.id.tvContent, item.getQuestionContent());
        helper.setText(R.id.tvTime, TimeUtils.timeToString(item.getCreateDateTime(), "yyyy-MM-dd HH:mm"));

        helper.setVisible(R.id.tvNew, item.isReply());


        // BaseQuickAdapter's setGone shows the view when the flag is true and removes it from
        // layout when false, so the answer block appears only for a non-empty answer.
        helper.setGone(R.id.llQaA, !TextUtils.isEmpty(item.getAnswerContent()));

        helper.setText(R.id.tvQaA, item.getAnswerContent());


        // This replaces the INVISIBLE state that setVisible may have set above with GONE for
        // questions that have no reply.
        if (item.isReply()) {
            helper.setGone(R.id.ivQaCircle, true);
            helper.setGone(R.id.tvNew, true);

        } else {
            helper.setGone(R.id.ivQaCircle, false);
            helper.setGone(R.id.tvNew, false);
        }


        // Codes 1, 2 and 3 each get their own color. Any other code leaves the color unchanged,
        // which on a reused row is the last one set there.
        if (1 == item.getQuestionStatus()) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.common_color_CC));
        } else if (2 == item.getQuestionStatus()) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.common_color_34DB89));
        } else if (3 == item.getQuestionStatus()) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.common_color_F73265));
        }


        helper.setText(R.id.tvLevel, item.getAnswerQuestionsLevelDesc());

        handleQaLevel(AnswerQuestionsLevelEnum.getEnumByCode(item.getAnswerQuestionsLevel()), helper);

    }

    /**
     * VIP and SVIP show the badge with their own background. NORML, any other value, and null hide
     * it; null is handled because equals is called on the constant.
     */
    public void handleQaLevel(AnswerQuestionsLevelEnum answerQuestionsLevelEnum, BaseViewHolder helper) {
        TextView textView = helper.getView(R.id.tvLevel);
        if (AnswerQuestionsLevelEnum.NORML.equals(answerQuestionsLevelEnum)) {
            textView.setVisibility(View.GONE);
        } else if (AnswerQuestionsLevelEnum.VIP.equals(answerQuestionsLevelEnum)) {//vip
            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.xt_user_asa_vip_bg);
        } else if (AnswerQuestionsLevelEnum.SVIP.equals(answerQuestionsLevelEnum)) {//svip
            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.xt_user_asa_svip_bg);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
