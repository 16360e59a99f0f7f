/*
 * Sends teacher-rating requests and loads the course teacher and a paged list of teacher reviews,
 * passing every result to CommentTeacherView. Each call builds a parameter map from
 * getParamsTreeMap, runs the biz request on the io scheduler and handles the reply on the main
 * thread, where only response code 1 counts as success. The two-step rating shares state:
 * checkTeacherEvaluate stores checkParams, firstAddTeacherEvaluate copies them into firstParams
 * with a score, and secondAddTeacherEvaluate edits and resends firstParams. Check must therefore
 * run before the first step, and the first step before the second.
 */
package com.pelrelor.player.player.tabs.answering.comment;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.player.player.IPlayerBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class CommentTeacherPresenter extends BasePresenter<IPlayerBiz, CommentTeacherView> {


    public CommentTeacherPresenter(CommentTeacherView view) {
        super(view);
    }

    /**
     * One-shot rating. Nothing is sent if any of the teacher, course, directory or resource codes
     * is empty. productCode and evaluationContent are added only when they are non-empty.
     */
    public void addTeacherEvaluate(String teacherCode, String productCode, String courseCode, String courseDirectoryCode, String resourceCode, int score, String evaluationContent) {
        TreeMap<String, Object> params = getParamsTreeMap();
        // The user token fields are optional; without userBean the request still goes out without
        // them.
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        if (TextUtils.isEmpty(teacherCode) || TextUtils.isEmpty(courseCode) || TextUtils.isEmpty(courseDirectoryCode) || TextUtils.isEmpty(resourceCode)) {
            return;
        }
        params.put("teacherCode", teacherCode);
        if (!TextUtils.isEmpty(productCode)) {
            params.put("productCode", productCode);
        }
        params.put("courseCode", courseCode);
        params.put("courseDirectoryCode", courseDirectoryCode);
        params.put("resourceCode", resourceCode);
        params.put("score", score);
        if (!TextUtils.isEmpty(evaluationContent)) {
            params.put("evaluationContent", evaluationContent);
        }
        // Network work runs on io, and observeOn moves the callbacks to the main thread so that
        // they can touch the view.
        biz.addTeacherEvaluate(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Integer>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<Integer> data) {
                        // A reply that arrives but carries a code other than 1 shows the server's
                        // message, the same as a transport failure.
                        if (data.getCode() == 1) {
                            view.onCommentTeacherSuccess();
                        } else {
                            view.showMessage(data.getMessage());
                        }
                    }
                });
    }


    /**
     * Holds the parameters of the latest check call. firstAddTeacherEvaluate copies it. It is
     * assigned before validation, so an early return leaves it holding only the base and user
     * entries.
     */
    private TreeMap<String, Object> checkParams;

    /**
     * Asks the server whether the rating view should be shown for this resource.
     */
    public void checkTeacherEvaluate(String teacherCode, String courseCode, String courseDirectoryCode, String resourceCode) {
        checkParams = getParamsTreeMap();
        if (userBean != null) {
            checkParams.put("userToken", userBean.getUserToken());
            checkParams.put("userIdentification", userBean.getUserIdentification());
        }
        if (TextUtils.isEmpty(teacherCode) || TextUtils.isEmpty(courseCode) || TextUtils.isEmpty(courseDirectoryCode) || TextUtils.isEmpty(resourceCode)) {
            return;
        }
        checkParams.put("teacherCode", teacherCode);
        checkParams.put("courseCode", courseCode);
        checkParams.put("courseDirectoryCode", courseDirectoryCode);
        checkParams.put("resourceCode", resourceCode);
        biz.checkTeacherEvaluate(checkParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
                    // Failures are ignored here, so the view is left unchanged.
                    @Override
                    public void onFailure(int code, String message) {
                    }

                    @Override
                    public void onSuccess(BaseAck<Boolean> data) {
                        // Only a code-1 reply with a non-null Boolean reaches the view, together
                        // with the resourceCode this call was made with.
                        if (data == null || data.getCode() != 1) {
                            return;
                        }
                        Boolean result = data.getData();
                        if (result == null) {
                            return;
                        }
                        view.showEvaluationView(result, resourceCode);
                    }
                });
    }

    /**
     * Built by firstAddTeacherEvaluate and then changed in place by every secondAddTeacherEvaluate
     * call.
     */
    private TreeMap<String, Object> firstParams;

    /**
     * Requires checkTeacherEvaluate to have run, because its stored parameters are copied in. The
     * user fields are then re-added and only the score is set, with no content.
     */
    public void firstAddTeacherEvaluate(int score) {
        firstParams = getParamsTreeMap();
        firstParams.putAll(checkParams);
        if (userBean != null) {
            firstParams.put("userToken", userBean.getUserToken());
            firstParams.put("userIdentification", userBean.getUserIdentification());
        }
        firstParams.put("score", score);
        biz.addTeacherEvaluate(firstParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Integer>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<Integer> data) {
                        if (data.getCode() == 1) {
                            // A missing id becomes 0. Because secondAddTeacherEvaluate sends an id
                            // only when it is positive, a 0 leaves evaluationId out of the next
                            // request.
                            int result = data.getData() != null ? data.getData() : 0;
                            view.setEvaluationId(result);
                        } else {
                            view.showMessage(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Does nothing until the first step has built firstParams. Because the map is changed in
     * place, content or an id from an earlier call stays in it. For example, a call with "good"
     * followed by a call with empty content still sends "good".
     */
    public void secondAddTeacherEvaluate(int score, String evaluationContent, int evaluationId) {
        if (firstParams == null) {
            return;
        }
        firstParams.put("score", score);
        if (!TextUtils.isEmpty(evaluationContent)) {
            firstParams.put("evaluationContent", evaluationContent);
        }
        if (evaluationId > 0) {
            firstParams.put("evaluationId", evaluationId);
        }
        biz.addTeacherEvaluate(firstParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Integer>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<Integer> data) {
                        if (data.getCode() == 1) {
                            view.evaluationSuc();
                        } else {
                            view.showMessage(data.getMessage());
                        }
                    }
                });
    }

    //获取课程教师信息
    public void getCourseTeacher(String courseCode) {
        // Unlike the rating calls, this request has no empty check and no user token fields. A
        // code-1 reply passes its data to the view even when that data is null.
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("courseCode", courseCode);
        biz.getCourseTeacher(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TeacherModelBean>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<TeacherModelBean> data) {
                        if (data.getCode() == 1) {
                            TeacherModelBean teacherBean = data.getData();
                            view.onGetCourseTeacherSuccess(teacherBean);
                        } else {
                            view.showMessage(data.getMessage());
                        }
                    }
                });
    }

    //获取教师评价列表
    public void getTeacherCommentList(String courseDirectoryCode, String resourceCode, int pageIndex) {
        // Nothing is requested if either code is empty. Page 1 replaces the list and any later
        // page appends to it. The request always asks for 10 items per page.
        TreeMap<String, Object> params = getParamsTreeMap();
        if (TextUtils.isEmpty(courseDirectoryCode) || TextUtils.isEmpty(resourceCode)) {
            return;
        }
        params.put("courseDirectoryCode", courseDirectoryCode);
        params.put("resourceCode", resourceCode);
        params.put("pageNum", pageIndex);
        params.put("pageSize", 10);
        biz.queryCourseTeacherEvaluateList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TeacherCommentListBean>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<TeacherCommentListBean> data) {
                        TeacherCommentListBean commentListBean = data.getData();
                        if (data.getCode() == 1 && commentListBean != null) {
                            if (pageIndex == 1) {
                                view.setCommentList(data.getData().getList());
                            } else {
                                view.addCommentList(data.getData().getList());
                            }
                            // The check uses the page size from the reply, not the 10 that was
                            // requested. For example, with page 3 of size 10, a total of 25 gives
                            // 30 >= 25, so load-more turns off; a total of 31 keeps it on.
                            if (commentListBean.getList() == null || commentListBean.getList().size() == 0 || (pageIndex * commentListBean.getPageSize() >= commentListBean.getTotal())) {
                                view.setLoadMoreEnable(false);
                            } else {
                                view.setLoadMoreEnable(true);
                            }
                        } else {
                            // An error code or null data turns off load-more, so paging stops
                            // until a page is requested again.
                            view.setLoadMoreEnable(false);
                            view.showMessage(data.getMessage());
                        }
                    }
                });
    }

}
