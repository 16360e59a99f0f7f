/*
 * Supplies the status list for the picker and fetches logistics records for one status, pushing
 * the result into the view. getLogisticsOrderRecord shows the loading dialog and sends the user
 * token plus an optional status filter. The request runs on an I/O thread and the reply is handled
 * on the main thread, where each outcome dismisses the dialog and then fills the adapter, shows
 * the empty state, or shows the no-network view. The view must be a BaseActivity, since it is cast
 * for those dialog calls.
 */
package com.pelrelor.mine.logistics;

import android.view.View;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 物流列表界面，Presenter
 */
public class LogisticsListPresenter extends BasePresenter<MineBiz, ILogisticsListView> {

    public LogisticsListPresenter(ILogisticsListView view) {
        super(view);
    }

    //获取物流状态
    public List<LogisticsStatusEnum> getLogisticsStatus() {
        // The enum's declaration order becomes the picker order, so index 0 is ALL.
        LogisticsStatusEnum[] values = LogisticsStatusEnum.values();
        List<LogisticsStatusEnum> list = new ArrayList<>();
        for (LogisticsStatusEnum value : values) {
            list.add(value);
        }
        return list;
    }

    public String[] getLogisticsStatusDesc(List<LogisticsStatusEnum> list) {
        // Produces one label per constant. indexOf finds the right slot because constants are
        // unique; for example, UN_CONFIRM goes to slot 2.
        String[] strings = new String[list.size()];
        for (LogisticsStatusEnum value : list) {
            strings[list.indexOf(value)] = value.getDesc();
        }
        return strings;
    }

    /**
     * 物流订单列表
     *
     * @param logisticsStatus 物流状态(1:待签订合同 2:待确认 3:待发货 4:部分发货 5:已发货 6:已取消 7:修改中 0：全部)
     */
    public void getLogisticsOrderRecord(int logisticsStatus) {
        ((BaseActivity) view).showLoadingDialog();
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        // For 0 (ALL) or any other non-positive code, no logisticsStatus parameter is sent.
        if (logisticsStatus > 0) {
            params.put("logisticsStatus", logisticsStatus);
        }
        biz.getLogisticsOrderRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<LogisticsBean>>>(this) {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        ((BaseActivity) view).showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<LogisticsBean>> listBaseAck) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        // Only code 1 counts as success; any other code shows the reply's message
                        // and then the empty state.
                        if (listBaseAck != null) {
                            if (listBaseAck.getCode() == 1) {
                                List<LogisticsBean> logisticsBeanList = listBaseAck.getData();
                                // A non-empty list undoes an earlier showLogisticsNoData before it
                                // replaces the adapter's data; an empty or null list shows the
                                // empty state.
                                if (logisticsBeanList != null && logisticsBeanList.size() > 0) {
                                    view.getLlLogisticsNoData().setVisibility(View.GONE);
                                    view.getRvvLogistics().setVisibility(View.VISIBLE);
                                    view.getLogisticsListAdapter().replaceData(logisticsBeanList);
                                } else {
                                    view.showLogisticsNoData();
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), listBaseAck.getMessage()).show();
                                view.showLogisticsNoData();
                            }
                        } else {
                            view.showLogisticsNoData();
                        }

                    }

                });
    }
}
