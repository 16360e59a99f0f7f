/*
 * Shows the user's addresses in a swipeable list that is paged through AddressListPresenter; in
 * selection mode it returns the tapped address to the caller. initData builds the adapter and the
 * refresh handlers. onStart, pull-to-refresh and load-more all reach the presenter through
 * loadAddressList, and results come back through the AddressesView callbacks, which update
 * mAddressList and the adapter. Item taps, the edit icon and swipe-delete all look up rows by the
 * same position in mAddressList. isShowOnly and selectedAddressId come from intent extras and
 * decide whether rows can be picked.
 */
package com.pelrelor.mine.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.widget.DividerItemDecoration;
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

public class AddressListActivity extends BaseActivity<AddressListPresenter> implements AddressesView {
    @BindView(R.id.rvAddresses)
    SwipeRecyclerView rvAddresses;

    private AddressListAdapter adapter;
    /**
     * Backing list for position lookups: showAddressList replaces it, and on load-more the
     * presenter appends to it through getAddressList.
     */
    private List<AddressDetailBean> mAddressList;

    /**
     * When true, taps do not select and the adapter hides the row checkboxes.
     */
    boolean isShowOnly;
    /**
     * Id of the row to check; 0 makes the adapter check the default address instead.
     */
    int selectedAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_address_list);
        // The title differs between show-only mode and picker mode.
        setTitle(isShowOnly ? "地址管理" : "填写地址");
    }

    @Override
    protected AddressListPresenter initPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    public void initData() {
        mAddressList = new ArrayList<>();
        initAddressRecyclerView();
        initRefresh();
    }

    private void initRefresh() {
        srlContent.setEnableLoadMore(true);
        srlContent.setEnableRefresh(true);
        srlContent.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Loading is asynchronous, so the indicator is finished right away rather than when the
        // presenter's response arrives.
        loadAddressList(true);
        srlContent.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadAddressList(false);
        srlContent.finishLoadMore();
    }

    private void initAddressRecyclerView() {
        adapter = new AddressListAdapter();
        // The adapter shows this view whenever its data is empty, for example after the last
        // address is deleted.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_address_list_layout, null);
        adapter.setEmptyView(view);

        // This must be set before rvAddresses gets the adapter, because setShowSelection does not
        // redraw rows itself.
        adapter.setShowSelection(!isShowOnly);
        adapter.setSelectedId(selectedAddressId);

        rvAddresses.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decor = new DividerItemDecoration(this, 1);
        decor.setDrawable(getResources().getDrawable(R.drawable.divider_question_list));
        rvAddresses.addItemDecoration(decor);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Show-only mode ignores taps, so this screen never finishes with a result there.
                if (isShowOnly) return;

                AddressDetailBean currDetail = mAddressList.get(position);
                ((AddressListAdapter) adapter).setSelectedId(currDetail.getAddressId());
                Intent intent = new Intent();
                intent.putExtra("SelectedAddress", currDetail);
                // Returns the tapped AddressDetailBean under the "SelectedAddress" extra with
                // result code 200, then closes.
                setResult(200, intent);
                finish();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon, registered as a child click in the adapter, opens the editor
                // with that row's bean.
                if (view.getId() == R.id.imgEdit)
                    ARouter.getInstance().build("/mine/address_edit").withParcelable("AddressDetailBean", mAddressList.get(position)).navigation();
            }
        });

        addSlideChoices();
        rvAddresses.setAdapter(adapter);
    }


    private void addSlideChoices() {
        rvAddresses.setSwipeMenuCreator(mSwipeMenuCreator);
        rvAddresses.setOnItemMenuClickListener(mItemMenuClickListener);
    }

    //左滑删除效果
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets one right-side delete item, 200 px wide and as tall as the row.
            SwipeMenuItem mDeleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundColor(getResources().getColor(R.color.course_address_delete_bg))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(15)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(mDeleteItem);
        }
    };

    //左滑按钮删除
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu closes before the request is sent; the row itself disappears only in
            // onDeleteAddressSuccess.
            menuBridge.closeMenu();
            deleteAddress(adapterPosition);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the screen, so the first page is reloaded after the editor
        // closes and edits show up.
        loadAddressList(true);
    }

    private void loadAddressList(boolean isRefresh) {
        mPresenter.getAddressList(isRefresh);
    }

    @OnClick(R.id.tvCreateAddress)
    @ClickLimit
    public void onViewClicked(View view) {
        // The cap counts only the addresses loaded so far: with 4 the editor opens in new-address
        // mode, and with 5 a warning toast appears.
        if (mAddressList.size() < 5)
            ARouter.getInstance().build("/mine/address_edit").withBoolean("newAddress", true).navigation();
        else
            Toasty.warning(mContext, "最多添加5个地址").show();
    }

    private void deleteAddress(int adapterPosition) {
        // The id is read from the position now, and the same position is passed through so the
        // success callback can remove that row.
        int addressId = mAddressList.get(adapterPosition).getAddressId();
        mPresenter.deleteAddress(addressId,adapterPosition);
    }

    @Override
    public void showAddressList(List<AddressDetailBean> addressList) {
        // A null list leaves the current rows and mAddressList untouched.
        if (addressList == null)return;

        mAddressList=addressList;
        // Swipe menus are off for an empty list, so no delete can target a missing row.
        rvAddresses.setSwipeItemMenuEnabled(mAddressList.size()!=0);

        adapter.replaceData(addressList);
    }

    @Override
    public List<AddressDetailBean> getAddressList() {
        // Falls back to a fresh empty list before initData has run; otherwise it hands out the
        // live list, which the presenter appends to in place.
        return mAddressList == null ? new ArrayList<>() : mAddressList;
    }

    @Override
    public void onDeleteAddressSuccess(int addressId, int position) {
        // Removes the entry at the same index from both the adapter and mAddressList, then turns
        // swipe off once nothing remains.
        adapter.remove(position);
        mAddressList.remove(position);
        rvAddresses.setSwipeItemMenuEnabled(mAddressList.size() != 0);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // The presenter calls this with false when the last page has been reached.
        srlContent.setEnableLoadMore(enable);
    }
}
