/*
 * Binds each top-level chapter row, filling name, finished and total sections and earned and total
 * stars from QB_ChapterInfo, plus an expand arrow and a lock icon. Whether the nested rvChild list
 * is shown follows the item's isExtend flag on every bind, so the row redraws only when it is
 * bound again.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.questionbank.lib.R;

import java.util.List;

public class QB_ChapterExerciseAdapter extends BaseQuickAdapter<QB_ChapterInfo, BaseViewHolder> {

    public QB_ChapterExerciseAdapter() {
        super(R.layout.qb_item_chapter_list_parent);
    }

    public QB_ChapterExerciseAdapter(List<QB_ChapterInfo> chapterList) {
        super(R.layout.qb_item_chapter_list_parent, chapterList);
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_ChapterInfo item) {
        helper.setText(R.id.tvChapterName, item.getChapterName());
        helper.setText(R.id.tvFinishedChapters, String.valueOf(item.getUserFinishSectionNum()));
        helper.setText(R.id.tvTotalChapters, "/" + item.getSumSectionNum());
        helper.setText(R.id.tvGotStars, String.valueOf(item.getUserStarNum()));
        helper.setText(R.id.tvTotalStars, "/" + item.getSumSectionStar());

        RecyclerView recyclerView = helper.getView(R.id.rvChild);
        ImageView imageView = helper.getView(R.id.imgState);
        // The arrow image and child list change together, so both match isExtend after each bind;
        // a collapsed list uses GONE and takes no space.
        if (item.isExtend()) {
            imageView.setImageResource(R.drawable.xtpc_test_open);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.drawable.xtpc_test_retract);
            recyclerView.setVisibility(View.GONE);
        }

        // Same lock rule as the sub-chapter rows: only isFree 1 without a purchase shows the lock,
        // and here there is no action label to swap.
        if (item.getIsFree() == 1) {
            // 已购买
            if (item.isHasPurchased()) {
                helper.setGone(R.id.ivLock, false);
            } else {
                // 未购买
                helper.setGone(R.id.ivLock, true);
            }
        } else {
            // 免费
            helper.setGone(R.id.ivLock, false);
        }
    }
}
