/*
 * Sends the two network requests for the favorites screen on an IO thread and delivers the results
 * on the main thread. Each response is read the same way: code 1 passes its data to the view, and
 * any other code shows the server message and passes null. A failed request also passes null, so
 * the fragment treats a null argument as "nothing to show" in both of its display methods. Request
 * parameters start from the base presenter's getParamsTreeMap and are added to before the call.
 */
package com.pelrelor.questionbank.lib.myqb.favorite;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.favorites.QB_FavoritesBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class FavoritePresenter
        extends BasePresenter<QuestionBiz, FavoriteView> {
    public FavoritePresenter(FavoriteView view) {
        super(view);
    }


    /**
     * Requests the question types for a subject, with moduleType fixed at 3 and supportCache set
     * to true in the parameters.
     */
    public void queryQuestionTypeList(String subjectCode) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();

        paramsTreeMap.put("subjectCode",subjectCode);
        paramsTreeMap.put("moduleType",3);
        paramsTreeMap.put("supportCache",true);

        Observable<BaseAck<List<QB_QuestionTypeBean>>> queryQuestionTypeList = biz.queryQuestionTypeList(paramsTreeMap);
        queryQuestionTypeList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<QB_QuestionTypeBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<QB_QuestionTypeBean>> ack) {
                        view.dismissLoadingDialog();
                        if(ack.getCode() == 1){
                            view.showQuestionTypeList(ack.getData());
                        }else {
                            view.showMessage(ack.getMessage());
                            // Null is still delivered after the message so that the fragment
                            // switches to its no-data page.
                            view.showQuestionTypeList(null);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.dismissLoadingDialog();
                        // No message is shown on failure; the view only receives null.
                        view.showQuestionTypeList(null);
                    }
                });
    }

    /**
     * Requests one page of favorites, showing the loading dialog first; every callback path
     * dismisses it.
     */
    public void queryFavoritesList(String packageCode, String subjectCode, int collectionType,
                           int collectionSubType, int pageNum) {
        view.showLoadingDialog();

        TreeMap<String, Object> treeMap = getParamsTreeMap();
        if(!TextUtils.isEmpty(packageCode)){
            treeMap.put("packageCode",packageCode);
        }
        treeMap.put("subjectCode",subjectCode);
        treeMap.put("collectionType",collectionType);
        treeMap.put("collectionSubType",collectionSubType);
        // The page size sent is fixed at 10, while the fragment's load-more check uses the
        // pageSize reported in the response.
        treeMap.put("pageSize",10);
        treeMap.put("pageNum",pageNum);

        // The user token and identification are added only when the base presenter holds a user.
        if(userBean != null){
            treeMap.put("userToken",  userBean.getUserToken());
            treeMap.put("userIdentification",  userBean.getUserIdentification());
        }


        Observable<BaseAck<QB_FavoritesBean>> queryFavoritesList = biz.queryFavoriteList(
                treeMap);
        queryFavoritesList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_FavoritesBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<QB_FavoritesBean> ack) {
                        view.dismissLoadingDialog();

                        if(ack.getCode() == 1){
                            view.showFavoritesList(ack.getData());
                        }else {
                            view.showMessage(ack.getMessage());
                            view.showFavoritesList(null);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.dismissLoadingDialog();
                        // The failure message is shown, and null is passed on, which makes the
                        // fragment step its page number back on later pages.
                        view.showMessage(message);
                        view.showFavoritesList(null);
                    }
                });
    }
}
