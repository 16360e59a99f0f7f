/*
 * Draws each favorite as a row showing the question title, taken from HTML, and the time it was
 * favorited. It registers the analyse and redo buttons so that their clicks reach the activity's
 * child-click listener.
 */
package com.pelrelor.questionbank.lib.favorites;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.HtmlUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;

public class QB_FavoritesHomeAdapter extends BaseQuickAdapter<QB_UserFavoritesBean, BaseViewHolder> {

    public QB_FavoritesHomeAdapter() {
        super(R.layout.qb_favorites_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_UserFavoritesBean item) {
        if (item != null) {
            // Only these two ids produce onItemChildClick calls in the activity.
            helper.addOnClickListener(R.id.tvAnalyse);
            helper.addOnClickListener(R.id.tvReDo);
            QB_QuestionBean questionBean = item.getQuestionDetail();
            if (questionBean != null) {
                // HtmlUtils first reduces the title to text, and Html.fromHtml then turns any
                // remaining markup into styled text.
                helper.setText(R.id.tvTitle, Html.fromHtml(HtmlUtils.getTextFromHtml(questionBean.getTitle())));
            } else {
                helper.setText(R.id.tvTitle, "");
            }
            helper.setText(R.id.tvTime, TimeUtils.timeToString(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            helper.setText(R.id.tvTitle, "");
            // A null item gets an empty title and only the time label, with no time after it.
            helper.setText(R.id.tvTime, "收藏时间：");
        }
    }
}
