/*
 * Draws each ranked user as one list row: a rank badge, a circular avatar, the name and two
 * counts.
 */
package com.pelrelor.questionbank.lib.daily_practice.ranking;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.questionbank.lib.R;

public class QB_RankingAdapter extends BaseQuickAdapter<QB_UserRankBean, BaseViewHolder> {
    public QB_RankingAdapter() {
        super(R.layout.qb_ranking_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_UserRankBean item) {
        // Any exception while binding a row is printed, and the row stays as far as it got.
        try {
            AppCompatImageView ivHeading = helper.getView(R.id.ivUserHeading);

            // The rank shown comes from the row's layout position, not the item's ranking field,
            // so rows are numbered in list order.
            int index = helper.getLayoutPosition();

            // Rows 0 to 2 show a medal image and no text. From row 3 on, the background is removed
            // and the number is the position plus one, so row 3 shows 4. The background is cleared
            // because a reused row may still hold a medal.
            if (index == 0) {
                helper.getView(R.id.tvRankLevel).setBackgroundResource(R.drawable.xtqb_test_first);
                helper.setText(R.id.tvRankLevel, "");
            } else if (index == 1) {
                helper.getView(R.id.tvRankLevel).setBackgroundResource(R.drawable.xtqb_test_second);
                helper.setText(R.id.tvRankLevel, "");
            } else if (index == 2) {
                helper.getView(R.id.tvRankLevel).setBackgroundResource(R.drawable.xtqb_test_third);
                helper.setText(R.id.tvRankLevel, "");
            } else {
                helper.getView(R.id.tvRankLevel).setBackground(null);
                helper.setText(R.id.tvRankLevel, (index + 1) + "");
            }
            // The same head drawable serves as both the placeholder and the error image.
            ImageLoadUtils.getInstance().loadCircle(item.getHeadImg(), R.drawable.xtqb_test_head, R.drawable.xtqb_test_head, ivHeading);
            helper.setText(R.id.tvUserName, item.getNickName());
            helper.setText(R.id.tvWillNum, item.getWillNum() + "");
            helper.setText(R.id.tvStarNum, item.getStarNum() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
