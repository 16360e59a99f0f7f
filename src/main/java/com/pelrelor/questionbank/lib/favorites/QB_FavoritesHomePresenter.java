/*
 * Builds the request parameters for the favorites screen's two network calls and runs them through
 * QuestionBiz. The work runs on the IO scheduler and the results are handled on the main thread,
 * where they are passed to the view. A response counts as a success only when its code is 1. Other
 * codes show the server's message, and transport failures show the error message. The type-list
 * call shows a loading dialog, but the paged favorites call does not.
 */
package com.pelrelor.questionbank.lib.favorites;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class QB_FavoritesHomePresenter extends BasePresenter<QuestionBiz, QB_FavoritesHomeView> {
    public QB_FavoritesHomePresenter(QB_FavoritesHomeView view) {
        super(view);
    }

    public void queryQuestionTypeList(String subjectCode) {
        // Starts from the presenter's base parameter map, a TreeMap that keeps the keys sorted,
        // and then adds this call's fields.
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("subjectCode", subjectCode);
        treeMap.put("moduleType", 3);
        treeMap.put("supportCache", true);
        view.showLoadingDialog();
        biz.queryQuestionTypeList(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<QB_QuestionTypeBean>>>(this) {

            @Override
            public void onFailure(int errorCode, String message) {
                view.showMessage(message);
                // The loading dialog is closed on the failure path here and on the success path
                // below, whatever the response code.
                view.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseAck<List<QB_QuestionTypeBean>> baseAck) {
                view.dismissLoadingDialog();
                if (baseAck.getCode() == 1) {
                    view.showQuestionTypeListSuc(baseAck.getData());
                } else {
                    view.showMessage(baseAck.getMessage());
                }
            }
        });
    }

    public void queryFavoritesList(String subjectCode, int collectionType, int questionType, int pageNum) {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("subjectCode", subjectCode);
        treeMap.put("collectionType", collectionType);
        // The question-type filter is sent under the key collectionSubType.
        treeMap.put("collectionSubType", questionType);
        // The page size is fixed at 10. The activity's load-more check uses the pageSize returned
        // in the response, not this constant.
        treeMap.put("pageSize", 10);
        treeMap.put("pageNum", pageNum);
        // userToken and userIdentification are added only when a user bean is present. Without it,
        // the query is sent with no credentials.
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryFavoriteList(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<QB_FavoritesBean>>(this) {

            @Override
            public void onFailure(int errorCode, String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(BaseAck<QB_FavoritesBean> baseAck) {
                if (baseAck.getCode() == 1) {
                    view.showFavoritesHome(baseAck.getData());
                } else {
                    view.showMessage(baseAck.getMessage());
                }
            }
        });
    }
}
