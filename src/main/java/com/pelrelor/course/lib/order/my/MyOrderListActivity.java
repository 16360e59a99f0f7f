/*
 * Screen that lists the user's orders, with a status filter, swipe-to-delete and row buttons.
 * initData creates the lists and asks the presenter for statuses. setOrderFilters then fills the
 * chooser and starts the first load. Refresh, load-more, filter changes and reload clicks all call
 * queryMyOrderList for mCurrentType, and the results arrive in showOrderList. Delete and cancel
 * results come back with a row position, which must index both mOrderList and the adapter.
 */
package com.pelrelor.course.lib.order.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.widget.dialog.BottomChooseDialog;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.MyOrderBean;
import com.pelrelor.course.lib.bean.OrderListBean;
import com.pelrelor.course.lib.bean.OrderListCourseBean;
import com.pelrelor.course.lib.bean.OrderStatusBean;
import com.pelrelor.course.lib.enu.OrderCombinationStatusEnum;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderListActivity extends BaseActivity<MyOrderListPresenter> implements MyOrdersView {

    /**
     * Status code of the selected filter, where 0 means all orders. It is set from the "type"
     * extra on injection and by the filter chooser.
     */
    int mCurrentType;
    private MyOrderListAdapter adapter;
    /**
     * Confirmation dialog shown by ChildClickListener; its button listeners dismiss it through
     * this field.
     */
    CommonDialog mCommonDialog;

    // 筛选选项
    private List<OrderStatusBean> mChoices;
    /**
     * Orders behind the list rows, read by ChildClickListener and the item click. showOrderList
     * replaces this list, so look it up only at click time.
     */
    List<MyOrderBean> mOrderList;

    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.rvOrders)
    SwipeRecyclerView rvOrders;

    /**
     * Gives each row one delete item (删除) on the right side, in opaque white text, with width 200
     * and full row height.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            SwipeMenuItem motionRight = new SwipeMenuItem(mContext)
                    .setBackground(getResources().getDrawable(R.drawable.background_order_delete_bg))
                    .setText("删除")
                    .setTextColor(0xFFFFFFFF)
                    .setTextSize(15)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(motionRight);
        }
    };

    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the open menu first so the row does not stay swiped while the delete is
            // requested.
            menuBridge.closeMenu();
            deleteOrder(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_my_order_list);
        setTitle("我的订单");
        // Turns on both gestures of the base class's refresh layout; setLoadMoreEnable can later
        // switch load-more.
        srlContent.setEnableRefresh(true);
        srlContent.setEnableLoadMore(true);
    }

    @Override
    protected MyOrderListPresenter initPresenter() {
        return new MyOrderListPresenter(this);
    }

    @Override
    public void initData() {
        // The lists are created before the status query so that setOrderFilters and deleteOrder
        // have lists to work on.
        mChoices = new ArrayList<>();
        mOrderList = new ArrayList<>();
        mPresenter.queryOrderStatusList();
        initRecyclerview();
    }

    private void initRecyclerview() {
        addSlideChoices();
        adapter = new MyOrderListAdapter(mContext);
        rvOrders.setAdapter(adapter);
        rvOrders.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_my_order_list));
        rvOrders.addItemDecoration(divider);
        adapter.setOnItemChildClickListener(new ChildClickListener(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/course/order_details")
                        .withString("orderCode", mOrderList.get(position).getOrderCode())
                        .navigation();
            }
        });
        // Inflated without a parent; the adapter shows it when it has no rows.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        adapter.setEmptyView(emptyView);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        reloadData(true);
        // The indicator is finished right after the query is issued, not from showOrderList.
        srlContent.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        reloadData(false);
        srlContent.finishLoadMore();
    }

    private void reloadData(boolean isRefresh) {
        // Only mCurrentType is sent to the presenter, so a refresh and a load-more request the
        // same data.
        mPresenter.queryMyOrderList(mCurrentType);
    }

    @OnClick(R.id.tvFilter)
    @ClickLimit
    public void onViewClicked(View view) {
        showChooseDialog();
    }

    private void showChooseDialog() {
        // Nothing opens until setOrderFilters has filled the choices.
        if (mChoices == null || mChoices.size() == 0) return;

        String[] choices = new String[mChoices.size()];
        // Preselects the row whose code matches mCurrentType, or row 0 (all orders) if none match.
        // For example, codes 0, 1, 2 with mCurrentType 2 preselect row 2.
        int choosen = 0;
        for (int i = 0; i < mChoices.size(); i++) {
            OrderStatusBean choice = mChoices.get(i);
            choices[i] = choice.getDesc();
            if (choice.getCode() == mCurrentType)
                choosen = i;
        }
        new BottomChooseDialog.Builder(this)
                .setChoices(choices)
                .setDefaultChoosed(choosen)
                .setCanceledOnTouchOutside(true)
                .setPullDownCancelable(false)
                .setOnChooseListener(new BottomChooseDialog.ChooseListener() {
                    @Override
                    public void onChoose(int position, String choice) {
                        // The chooser position can index mChoices directly because choices was
                        // built in the same order.
                        mCurrentType = mChoices.get(position).getCode();
                        tvFilter.setText(mChoices.get(position).getDesc());
                        reloadData(true);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void setOrderFilters(List<OrderStatusBean> statusBeans) {
        if (statusBeans != null && statusBeans.size() > 0) {
            // Puts a 全部订单 (all orders) entry with code 0 ahead of the server statuses. Each call
            // appends, so a second call would list every entry twice.
            OrderStatusBean statusAll = new OrderStatusBean();
            statusAll.setCode(0);
            statusAll.setDesc("全部订单");
            mChoices.add(statusAll);
            mChoices.addAll(statusBeans);

            // Only server statuses are checked, so with mCurrentType 0 the label keeps its layout
            // text; if a code appears twice, the later entry wins.
            for (int i = 0; i < statusBeans.size(); i++) {
                if (mCurrentType == statusBeans.get(i).getCode()) {
                    tvFilter.setText(statusBeans.get(i).getDesc());
                }
            }
            // The first load happens here, so a null or empty status list leaves the orders
            // unloaded until a refresh.
            reloadData(true);
        }
    }

    private void addSlideChoices() {
        rvOrders.setSwipeMenuCreator(mSwipeMenuCreator);
        rvOrders.setOnItemMenuClickListener(mItemMenuClickListener);
    }

    private void deleteOrder(int postion) {
        // Positions at or past the list size are ignored; otherwise the presenter gets both the
        // position and the order code.
        if (postion >= mOrderList.size()) return;
        String orderCode = mOrderList.get(postion).getOrderCode();
        mPresenter.deleteOrder(postion, orderCode);
    }

    @Override
    public void onDeleteOrderSuccess(int position) {
        // Removes the row from the adapter and the entry from mOrderList so that later positions
        // still match between the two.
        adapter.remove(position);
        mOrderList.remove(position);
    }

    @Override
    public List<MyOrderBean> getCurrentOrderList() {
        // A null list yields a fresh empty list, so changes made to that list do not reach the
        // activity.
        return mOrderList == null ? new ArrayList<MyOrderBean>() : mOrderList;
    }

    @Override
    public void showOrderList(List<MyOrderBean> orderList) {
        // Only null shows the no-data page. An empty list is still applied, which leaves the
        // adapter's empty view visible.
        if (orderList == null) {
            showNoDataPage();
        } else {
            this.mOrderList = orderList;
            adapter.replaceData(mOrderList);
            hiddenNoDataPage();
            hiddenNoNetwork();
        }
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        srlContent.setEnableLoadMore(enable);
    }

    @Override
    public void onCancelOrderSuccess(int position) {
        // A cancelled order stays in the list, marked with the CLOSED status code, and every row
        // is redrawn.
        mOrderList.get(position).setOrderCombinationStatus(OrderCombinationStatusEnum.CLOSED.getCode());
        adapter.notifyDataSetChanged();
    }

    @Override
    public MyOrderListAdapter getMyOrderListAdapter() {
        return adapter;
    }

    public void cancelOrder(OrderListBean orderItem) {
        //取消订单埋点
        if (orderItem != null) {
            // Sends one cancel_order event with the order code and real price, then one
            // cancel_order_detail event for each item. param1 is reused, so each item overwrites
            // set_id and set_name before its event is sent.
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("method", "用户主动取消");
            param.put("order_id", orderItem.getOrderCode());
            param.put("actual_pay_amount", orderItem.getOrderRealPrice());
            AnalysysUtils.track(BaseApplication.getInstance(), "cancel_order", param);

            if (orderItem != null && orderItem.getItems() != null && orderItem.getItems().size() > 0) {
                Map<String, Object> param1 = new HashMap<String, Object>();
                param1.put("order_id", orderItem.getOrderCode());

                List<OrderListCourseBean> itemsJSONArray = orderItem.getItems();
                int length = itemsJSONArray.size();
                for (int i = 0; i < length; i++) {
                    OrderListCourseBean itemObj = itemsJSONArray.get(i);
                    param1.put("set_id", itemObj.getProductCode());
                    param1.put("set_name", itemObj.getProductName());
                    AnalysysUtils.track(BaseApplication.getInstance(), "cancel_order_detail", param1);
                }
            }
        }

    }

    @Override
    public void reloadClick() {
        super.reloadClick();
        // After the base class handles the reload click, the list is queried again for the current
        // filter.
        reloadData(true);
    }

    @Override
    public void showNoNetwork() {
        super.showNoNetwork();
        // INVISIBLE keeps the list and the filter in the layout while the no-network page is
        // shown.
        rvOrders.setVisibility(View.INVISIBLE);
        tvFilter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hiddenNoNetwork() {
        super.hiddenNoNetwork();
        rvOrders.setVisibility(View.VISIBLE);
        tvFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataPage() {
        super.showNoDataPage();
        rvOrders.setVisibility(View.INVISIBLE);
        tvFilter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hiddenNoDataPage() {
        super.hiddenNoDataPage();
        rvOrders.setVisibility(View.VISIBLE);
        tvFilter.setVisibility(View.VISIBLE);
    }

}
