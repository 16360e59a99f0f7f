/*
 * Binds each question to a list row. The row shows a round avatar with a fallback drawable, the
 * nickname, and the creation time as year-month-day hour:minute. The question text goes through
 * the live module's emoji parser. A reply block appears only when reply content exists.
 */
package com.pelrelor.course.lib.question;

import android.text.SpannableString;
import android.text.TextUtils;

import com.bokecc.livemodule.live.chat.util.EmojiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.course.lib.R;
import com.pelrelor.player.player.tabs.answering.questions.QuestionBean;

@Deprecated
public class QuestionAndAnswerAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public QuestionAndAnswerAdapter() {
        super(R.layout.item_question_and_answer_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        ImageLoadUtils.getInstance().loadCircle(item.getUserHeadImage(), R.drawable.xt_class_teacher2, helper.getView(R.id.imgHead));

        helper.setText(R.id.tvName, item.getUserNickName());
        helper.setText(R.id.tvTime, TimeUtils.timeToString(item.getCreateDateTime(), "yyyy-MM-dd HH:mm"));

        // Wrapped as a SpannableString so the emoji parser can attach spans to the question text.
        SpannableString mSpan = new SpannableString(item.getQuestionContent());
        mSpan = EmojiUtil.parseFaceMsg(mContext, mSpan);
        helper.setText(R.id.tvQuestion, mSpan);

        // In this helper setGone takes a visible flag, so false hides the answer block and true
        // shows it. Rows are recycled, so both branches must set the visibility. A null or empty
        // reply hides the block, and the rich text is filled only when it is shown.
        if (TextUtils.isEmpty(item.getReplyContent())) {
            helper.setGone(R.id.llAnswer, false);
        } else {
            helper.setGone(R.id.llAnswer, true);
            RichTextView tvAnswer = helper.getView(R.id.tvAnswer);
            tvAnswer.setRichText(item.getReplyContent());
        }
    }
}
