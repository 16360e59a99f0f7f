/*
 * Binds each question-and-answer record to one row of the item layout, showing the question text,
 * the asker's name and the creation time to the minute. For every bound row, the current user's
 * stored profile is read so that the user's own questions show a fixed label in a highlight colour
 * instead of a nickname.
 */
package com.pelrelor.player.player.tabs.answering.qa;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.player.R;

public class QaAdapter extends BaseQuickAdapter<QaBean, BaseViewHolder> {

    public QaAdapter() {
        super(R.layout.item_qa_player);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaBean item) {
        helper.setText(R.id.tvQaQ, item.getQuestionContent());
        // 问答中显示本人的昵称时，显示为“我”并标记颜色区分
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        // Ids are compared with ==, and a missing stored profile always takes the else branch with
        // the plain colour.
        if (userBean != null && userBean.getUserId() == item.getUserId()) {
            helper.setText(R.id.tvUserName, "我");
            helper.setTextColor(R.id.tvUserName, mContext.getResources().getColor(R.color.common_color_FF6633));
        } else {
            helper.setText(R.id.tvUserName, item.getUserNickName());
            helper.setTextColor(R.id.tvUserName, mContext.getResources().getColor(R.color.common_color_light));
        }
        helper.setText(R.id.tvTime, TimeUtils.timeToString(item.getCreateDateTime(), "yyyy-MM-dd HH:mm"));
    }
}
