/*
 * Renders each UserMessageBean into item_activity_message_list: the title, the send time formatted
 * as yyyy/MM/dd, the introduction, and an icon chosen by message type. Read status decides the
 * title color and the red dot, which MessageListActivity relies on after marking all messages
 * read.
 */
package com.pelrelor.mine.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.mine.R;

public class MessageListAdapter extends BaseQuickAdapter<UserMessageBean, BaseViewHolder> {

    public MessageListAdapter() {
        super(R.layout.item_activity_message_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageBean item) {
        // Status 2 means read: light title and hidden red dot. Any other value gets the dark title
        // and a visible dot.
        if (item.getReadStatus() == 2) {
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.common_color_light));
            helper.setGone(R.id.imgRedAlert, false);
        } else {
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.common_color_dark));
            helper.setGone(R.id.imgRedAlert, true);
        }
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, TimeUtils.timeToString(item.getSendTime(), "yyyy/MM/dd"));
        helper.setText(R.id.tvContent, item.getIntroduction());
        // Types 1 and 2 share the class notice icon; any other type, including 0, gets the
        // activity notice icon.
        if (item.getStationMsgType() == 1) {
            helper.setImageResource(R.id.imgNotification, R.drawable.xt_mine_classnotice);
        } else if (item.getStationMsgType() == 2) {
            helper.setImageResource(R.id.imgNotification, R.drawable.xt_mine_classnotice);
        } else {
            helper.setImageResource(R.id.imgNotification, R.drawable.xt_mine_activitynotice);
        }
    }
}
