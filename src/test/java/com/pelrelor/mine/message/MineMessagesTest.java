/*
 * Signs in, opens the message list and checks the stub store's messages in three ways. It checks
 * their order and unread count in the list, the read flag set by opening the top message, and the
 * flag set on all three by the toolbar action. Read state is asserted on the store's "messages"
 * records for the user, not on the views.
 */
package com.pelrelor.mine.message;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.mine.R;
import com.pelrelor.mine.message.detail.MessageDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import testsupport.AppRule;

/**
 * MINE-09: the message centre (/mine/message_list) lists the user's messages newest first with
 * the unread count; opening one shows it and marks it read; "标为已读" marks the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class MineMessagesTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void messagesAreListedReadAndMarkedRead() {
        signIn(app, "13800138000");
        Store.User user = app.store().userByMobile("13800138000");
        MessageListActivity list = open("/mine/message_list", MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvMessages);
        TextView title = list.findViewById(R.id.tv_toolbar_title);
        // The title shows an unread count of 2 while at least 3 rows are listed, so one of the
        // seeded messages starts out read.
        AppRule.waitUntil(() -> "消息中心 (2)".contentEquals(title.getText()) && rows.getAdapter().getItemCount() >= 3);
        assertNotNull(withText(row(rows, 0), "题库更新"));
        assertNotNull(withText(row(rows, 2), "答疑服务说明"));

        tapText(row(rows, 0), "题库更新");
        MessageDetailActivity detail = next(MessageDetailActivity.class);
        AppRule.waitUntil(() -> "题库更新".contentEquals(((TextView) detail.findViewById(R.id.tvTitle)).getText()));
        // Store records are indexed apart from the list's newest-first order: the opened message
        // is expected at store index 1, now holding readStatus 2.
        assertEquals(2, app.store().records(user, "messages").get(1).get("readStatus").getAsInt());

        tap(list, R.id.tv_toolbar_right);
        waitToast("已全部标为已读");
        // Covers all three seeded records, each of which must now hold readStatus 2.
        for (int i = 0; i < 3; i++) {
            assertEquals(2, app.store().records(user, "messages").get(i).get("readStatus").getAsInt());
        }
    }
}
