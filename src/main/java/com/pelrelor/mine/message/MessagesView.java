package com.pelrelor.mine.message;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

import java.util.List;

public interface MessagesView extends IBaseActivity {

    /**
     * 显示或刷新消息列表
     *
     * @param beanList 消息列表
     */
    void showMessageList(List<UserMessageBean> beanList);

    /**
     * 删除消息后的操作
     *
     * @param messageId MessageId
     * @param index     RecyclerView 子布局的下标
     */
    void onDeleteMessageSuccess(int messageId, int index);

    /**
     * 设置加载更多是否可用
     */
    void setLoadMoreEnable(boolean b);

    /**
     * 展示未读消息数量
     *
     * @param totalCount 未读消息数量
     */
    void showUnreadUserMessageNum(int totalCount);

    void onUpdateAllReadSuccess();

    /**
     * Must return the list currently shown, and it must be mutable. The presenter appends the next
     * page to it and hands it back to showMessageList.
     */
    List<UserMessageBean> getMessageList();

    /**
     * Called when no further page is expected; the other outcome is setLoadMoreEnable(true).
     */
    void onLoadTotalList();
}
