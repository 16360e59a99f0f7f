/*
 * Renders each QuestionBean as one row of item_question_list. A row shows a round avatar with a
 * fallback drawable, the nickname, the creation time to the minute and the question text with
 * emoji codes parsed into images. It also has an answer block that is shown only when a reply
 * exists.
 */
package com.pelrelor.player.player.tabs.answering.questions;

import android.text.SpannableString;
import android.text.TextUtils;

import com.bokecc.livemodule.live.chat.util.EmojiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.player.R;

public class QuestionsAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public QuestionsAdapter() {
        super(R.layout.item_question_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        ImageLoadUtils.getInstance().loadCircle(item.getUserHeadImage(), R.drawable.xt_class_teacher2, helper.getView(R.id.imgHead));
        helper.setText(R.id.tvName, item.getUserNickName());
        helper.setText(R.id.tvTime, TimeUtils.timeToString(item.getCreateDateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tvQuestion, EmojiUtil.parseFaceMsg(mContext,
                new SpannableString(item.getQuestionContent())));

        // Rows are recycled, so llAnswer is set on both branches. An empty or null reply hides it,
        // and any other reply is shown through RichTextView.
        if (TextUtils.isEmpty(item.getReplyContent())) {
            helper.setGone(R.id.llAnswer, false);
        } else {
            helper.setGone(R.id.llAnswer, true);
            RichTextView richTextView = helper.getView(R.id.tvAnswer);
            richTextView.setRichText(item.getReplyContent());
        }
    }
}
