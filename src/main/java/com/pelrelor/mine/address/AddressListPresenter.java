/*
 * Loads addresses in pages of 10 and deletes them through MineBiz, running requests on the io
 * scheduler and delivering results to the AddressesView on the main thread. A refresh requests
 * page 1 and replaces the view's list; load-more requests the next page and appends it to the list
 * the view returns. A delete reports back the original row position so the view can remove that
 * row. A response code of 1 means success, any other code shows the server message, and onFailure
 * does nothing.
 */
package com.pelrelor.mine.address;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class AddressListPresenter extends BasePresenter<MineBiz, AddressesView> {

    /**
     * 1-based page index of the last page loaded successfully.
     */
    private int mPageNum = 1;

    public AddressListPresenter(AddressesView view) {
        super(view);
    }

    public void getAddressList(boolean isRefresh) {
        // The page number advances only once the request succeeds.
        int pageNum = isRefresh ? 1 : mPageNum + 1;
        TreeMap<String, Object> map = getParamsTreeMap();
        map.put("pageSize", 10);
        map.put("pageNum", pageNum);
        // The user's token and identification are sent only when a user is present.
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        biz.getAddressList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<AddressListBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<AddressListBean> bean) {
                        if (bean.getCode() == 1) {
                            // mPageNum is updated before the null-data check, so an empty body
                            // still counts as a loaded page.
                            mPageNum = pageNum;
                            AddressListBean data = bean.getData();
                            if (data == null) return;

                            List<AddressDetailBean> list = data.getList();
                            if (isRefresh) {
                                view.showAddressList(list);
                            } else {
                                // Appends into the view's live list and shows it again, so rows
                                // accumulate across pages.
                                List<AddressDetailBean> addressList = view.getAddressList();
                                if (list != null)
                                    addressList.addAll(list);
                                view.showAddressList(addressList);
                            }

                            // Load-more stops on an empty page or once every item is covered:
                            // pageSize 10, pageNum 2 and total 15 give 20 >= 15. It uses the page
                            // values the server returns.
                            if (list == null || list.size()==0 || data.getPageSize() * data.getPageNum() >= data.getTotal()) {
                                view.setLoadMoreEnable(false);
                            }
                        } else {
                            view.showMessage(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    public void deleteAddress(int addressId,int position) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("addressId", addressId);
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        biz.deleteAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck ack) {
                        // position is captured from the call, so the view removes the swiped row
                        // without re-reading the list.
                        if (ack.getCode() == 1)
                            view.onDeleteAddressSuccess(addressId,position);
                        else
                            view.showMessage(ack.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }
}
