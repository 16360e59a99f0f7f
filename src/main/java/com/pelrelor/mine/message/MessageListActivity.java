/*
 * Message centre screen that lists the user's messages in a SwipeRecyclerView with
 * swipe-to-delete, pull-to-refresh and a mark-all-read toolbar action. The activity keeps
 * mMessageList in step with the adapter's data. MessageListPresenter loads the list and calls
 * showMessageList, and successful deletions and read updates change both lists. Every onStart and
 * every refresh reloads the list and the unread count, which is shown in the title. onResume shows
 * a banner when notifications are disabled; its button opens the system notification settings.
 */
package com.pelrelor.mine.message;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity<MessageListPresenter>
        implements MessagesView {

    /**
     * Type value sent with every list, count and mark-read request.
     */
    private static final int MESSAGE_TYPE_TOTAL = 0x0000;
    @BindView(R.id.rvMessages)
    SwipeRecyclerView rvMessages;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.btnOpenNotification)
    Button btnOpenNotification;
    @BindView(R.id.llNotification)
    LinearLayout llNotification;
    private MessageListAdapter adapter;
    /**
     * Mirror of the adapter's items, indexed by adapter position. showMessageList replaces it
     * whole, and it is used to map clicks and deletes to msgIds.
     */
    private List<UserMessageBean> mMessageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_message_list);
        setTitle("消息中心");
        dividerLine.setVisibility(View.VISIBLE);
        // This toolbar text is the mark-all-read action, bound to remarkRead.
        tvToolbarRight.setText("标为已读");
    }

    private void showNotificationSettings() {
        // Checked in onResume, so coming back from the system settings updates the banner.
        boolean isOpenNotification = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isOpenNotification) {
            llNotification.setVisibility(View.GONE);
        } else {
            llNotification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected MessageListPresenter initPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showNotificationSettings();
    }

    @Override
    public void initData() {
        // Starts empty so that remarkRead and deleteMessage work before the first load arrives.
        mMessageList = new ArrayList<>();
        initAddressRecyclerView();
        initRefresh();
    }

    private void initRefresh() {
        // Load more starts disabled; the presenter can turn it on through setLoadMoreEnable.
        srlContent.setEnableLoadMore(false);
        srlContent.setEnableRefresh(true);
        // The activity itself receives both the refresh and the load-more callbacks.
        srlContent.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMessageList(true);
        // The refresh indicator stops at once, not when the request completes.
        srlContent.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMessageList(false);
        srlContent.finishLoadMore();
    }

    private void initAddressRecyclerView() {
        addSlideChoices();
        adapter = new MessageListAdapter();
        rvMessages.setAdapter(adapter);
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mMessageList, which holds the same items in the same order
                // as the adapter.
                ARouter.getInstance().build("/mine/message_detail")
                        .withInt("messageId", mMessageList.get(position).getMsgId())
                        .navigation();
            }
        });
        // The empty view is shown whenever the adapter has no items.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_message_list_layout, null);
        adapter.setEmptyView(view);
    }

    /**
     * Every row gets the same right-side delete item, width 200 and full row height.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            //设置右侧滑动的菜单
            rightMenu.addMenuItem(new SwipeMenuItem(mContext)
                    .setBackgroundColor(getResources().getColor(R.color.course_address_delete_bg))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(15)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            );
        }
    };

    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu closes before the delete request is sent; the row is removed only when the
            // presenter reports success.
            menuBridge.closeMenu();
            deleteMessage(position);
        }
    };

    private void addSlideChoices() {
        //设置菜单创造器
        rvMessages.setSwipeMenuCreator(mSwipeMenuCreator);
        //滑动菜单的设置点击事件
        rvMessages.setOnItemMenuClickListener(mItemMenuClickListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from a message detail screen refreshes the read states
        // and the unread count.
        loadMessageList(true);
    }

    @OnClick(R.id.tv_toolbar_right)
    @ClickLimit
    public void remarkRead(View view) {
        // With an empty list no request is sent and a toast is shown instead.
        if (mMessageList.size() == 0) {
            Toasty.normal(mContext, "暂无消息").show();
        } else {
            mPresenter.updateAllReadMsg(MESSAGE_TYPE_TOTAL);
        }
    }

    private void loadMessageList(boolean isRefresh) {
        // Both requests are sent together; the list and the unread count update independently of
        // each other.
        mPresenter.getMessageList(MESSAGE_TYPE_TOTAL, isRefresh);
        mPresenter.queryUnreadMsgCount(MESSAGE_TYPE_TOTAL);
    }

    private void deleteMessage(int position) {
        // Guards against a stale position. For example, position 5 is ignored when only 5 items
        // remain after a refresh.
        if (position < mMessageList.size()) {
            int msgId = mMessageList.get(position).getMsgId();
            mPresenter.deleteMessage(msgId, position);
        }
    }

    @Override
    public void showMessageList(List<UserMessageBean> beanList) {
        // A null page leaves the current list untouched.
        if (beanList == null) {
            return;
        }
        mMessageList = beanList;
        adapter.replaceData(beanList);
    }

    @Override
    public void onLoadTotalList() {
        // Called when everything has been loaded: it turns load more off and adds a no-more
        // footer.
        setLoadMoreEnable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.list_no_more_layout, null);
        adapter.setFooterView(view);
    }

    @Override
    public List<UserMessageBean> getMessageList() {
        // Returns an empty list instead of null, so callers need no null check.
        if (mMessageList == null) {
            return new ArrayList<>();
        }
        return mMessageList;
    }

    @Override
    public void onDeleteMessageSuccess(int msgId, int position) {
        // The adapter and the mirror list are trimmed at the same position to keep their indices
        // aligned.
        adapter.remove(position);
        mMessageList.remove(position);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        srlContent.setEnableLoadMore(enable);
    }

    @OnClick(R.id.imgClose)
    public void onImgCloseClicked(View view) {
        llNotification.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnOpenNotification)
    public void onBtnOpenNotificationClicked(View view) {
        // First tries the app notification settings page, passing the package and uid extras that
        // different Android versions read. If starting it throws, the code falls back to the app
        // details page.
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", SystemUtils.getCurrentActivity().getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", SystemUtils.getCurrentActivity().getApplicationInfo().uid);
            intent.putExtra("app_package", SystemUtils.getCurrentActivity().getPackageName());
            intent.putExtra("app_uid", SystemUtils.getCurrentActivity().getApplicationInfo().uid);
            SystemUtils.getCurrentActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI selects this app's details page.
            intent.setData(Uri.fromParts("package", SystemUtils.getCurrentActivity().getPackageName(), null));
            SystemUtils.getCurrentActivity().startActivity(intent);
        }
    }

    @Override
    public void onUpdateAllReadSuccess() {
        for (UserMessageBean itemBean : mMessageList) {
            // The adapter draws read status 2 as read, so this loop plus notifyDataSetChanged
            // repaints every row without reloading.
            itemBean.setReadStatus(2);
        }
        adapter.notifyDataSetChanged();
        MessageListActivity.this.showMessage("已全部标为已读");
    }

    @Override
    public void showUnreadUserMessageNum(int unreadMessageNum) {
        // The title shows the count; for example, 3 gives 消息中心 (3).
        setTitle("消息中心 (" + unreadMessageNum + ")");
    }
}
