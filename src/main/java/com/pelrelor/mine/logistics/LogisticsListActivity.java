/*
 * Shows the user's logistics orders filtered by status, with a picker to change the filter and
 * per-row actions. initData builds the status labels from the presenter and creates the adapter.
 * It then asks the presenter to fetch records for logisticsStatusCode, and the presenter either
 * fills the adapter or calls showLogisticsNoData. Each of these refetches with the current code:
 * choosing a status in the bottom dialog, returning with result 200 from the sign, confirm or
 * address screens, or tapping reload.
 */
package com.pelrelor.mine.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.widget.dialog.BottomChooseDialog;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;

import java.util.List;

/**
 * 物流列表界面
 */
public class LogisticsListActivity extends BaseActivity<LogisticsListPresenter> implements ILogisticsListView {

    @BindView(R2.id.tvLogisticsSwitch)
    TextView tvLogisticsSwitch;

    @BindView(R2.id.rvLogistics)
    RecyclerView rvLogistics;

    @BindView(R2.id.llLogisticsNoData)
    LinearLayout llLogisticsNoData;

    private LogisticsListAdapter logisticsListAdapter;

    /**
     * Parallel to logisticsStatusDesc: index i in one matches index i in the other, and both the
     * label lookup and the dialog rely on that.
     */
    private List<LogisticsStatusEnum> logisticsStatusEnums;

    private String[] logisticsStatusDesc = null;

    /**
     * The filter sent to the presenter. The ARouter injector fills it from the intent, it stays 0
     * (ALL) when the extra is absent, and the picker changes it.
     */
    @Autowired
    int logisticsStatusCode = 0;

    /**
     * Stores the id of the row whose address edit was opened last.
     */
    private int logisticsId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_logistics_list);
    }

    @Override
    protected LogisticsListPresenter initPresenter() {
        return new LogisticsListPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("物流信息");
        logisticsStatusEnums = mPresenter.getLogisticsStatus();
        logisticsStatusDesc = mPresenter.getLogisticsStatusDesc(logisticsStatusEnums);

        // Sets the switch label to the entry whose code equals the incoming filter; if no entry
        // matches, the label keeps its layout text.
        for (int i = 0; i < logisticsStatusDesc.length; i++) {
            if (logisticsStatusEnums.get(i).getCode() == logisticsStatusCode) {
                tvLogisticsSwitch.setText(logisticsStatusDesc[i]);
                break;
            }
        }

        // The adapter must exist before initListener attaches to it and before the fetch, because
        // the presenter's success path calls getLogisticsListAdapter().
        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        logisticsListAdapter = new LogisticsListAdapter(this);
        rvLogistics.setAdapter(logisticsListAdapter);
        initListener();
        mPresenter.getLogisticsOrderRecord(logisticsStatusCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sign, confirm and address screens are opened with request code 100, and only a 200
        // result from them reloads. Details opens without a request code, so returning from it
        // never reloads.
        if (requestCode == 100 && resultCode == 200) {
            mPresenter.getLogisticsOrderRecord(logisticsStatusCode);
        }
    }

    private void initListener() {
        logisticsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, and the child ids checked below are the
                // ones the adapter registers in convert.
                LogisticsBean logisticsBean = logisticsListAdapter.getData().get(position);
                if (view.getId() == R.id.tvSign) {//去签订合同
                    /**
                     * 签订课程合同
                     */
                    ARouter.getInstance().build("/mine/course_contract_sign")
                            .withString("orderCode", logisticsBean.getOrderCode())
                            .navigation(LogisticsListActivity.this, 100);

                } else if (view.getId() == R.id.tvSure) {//确认收货
                    /**
                     * 物流确认
                     */
                    ARouter.getInstance().build("/mine/logistics_confirm")
                            .withInt("logisticsId", logisticsBean.getLogisticsId())
                            .navigation(LogisticsListActivity.this, 100);
                } else if (view.getId() == R.id.tvAddress) {
                    /**
                     * 修改地址
                     */
                    logisticsId = logisticsBean.getLogisticsId();
                    ARouter.getInstance().build("/mine/logistics_detail")
                            .withBoolean("isModifyAddress", true)
                            .withInt("logisticsId", logisticsBean.getLogisticsId()).navigation(LogisticsListActivity.this, 100);
                } else if (view.getId() == R.id.tvDetail) {
                    /**
                     * 物流详情
                     */
                    ARouter.getInstance().build("/mine/logistics_detail")
                            .withInt("logisticsId", logisticsBean.getLogisticsId())
                            .navigation();

                }
            }
        });
    }

    @Override
    public LogisticsListAdapter getLogisticsListAdapter() {
        return logisticsListAdapter;
    }

    @Override
    public void showLogisticsNoData() {
        // The presenter reverses this visibility before it shows a non-empty result.
        llLogisticsNoData.setVisibility(View.VISIBLE);
        rvLogistics.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView getRvvLogistics() {
        return rvLogistics;
    }

    @Override
    public LinearLayout getLlLogisticsNoData() {
        return llLogisticsNoData;
    }

    private void showChooseDialog() {
        // Does nothing until initData has built the labels.
        if (logisticsStatusDesc == null || logisticsStatusDesc.length == 0) return;
        int defaultChoosed = 0;
        // There is no break, so the last matching index wins. Because codes 0 to 7 are declared in
        // order, code 3 selects index 3; with no match the index stays 0, the ALL entry.
        for (int i = 0; i < this.logisticsStatusDesc.length; i++) {
            if (logisticsStatusEnums.get(i).getCode() == logisticsStatusCode) {
                defaultChoosed = i;
            }
        }

        new BottomChooseDialog.Builder(this)
                .setChoices(logisticsStatusDesc)
                .setDefaultChoosed(defaultChoosed)
                .setCanceledOnTouchOutside(true)
                .setPullDownCancelable(false)
                .setOnChooseListener(new BottomChooseDialog.ChooseListener() {
                    @Override
                    public void onChoose(int position, String choice) {
                        // Maps the picked index back to its code (index 5 gives SENDED's 5), then
                        // updates the label and refetches.
                        logisticsStatusCode = logisticsStatusEnums.get(position).getCode();
                        tvLogisticsSwitch.setText(logisticsStatusDesc[position]);
                        mPresenter.getLogisticsOrderRecord(logisticsStatusCode);
                    }
                })
                .create()
                .show();
    }

    @OnClick(R2.id.tvLogisticsSwitch)
    public void onViewClick(View view) {
        showChooseDialog();
    }

    @Override
    public void reloadClick() {
        // The refetch uses the current filter, so a failed filtered load retries with the same
        // filter.
        super.reloadClick();
        mPresenter.getLogisticsOrderRecord(logisticsStatusCode);
    }
}
