/*
 * Fetches the book list for a package code and reports it to a BooksView. The request runs on the
 * io scheduler and results arrive on the main thread. A transport failure and a response code
 * other than 1 both end in showNoNetwork. Code 1 hides that state and hands over the data, which
 * may be null.
 */
package com.pelrelor.questionbank.lib.myqb.books;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.CourseDataBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class BooksPresenter extends BasePresenter<QuestionBiz, BooksView> {
    public BooksPresenter(BooksView view) {
        super(view);
    }

    public void queryDataList(String packageCode) {
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("packageCode", packageCode);
        // Credentials are included only when user data is loaded; otherwise the request carries
        // just the package code and product type.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramsTreeMap.put("productType", 9);
        biz.queryDataList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<CourseDataBean>>>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<CourseDataBean>> baseAck) {
                        if (baseAck.getCode() == 1) {
                            // The error state is cleared before the data is handed over, so a
                            // reload that succeeds after a failure removes the no-network page.
                            view.hiddenNoNetwork();
                            view.onGetBooksSuccess(baseAck.getData());
                        } else {
                            view.showNoNetwork();
                        }
                    }
                });
    }
}
