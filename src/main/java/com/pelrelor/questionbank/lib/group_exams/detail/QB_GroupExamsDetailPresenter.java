/*
 * Fetches the children of a knowledge code and hands them to the view. The request runs on an IO
 * thread and its result is delivered on the main thread, so the view may touch widgets directly. A
 * reply with any code other than 1, or a transport failure, shows its message instead. The
 * presenter keeps no record of which level was asked for; the caller tracks that.
 */
package com.pelrelor.questionbank.lib.group_exams.detail;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class QB_GroupExamsDetailPresenter
    extends BasePresenter<QuestionBiz, QB_GroupExamsDetailView> {
  public QB_GroupExamsDetailPresenter(QB_GroupExamsDetailView view) {
    super(view);
  }

  public void getKonwledges(String code, int type) {
    TreeMap<String, Object> params = getParamsTreeMap();
    params.put("code", code);
    params.put("type", type);
    biz.getKonwledges(params).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomObserver<BaseAck<List<QB_KnowledgeBean>>>(this) {
          @Override public void onFailure(int code, String message) {
            QB_GroupExamsDetailPresenter.this.view.showMessage(message);
          }

          @Override public void onSuccess(BaseAck<List<QB_KnowledgeBean>> qbExtraAck) {
            // Code 1 marks success; null data is passed on, and showKnowledges ignores it.
            if (qbExtraAck.getCode() == 1) {
              QB_GroupExamsDetailPresenter.this.view.showKnowledges(qbExtraAck.getData());
            } else {
              QB_GroupExamsDetailPresenter.this.view.showMessage(qbExtraAck.getMessage());
            }
          }
        });
  }
}
