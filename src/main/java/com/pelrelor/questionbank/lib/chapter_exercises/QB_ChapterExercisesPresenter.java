/*
 * Builds sorted request parameters, calls QuestionBiz endpoints on an io thread and delivers the
 * results to the home view on the main thread. Two loaders fetch a chapter-practice tree and
 * record each chapter's purchase state in chapterCodeMap. getPracticeChildren later reads that map
 * to stamp the same state on a chapter's sub-chapters, so a chapter list must load first for its
 * state to carry over. queryRecords fetches one page of the user's do-records and shows only the
 * first entry. When userBean is set, each request adds userToken and userIdentification.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.do_record.QB_DoRecordBean;
import com.pelrelor.questionbank.lib.do_record.QB_UserDoRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QB_ChapterExercisesPresenter extends
    BasePresenter<QuestionBiz, QB_ChapterExercisesHomeView> {

  /**
   * Maps chapter code to purchase flag. Both loaders fill it and getPracticeChildren reads it.
   * Entries are overwritten per code and never removed, so the latest load wins for a given code.
   */
  private Map<String, Boolean> chapterCodeMap = new HashMap<>();

  public QB_ChapterExercisesPresenter(QB_ChapterExercisesHomeView view) {
    super(view);
  }

  /**
   * Marks every returned chapter as purchased, whatever flags the response carries.
   */
  public void getPracticeHomeDataByStudy(String subjectCode, String chapterPracticeCode) {
    TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
    paramsTreeMap.put("subjectCode", subjectCode);
    if (userBean != null) {
      paramsTreeMap.put("userToken", userBean.getUserToken());
      paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
    }
    // chapterPracticeCode is optional. A null or empty value leaves the key out of the request.
    if (!TextUtils.isEmpty(chapterPracticeCode)) {
      paramsTreeMap.put("chapterPracticeCode", chapterPracticeCode);
    }
    view.showLoadingDialog();
    biz.getPracticeByStudy(paramsTreeMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomObserver<BaseAck<QB_ChapterExercise>>(this) {

          @Override
          public void onFailure(int code, String message) {
            view.showNoNetwork();
            view.dismissLoadingDialog();
          }

          @Override
          public void onSuccess(BaseAck<QB_ChapterExercise> data) {
            view.dismissLoadingDialog();
            // A code of 1 is the only success. Any other code shows the no-network state together
            // with the server's message.
            if (data.getCode() == 1) {
              List<QB_ChapterInfo> chapterInfos = data.getData().getChapterList();
              // A null or empty chapter list skips the marking step, but showPractice still runs
              // with the data.
              if (chapterInfos != null && chapterInfos.size() > 0) {
                for (QB_ChapterInfo bean : chapterInfos) {
                  bean.setHasPurchased(true);
                  chapterCodeMap.put(bean.getChapterCode(), true);
                }
              }
              view.showPractice(data.getData());
            } else {
              view.showNoNetwork();
              view.showMessage(data.getMessage());
            }
          }
        });
  }

  /**
   * Sends appType 1001. Unlike the study variant, each chapter takes the exercise-level
   * hasPurchased flag.
   */
  public void getPracticeHome(String subjectCode) {
    TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
    paramsTreeMap.put("subjectCode", subjectCode);
    paramsTreeMap.put("appType", "1001");
    if (userBean != null) {
      paramsTreeMap.put("userToken", userBean.getUserToken());
      paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
    }
    view.showLoadingDialog();
    biz.getPractice(paramsTreeMap).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomObserver<BaseAck<QB_ChapterExercise>>(this) {

          @Override
          public void onFailure(int code, String message) {
            view.showNoNetwork();
            view.dismissLoadingDialog();
          }

          @Override
          public void onSuccess(BaseAck<QB_ChapterExercise> data) {
            view.dismissLoadingDialog();
            if (data.getCode() == 1) {
              QB_ChapterExercise QBChapterExercise = data.getData();
              view.showPractice(QBChapterExercise);
              List<QB_ChapterInfo> chapterInfos = data.getData().getChapterList();
              if (chapterInfos != null && chapterInfos.size() > 0) {
                for (QB_ChapterInfo bean : chapterInfos) {
                  // The flag is read from the exercise, not from the chapter, so every chapter
                  // gets the same value. For example, if isHasPurchased is false, each chapter
                  // code maps to false.
                  boolean purchased = QBChapterExercise.isHasPurchased();
                  bean.setHasPurchased(purchased);
                  chapterCodeMap.put(bean.getChapterCode(), purchased);
                }
              }
            } else {
              view.showNoNetwork();
              view.showMessage(data.getMessage());
            }
          }
        });
  }

  /**
   * Loads one chapter's sub-chapters without showing a loading dialog. rvChild is passed through
   * untouched, so the view can fill the row that asked for it.
   */
  public void getPracticeChildren(RecyclerView rvChild, String chapterPracticeCode,
      String chapterCode) {
    TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
    paramsTreeMap.put("chapterPracticeCode", chapterPracticeCode);
    paramsTreeMap.put("chapterCode", chapterCode);
    if (userBean != null) {
      paramsTreeMap.put("userToken", userBean.getUserToken());
      paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
    }
    biz.getPracticeChildren(paramsTreeMap).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomObserver<BaseAck<List<QB_SubChapterInfo>>>(this) {
          @Override
          public void onSuccess(BaseAck<List<QB_SubChapterInfo>> data) {
            if (data.getCode() == 1) {
              List<QB_SubChapterInfo> subChapterInfos = data.getData();
              if (subChapterInfos != null && subChapterInfos.size() > 0) {
                for (QB_SubChapterInfo sub : subChapterInfos) {
                  // A chapter code not yet in the map defaults to purchased, as happens when
                  // children load before any chapter list has been stored.
                  Boolean purchased = chapterCodeMap.get(chapterCode);
                  if (purchased == null) {
                    purchased = true;
                  }
                  sub.setHasPurchased(purchased);
                }
              }
              // This is called even when the list is null or empty, so the view must handle both
              // cases.
              view.showPracticeChildren(rvChild, subChapterInfos);
            } else {
              view.showMessage(data.getMessage());
            }
          }

          // Failures produce no message and leave rvChild unchanged.
          @Override
          public void onFailure(int code, String message) {

          }
        });
  }

  /**
   * Requests page pageNum at 10 records per page and shows only the first entry as the last-done
   * item.
   */
  public void queryRecords(String packageCode, String subjectCode, int evaluationType, int pageNum) {
    TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
    // packageCode scopes the query when it is present. Otherwise the project code stored under
    // key_project_code is sent, so only one of the two keys goes out.
    if (!TextUtils.isEmpty(packageCode)) {
      paramsTreeMap.put("packageCode", packageCode);
    } else {
      paramsTreeMap.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
    }
    if (!TextUtils.isEmpty(subjectCode)) {
      paramsTreeMap.put("subjectCode", subjectCode);
    }
    // An evaluationType of zero or less means no filter, so the key is omitted.
    if (evaluationType > 0) {
      paramsTreeMap.put("evaluationType", evaluationType);
    }

    paramsTreeMap.put("pageSize", 10);
    paramsTreeMap.put("pageNum", pageNum);
    if (userBean != null) {
      paramsTreeMap.put("userToken", userBean.getUserToken());
      paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
    }
    view.showLoadingDialog();
    biz.queryRecords(paramsTreeMap).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomObserver<BaseAck<QB_DoRecordBean>>(this) {

          @Override
          public void onFailure(int code, String message) {
            view.showMessage(message);
            view.dismissLoadingDialog();
            // Failure clears the last-done item after showing the error message.
            view.showLastDoQb(null);
          }

          @Override
          public void onSuccess(BaseAck<QB_DoRecordBean> data) {
            view.dismissLoadingDialog();
            // Each non-success path (a bad code, null data, or a null or empty list) ends in
            // showLastDoQb(null), so every response reaches the view.
            if (data.getCode() == 1) {
              if (data.getData() != null) {
                List<QB_UserDoRecordBean> list = data.getData().getList();
                if (list != null && list.size() > 0) {
                  QB_UserDoRecordBean QBUserDoRecordBean = list.get(0);
                  view.showLastDoQb(QBUserDoRecordBean);
                } else {
                  view.showLastDoQb(null);
                }
              } else {
                view.showLastDoQb(null);
              }
            } else {
              view.showLastDoQb(null);
            }
          }
        });
  }
}
