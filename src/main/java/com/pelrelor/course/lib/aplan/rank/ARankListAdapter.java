/*
 * Binds each ranking row to the item_rank_a layout, loading the avatar with Glide and setting the
 * name and finish percentage. The rank badge comes from the row's position in the list, not from
 * its rank field. Positions 0 to 2 get medal images, and later rows get their position plus one as
 * text.
 */
package com.pelrelor.course.lib.aplan.rank;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.widget.image.RoundImageView;
import com.pelrelor.course.lib.R;

public class ARankListAdapter extends BaseQuickAdapter<ARankBean.ListBean, BaseViewHolder> {

    public ARankListAdapter() {
        super(R.layout.item_rank_a);
    }

    @Override
    protected void convert(BaseViewHolder helper, ARankBean.ListBean item) {
        if (item != null) {
            RoundImageView ivUserHeading = (RoundImageView) helper.getView(R.id.ivUserHeading);
            // Shows the default head image while loading and again if the load fails.
            Glide.with(mContext)
                    .load(item.headUrl)
                    .error(R.drawable.xtqb_test_head)
                    .placeholder(R.drawable.xtqb_test_head)
                    .centerCrop()
                    .into(ivUserHeading);
            // Rows are labelled by position, e.g. the row at position 4 is labelled "5" whatever
            // its rank field holds.
            if (helper.getLayoutPosition() == 0) {
                // setGone's flag means visible, so here the number text is hidden and the medal
                // image is shown.
                helper.setGone(R.id.tvRankLevel, false);
                helper.setGone(R.id.ivRankLevel, true);
                helper.setImageResource(R.id.ivRankLevel, R.drawable.xtqb_test_first);
            } else if (helper.getLayoutPosition() == 1) {
                helper.setGone(R.id.tvRankLevel, false);
                helper.setGone(R.id.ivRankLevel, true);
                helper.setImageResource(R.id.ivRankLevel, R.drawable.xtqb_test_second);
            } else if (helper.getLayoutPosition() == 2) {
                helper.setGone(R.id.tvRankLevel, false);
                helper.setGone(R.id.ivRankLevel, true);
                helper.setImageResource(R.id.ivRankLevel, R.drawable.xtqb_test_third);
            } else {
                helper.setGone(R.id.tvRankLevel, true);
                helper.setGone(R.id.ivRankLevel, false);
                helper.setText(R.id.tvRankLevel, (helper.getLayoutPosition() + 1) + "");
            }
            helper.setText(R.id.tvUserName, item.name);
            // Unlike the header card, no percent sign is added here.
            helper.setText(R.id.tvLevelPercent, item.finishPercent);
        }
    }
}
