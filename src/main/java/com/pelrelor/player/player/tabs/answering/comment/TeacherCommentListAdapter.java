/*
 * Fills each row of the item_teacher_comment_list layout from a TeacherCommentBean: a circular
 * avatar, the nickname, the creation time as yyyy-MM-dd HH:mm, the review text and a star score.
 */
package com.pelrelor.player.player.tabs.answering.comment;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.player.R;

public class TeacherCommentListAdapter extends BaseQuickAdapter<TeacherCommentBean, BaseViewHolder> {

    public TeacherCommentListAdapter() {
        super(R.layout.item_teacher_comment_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCommentBean item) {
        // A null item sets only the name and content placeholders. The avatar, time and stars keep
        // whatever values a recycled row last held.
        if (item == null) {
            helper.setText(R.id.tvName, "未知用户");
            helper.setText(R.id.tvContent, "暂无内容");
            return;
        }
        ImageView imgHead = (ImageView) helper.getView(R.id.imgHead);
        ImageLoadUtils.getInstance().loadCircle(item.getUserHeadImage(), R.drawable.xt_class_teacher2, R.drawable.xt_class_teacher2, imgHead);
        helper.setText(R.id.tvName, item.getUserNickName());
        helper.setText(R.id.tvTime, TimeUtils.timeToString(item.getCreateDateTime(), "yyyy-MM-dd HH:mm"));
        // Empty review text is replaced by a fixed notice so that the row never appears blank.
        helper.setText(R.id.tvContent, TextUtils.isEmpty(item.getEvaluationContent()) ? "用户暂未提交评价内容！" : item.getEvaluationContent());
        CommentStarView starView = (CommentStarView) helper.getView(R.id.commentStarView);
        starView.setStarValue(item.getScore());
    }
}
