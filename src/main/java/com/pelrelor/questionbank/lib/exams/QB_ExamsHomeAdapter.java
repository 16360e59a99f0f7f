/*
 * Binds exam entries into rows of a list. Each row gets the exam name and its done count, the
 * final row loses its divider, and the entry's available and earned star counts become up to three
 * star icons. The library calls convert once per bound row with that row's holder and entry.
 * Holders are reused for other rows, so each view this method toggles has to be set on each pass.
 */
package com.pelrelor.questionbank.lib.exams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.questionbank.lib.R;

/**
 * The item layout id goes to the base class. Entries come from the base adapter's data list, whose
 * size convert reads to find the last row.
 */
public class QB_ExamsHomeAdapter extends BaseQuickAdapter<QB_ExamsHomeBean.ExaminationListBean, BaseViewHolder> {

    public QB_ExamsHomeAdapter() {
        super(R.layout.qb_exams_home_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, QB_ExamsHomeBean.ExaminationListBean item) {
        holder.setText(R.id.tvExaminationName, item.getExaminationName());
        // The count is shown as digits followed by a fixed suffix, so 12 becomes "12人已做".
        holder.setText(R.id.tvUserDoneNum, item.getSumUserDoneNum() + "人已做");
        // Only the row whose layout position equals the list size minus one hides vLine: with 5
        // entries, position 4. The else branch is needed because a reused holder that last showed
        // the final row would otherwise keep its divider hidden.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.setVisible(R.id.vLine, false);
        } else {
            holder.setVisible(R.id.vLine, true);
        }
        // The available count decides how many star views are visible, and the earned count
        // decides how many of those are filled, from the left. Any other count hides all three.
        if (item.getUserAvailableStarNum() == 3) {
            holder.setVisible(R.id.ivFirstStar, true);
            holder.setVisible(R.id.ivSecondStar, true);
            holder.setVisible(R.id.ivThirdStar, true);
            // Filled stars run from the left. An earned count of 2 fills the first two and empties
            // the third. Any earned count other than 1, 2 or 3, such as 0 or 4, leaves all three
            // empty.
            if (item.getUserExaminationStar() == 3) {
                holder.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                holder.setImageResource(R.id.ivSecondStar, R.drawable.xt_common_star);
                holder.setImageResource(R.id.ivThirdStar, R.drawable.xt_common_star);
            } else if (item.getUserExaminationStar() == 2) {
                holder.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                holder.setImageResource(R.id.ivSecondStar, R.drawable.xt_common_star);
                holder.setImageResource(R.id.ivThirdStar, R.drawable.xtqb_test_nostar);
            } else if (item.getUserExaminationStar() == 1) {
                holder.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                holder.setImageResource(R.id.ivSecondStar, R.drawable.xtqb_test_nostar);
                holder.setImageResource(R.id.ivThirdStar, R.drawable.xtqb_test_nostar);
            } else {
                holder.setImageResource(R.id.ivFirstStar, R.drawable.xtqb_test_nostar);
                holder.setImageResource(R.id.ivSecondStar, R.drawable.xtqb_test_nostar);
                holder.setImageResource(R.id.ivThirdStar, R.drawable.xtqb_test_nostar);
            }
        } else if (item.getUserAvailableStarNum() == 2) {
            holder.setVisible(R.id.ivFirstStar, true);
            holder.setVisible(R.id.ivSecondStar, true);
            holder.setVisible(R.id.ivThirdStar, false);
            // Only two stars are visible here, so the third icon's image is not set. An earned
            // count of 3 or 0 reaches the else branch and empties both.
            if (item.getUserExaminationStar() == 2) {
                holder.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                holder.setImageResource(R.id.ivSecondStar, R.drawable.xt_common_star);
            } else if (item.getUserExaminationStar() == 1) {
                holder.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                holder.setImageResource(R.id.ivSecondStar, R.drawable.xtqb_test_nostar);
            } else {
                holder.setImageResource(R.id.ivFirstStar, R.drawable.xtqb_test_nostar);
                holder.setImageResource(R.id.ivSecondStar, R.drawable.xtqb_test_nostar);
            }
        } else if (item.getUserAvailableStarNum() == 1) {
            holder.setVisible(R.id.ivFirstStar, true);
            holder.setVisible(R.id.ivSecondStar, false);
            holder.setVisible(R.id.ivThirdStar, false);
            // With one star visible, an earned count of 1 fills it and any other value empties it.
            // The hidden second icon is also given an image.
            if (item.getUserExaminationStar() == 1) {
                holder.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                holder.setImageResource(R.id.ivSecondStar, R.drawable.xtqb_test_nostar);
            } else {
                holder.setImageResource(R.id.ivFirstStar, R.drawable.xtqb_test_nostar);
                holder.setImageResource(R.id.ivSecondStar, R.drawable.xtqb_test_nostar);
            }
        } else {
            holder.setVisible(R.id.ivFirstStar, false);
            holder.setVisible(R.id.ivSecondStar, false);
            holder.setVisible(R.id.ivThirdStar, false);
        }
    }
}
