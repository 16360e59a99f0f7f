/*
 * Binds one sub-chapter row of the chapter practice list, filling the name, answered and total
 * question counts, how many users practised, a three-star rating, an action label and a lock icon
 * from the QB_SubChapterInfo passed to convert. The connector lines above and below a row are
 * picked from its layout position against the data size, so a lone row and the two ends of the
 * list show no dangling line. Taps on the lock icon and the action label are registered as child
 * clicks, so whoever listens on this adapter handles them.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.questionbank.lib.R;

import java.util.List;

public class QB_ChapterChildrenAdapter extends BaseQuickAdapter<QB_SubChapterInfo, BaseViewHolder> {

    public QB_ChapterChildrenAdapter(List<QB_SubChapterInfo> subChapterInfos) {
        super(R.layout.qb_item_chapter_list_child, subChapterInfos);
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_SubChapterInfo item) {
        helper.addOnClickListener(R.id.ivLock);
        helper.setText(R.id.tvChapterName, item.getChapterName());
        helper.setText(R.id.tvFinishedChapters, String.valueOf(item.getUserQuestionNum()));
        helper.setText(R.id.tvTotalChapters, "/" + item.getAllQuestionNum());
        helper.setText(R.id.tvUserDone, item.getPracticeUserNum() + "人已练习");
        // Stars fill from the left: 0 leaves all three empty, 1 or 2 fill that many, and any other
        // value, including above 3 or negative, fills all three; for example userStar 2 gives
        // filled, filled, empty.
        if (item.getUserStar() == 0) {
            helper.setImageResource(R.id.imageStar1, R.drawable.xtqb_test_nostar);
            helper.setImageResource(R.id.imageStar2, R.drawable.xtqb_test_nostar);
            helper.setImageResource(R.id.imageStar3, R.drawable.xtqb_test_nostar);
        } else if (item.getUserStar() == 1) {
            helper.setImageResource(R.id.imageStar1, R.drawable.xt_common_star);
            helper.setImageResource(R.id.imageStar2, R.drawable.xtqb_test_nostar);
            helper.setImageResource(R.id.imageStar3, R.drawable.xtqb_test_nostar);
        } else if (item.getUserStar() == 2) {
            helper.setImageResource(R.id.imageStar1, R.drawable.xt_common_star);
            helper.setImageResource(R.id.imageStar2, R.drawable.xt_common_star);
            helper.setImageResource(R.id.imageStar3, R.drawable.xtqb_test_nostar);
        } else {
            helper.setImageResource(R.id.imageStar1, R.drawable.xt_common_star);
            helper.setImageResource(R.id.imageStar2, R.drawable.xt_common_star);
            helper.setImageResource(R.id.imageStar3, R.drawable.xt_common_star);
        }
        // Status 1 shows continue, 2 redo and 3 start; any other value sets no text, so the label
        // keeps whatever the reused view last held.
        if (item.getUserDoQuestionStatus() == 1) {
            helper.setText(R.id.tvDo, "继续");
        } else if (item.getUserDoQuestionStatus() == 2) {
            helper.setText(R.id.tvDo, "重做");
        } else if (item.getUserDoQuestionStatus() == 3) {
            helper.setText(R.id.tvDo, "做题");
        }
        // setVisible hides with INVISIBLE, so each connector keeps its space; with three rows,
        // position 0 shows only the lower line, 1 shows both and 2 shows only the upper one.
        if (getData().size() == 1) {
            helper.setVisible(R.id.lineUp, false);
            helper.setVisible(R.id.lineDown, false);
        } else {
            if (helper.getLayoutPosition() == 0) {
                helper.setVisible(R.id.lineUp, false);
                helper.setVisible(R.id.lineDown, true);
            } else if (helper.getLayoutPosition() == getData().size() - 1) {
                helper.setVisible(R.id.lineUp, true);
                helper.setVisible(R.id.lineDown, false);
            } else {
                helper.setVisible(R.id.lineUp, true);
                helper.setVisible(R.id.lineDown, true);
            }
        }
        // setGone(id, false) removes a view from layout; a row with isFree 1 that is not purchased
        // shows the lock in place of the action label, while every other case shows the label and
        // hides the lock.
        if (item.getIsFree() == 1) {
            // 已购买
            if (item.isHasPurchased()) {
                helper.setGone(R.id.ivLock, false);
                helper.setGone(R.id.tvDo, true);
            } else {
                // 未购买
                helper.setGone(R.id.ivLock, true);
                helper.setGone(R.id.tvDo, false);
            }
        } else {
            // 免费
            helper.setGone(R.id.ivLock, false);
            helper.setGone(R.id.tvDo, true);
        }
        helper.addOnClickListener(R.id.tvDo);
    }
}
