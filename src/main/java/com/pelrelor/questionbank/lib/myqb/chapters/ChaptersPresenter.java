/*
 * Fetches the chapter-practice list for a package code and reports it to a ChaptersView. The
 * request runs on the io scheduler and results arrive on the main thread. A transport failure or
 * any response code other than 1 shows the no-network state. Code 1 hides it and passes the data
 * on, which may be null.
 */
package com.pelrelor.questionbank.lib.myqb.chapters;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.ChapterBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class ChaptersPresenter extends BasePresenter<QuestionBiz, ChaptersView> {
    public ChaptersPresenter(ChaptersView view) {
        super(view);
    }

    public void queryChapterPracticeList(String packageCode) {
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("packageCode", packageCode);
        // User token and identification are added only when user data exists, so the request can
        // go out with the package code alone.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryChapterPracticeList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ChapterBean>>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ChapterBean>> baseAck) {
                        if (baseAck.getCode() == 1) {
                            // Hiding comes first, so a reload that succeeds after an error removes
                            // the no-network page before the list fills.
                            view.hiddenNoNetwork();
                            view.onGetChapterSuccess(baseAck.getData());
                        } else {
                            view.showNoNetwork();
                        }
                    }
                });
    }
}
