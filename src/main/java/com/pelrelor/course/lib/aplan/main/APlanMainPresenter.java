/*
 * Fetches the data for the main plan screen from the course business layer and hands each result
 * to the view. Every query builds a sorted parameter map, adding the user's token and
 * identification when a user is present. It runs the request on an IO thread and delivers the
 * response on the main thread. A response counts as success only when its code is 1. The two
 * package-detail queries also show and dismiss a loading dialog, the rank and report queries show
 * error messages, and the three count queries drop failures without feedback.
 */
package com.pelrelor.course.lib.aplan.main;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.aplan.rank.ARankBean;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.report.StudyReportBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * view, biz and userBean are inherited from BasePresenter; the view passed in receives every
 * result.
 */
public class APlanMainPresenter extends BasePresenter<CourseBiz, APlanMainContract.View> implements APlanMainContract.Presenter {

    public APlanMainPresenter(APlanMainContract.View v) {
        super(v);
    }


    /**
     * 根据我的课程Code 和自增 id 查询套餐分类详情
     *
     * @param packageCode
     * @param userProductId
     */
    @Override
    public void queryMyPackageDetail(String packageCode, int userProductId) {
        // TreeMap keeps its keys in alphabetical order, so this request carries packageCode,
        // userIdentification, userProductId, userToken in that order whatever the insertion order.
        TreeMap<String, Object> map = new TreeMap<>();
        // With no user, the token and identification keys are left out entirely rather than sent
        // as null, and the request still goes out.
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("userProductId", userProductId);
        map.put("packageCode", packageCode);
        // The dialog opened here is dismissed on both the success and the failure path, so each
        // response closes it once.
        view.showLoadingDialog();
        biz.queryMySystemPackageDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<MyPackageCategoryDetailBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<MyPackageCategoryDetailBean> result) {
                        view.dismissLoadingDialog();

                        // Code 1 is the only success value; any other code shows the server's
                        // message. A success with null data shows nothing and leaves the screen
                        // unchanged.
                        if (result.getCode() == 1) {
                            MyPackageCategoryDetailBean data = result.getData();
                            if (null != data) {
                                view.showMyPackageDetail(data);
                            }
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.dismissLoadingDialog();

                        // The observer's failure message is shown as is; the numeric code is not
                        // used.
                        view.showMessage(message);
                    }
                });
    }


    /**
     * 根据我的课程Code 和自增 id 查询 个人中心 我的分类 点击子套餐 套餐分类详情
     *
     * @param packageCode
     * @param userProductId
     */
    @Override
    public void querySubPackageDetail(String packageCode, int userProductId) {
        // Builds the same map and calls the same queryMySystemPackageDetail endpoint as
        // queryMyPackageDetail. Only the view callback differs, so the screen can tell a
        // sub-package response from the main one.
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("userProductId", userProductId);
        map.put("packageCode", packageCode);
        view.showLoadingDialog();
        biz.queryMySystemPackageDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<MyPackageCategoryDetailBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<MyPackageCategoryDetailBean> result) {
                        view.dismissLoadingDialog();

                        if (result.getCode() == 1) {
                            MyPackageCategoryDetailBean data = result.getData();
                            if (null != data) {
                                view.showSubMyPackageDetail(data);
                            }
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.dismissLoadingDialog();

                        view.showMessage(message);
                    }
                });
    }

    /**
     * 目标课程章节学习排名
     *
     * @param packageCode
     */
    @Override
    public void getMyPackageLearnsRank(String packageCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("packageCode", packageCode);
        // No loading dialog is shown here, so this request runs behind whatever content is already
        // visible.
        biz.getMyPackageLearnsRank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ARankBean.ListBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<ARankBean.ListBean> result) {
                        if (result.getCode() == 1) {
                            // Unlike the detail queries, the data is passed on without a null
                            // check, so showMyPackageLearnsRank has to accept null.
                            view.showMyPackageLearnsRank(result.getData());
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage(message);
                    }
                });
    }


    /**
     * 查询我的学习报告
     *
     * @param packageCode 课程包编码
     * @param packageType 课程包类型
     */
    @Override
    public void queryUserReport(String packageCode, int packageType) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("packageCode", packageCode);
        // packageType is sent as the int it arrives as; with a user present the map holds
        // packageCode, packageType, userIdentification, userToken.
        map.put("packageType", packageType);
        biz.queryUserReport(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<StudyReportBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<StudyReportBean> result) {
                        if (result.getCode() == 1) {
                            // As with the rank query, the data may be null even when the code is
                            // 1.
                            view.showUserReport(result.getData());
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage(message);
                    }
                });
    }


    //---------答题记录--------//

    /**
     * 学习记录总数
     *
     * @param subjectCode 科目编码
     */
    @Override
    public void queryRecordTotal(String packageCode, String subjectCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("packageCode", packageCode);
        // Sends both codes; TreeMap accepts null values, so a null subjectCode or packageCode
        // still goes into the map.
        map.put("subjectCode", subjectCode);
        biz.queryRecordTotal(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<RecordNumBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<RecordNumBean> result) {
                        // The count queries update the view only on code 1. Any other code leaves
                        // the previously displayed count in place and shows no message.
                        if (result.getCode() == 1) {
                            view.showRecordTotal(result.getData());
                        }
                    }

                    // With this handler empty, a failed request leaves the view as it was and
                    // gives the user no feedback.
                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }

    /**
     * 错题本总数
     *
     * @param subjectCode 科目编码
     */
    @Override
    public void queryQuestionTotal(String subjectCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        // Unlike queryRecordTotal, only subjectCode is sent here, with no packageCode.
        map.put("subjectCode", subjectCode);
        biz.queryQuestionTotal(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ErrorBookNumBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<ErrorBookNumBean> result) {
                        if (result.getCode() == 1) {
                            view.showQuestionTotal(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }


    //---------收藏--------//

    /**
     * 收藏总数
     *
     * @param subjectCode 科目编码
     */
    @Override
    public void queryFavoriteTotal(String subjectCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("subjectCode", subjectCode);
        // Same shape as queryQuestionTotal; only the endpoint and the view callback differ.
        biz.queryFavoriteTotal(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<FavoriteNumBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<FavoriteNumBean> result) {
                        if (result.getCode() == 1) {
                            view.showFavoriteTotal(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }
}
