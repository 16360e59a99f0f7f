/*
 * Loads, pages and deletes the user's listening records through CourseBiz, and checks a course's
 * validity before playback. Results go into both of the view's adapters so the two lists hold the
 * same rows. pageNum is the next page to request and total is the server's record count;
 * setPageNum(1) resets both for a refresh. Every request runs on the io scheduler, delivers
 * results on the main thread, and adds the user token and identification only when userBean is
 * set. The view is cast to BaseActivity for refresh-layout and empty-state calls.
 */
package com.pelrelor.course.lib.studyrecord;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.CourseValidCheckBean;
import com.pelrelor.course.lib.bean.StudyRecordBean;
import com.pelrelor.course.lib.bean.StudyRecordDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class StudyRecordPresenter extends BasePresenter<CourseBiz, IStudyRecordView> {
    /**
     * Next page to request, starting from 1.
     */
    int pageNum = 1;
    /**
     * Server-reported record count, compared with the loaded size to decide when load more ends.
     */
    int total = 0;

    public StudyRecordPresenter(IStudyRecordView view) {
        super(view);
    }


    /**
     * Clears total and re-enables load more, which an earlier last page may have turned off.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        total = 0;
        ((BaseActivity) view).getSrlcontent().setEnableLoadMore(true);
    }

    public void getMyLectureRecord() {
        // TreeMap keeps the request parameters sorted by key.
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("pageNum", pageNum);
        // Each page holds at most 20 records.
        map.put("pageSize", 20);

        biz.getMyLectureRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<StudyRecordDataBean>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        // A failed first page shows the no-network state. A failed later page only
                        // stops the load-more spinner and keeps the loaded rows.
                        if (pageNum == 1) {
                            ((BaseActivity) view).showNoNetwork();
                        } else {
                            ((BaseActivity) view).getSrlcontent().finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(BaseAck<StudyRecordDataBean> ack) {
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                // Only a non-empty list counts as data; a null body, null list or
                                // empty list takes the else branch below.
                                if (ack.getData() != null && ack.getData().getList() != null && ack.getData().getList().size() != 0) {
                                    total = ack.getData().getTotal();
                                    // Page 1 replaces both lists, as on a refresh, while later
                                    // pages append to both.
                                    if (pageNum == 1) {
                                        ((BaseActivity) view).getSrlcontent().finishRefresh();
                                        view.getStudyRecordListAdapter().replaceData(ack.getData().getList());
                                        view.getStudyRecordLineAdapter().replaceData(ack.getData().getList());
                                    } else {
                                        ((BaseActivity) view).getSrlcontent().finishLoadMore();
                                        view.getStudyRecordListAdapter().addData(ack.getData().getList());
                                        view.getStudyRecordLineAdapter().addData(ack.getData().getList());
                                        view.getStudyRecordListAdapter().notifyDataSetChanged();
                                        view.getStudyRecordLineAdapter().notifyDataSetChanged();
                                    }
                                    // Load more stops once the loaded rows equal total. For
                                    // example, total 45 loads 20, then 40, then 45 after page 3
                                    // and disables it. If the counts never match exactly, it stays
                                    // on until an empty page arrives.
                                    if (view.getStudyRecordListAdapter().getData().size() == total) {
                                        ((BaseActivity) view).getSrlcontent().setEnableLoadMore(false);
                                    }
                                    // pageNum advances only after a non-empty page, so a failed
                                    // load-more asks for the same page again.
                                    pageNum++;
                                } else {
                                    // An empty first page shows the no-data page. An empty later
                                    // page disables load more and shows an end-of-list toast.
                                    if (pageNum == 1) {
                                        ((BaseActivity) view).showNoDataPage();
                                    }else{
                                        ((BaseActivity) view).getSrlcontent().setEnableLoadMore(false);
                                        Toasty.warning(ApplicationUtils.getApp(), "已是最后一条").show();
                                    }
                                }
                            } else {
                                // A non-1 code shows the server's message, then falls back like a
                                // failure: no-data page on page 1, otherwise the spinner ends.
                                Toasty.warning(ApplicationUtils.getApp(), ack.getMessage()).show();
                                if (pageNum == 1) {
                                    ((BaseActivity) view).showNoDataPage();
                                } else {
                                    ((BaseActivity) view).getSrlcontent().finishLoadMore();
                                }
                            }
                        } else {
                            // A null response is handled like a non-1 code, but with a fixed
                            // message.
                            Toasty.warning(ApplicationUtils.getApp(), "返回数据控").show();
                            if (pageNum == 1) {
                                ((BaseActivity) view).showNoDataPage();
                            } else {
                                ((BaseActivity) view).getSrlcontent().finishLoadMore();
                            }
                        }
                    }
                });

    }

    public void deleteMyLectureRecord(int position) {
        // The bean is captured now, so the later removal targets this record even if the list
        // shifts while the request runs.
        StudyRecordBean bean = (StudyRecordBean)view.getStudyRecordListAdapter().getData().get(position);
        String id = bean.getId();
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("recordId", id);
        biz.deleteMyLectureRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<StudyRecordDataBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<StudyRecordDataBean> ack) {
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                // Removing by object from both adapters keeps the lists aligned. A
                                // full redraw then also refreshes which timeline row hides its end
                                // segments.
                                view.getStudyRecordListAdapter().getData().remove(bean);
                                view.getStudyRecordLineAdapter().getData().remove(bean);
                                view.getStudyRecordListAdapter().notifyDataSetChanged();
                                view.getStudyRecordLineAdapter().notifyDataSetChanged();
                            } else {
                                Toasty.warning(ApplicationUtils.getApp(), ack.getMessage()).show();
                            }
                        }
                    }

                    // Delete failures are ignored: the row stays and nothing is shown.
                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }


    /**
     * Sends only this record's course code. Playback is blocked only when the server answers code
     * 1 and the first entry is marked invalid.
     */
    public void courseValidCheck(StudyRecordBean mStudyRecordBean) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        List<String> courseCodes = new ArrayList<>();
        courseCodes.add(mStudyRecordBean.getCourseCode());
        map.put("courseCodes", courseCodes);
        biz.courseValidCheck(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<CourseValidCheckBean>>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        // A failed check still opens the player.
                        view.goToPlayer(mStudyRecordBean);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<CourseValidCheckBean>> ack) {
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                // Only the first entry is read, which matches the single course
                                // code sent.
                                if (ack.getData() != null && ack.getData().size() > 0 && ack.getData().get(0) != null
                                        && CourseValidCheckBean.IsValid.无效.getIsValidType() == ack.getData().get(0).getIsValid()) {
                                    Toasty.warning(ApplicationUtils.getApp(), "课程已过期").show();
                                } else {
                                    view.goToPlayer(mStudyRecordBean);
                                }
                            } else {
                                Toasty.warning(ApplicationUtils.getApp(), ack.getMessage()).show();
                                // A non-1 code shows the server message and still opens the
                                // player.
                                view.goToPlayer(mStudyRecordBean);
                            }
                        } else {
                            // A null response also falls through to playback.
                            view.goToPlayer(mStudyRecordBean);
                        }
                    }

                });
    }
}
