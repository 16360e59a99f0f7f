/*
 * Loads a live course's detail from the player service and pushes its description and material
 * list into the view. It hides the materials when a purchase check reports them unbought, and
 * reports study progress for logged-in users. Each call builds a TreeMap of parameters, runs the
 * request on the io scheduler and handles the reply on the Android main thread, so view updates
 * happen there. The isBuy flag is the state shared between the detail reply and the purchase
 * reply.
 */
package com.pelrelor.player.player.live;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.player.player.IPlayerBiz;
import com.pelrelor.player.player.tabs.answering.comment.TeacherCommentListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.TreeMap;

public class LivePlayDocPresenter extends BasePresenter<IPlayerBiz, ILivePlayDocView> {

    /**
     * Starts true, so materials are shown until a purchase reply says otherwise. Because the two
     * requests can finish in either order, both reply paths show an empty list when isBuy is
     * false. A later true reply does not refill the list.
     */
    private boolean isBuy;

    public LivePlayDocPresenter(ILivePlayDocView view) {
        super(view);
        isBuy = true;
    }

    /**
     * 获取直播课程详情
     */
    public void queryLiveCourseDetail(String courseCode) {
        TreeMap<String, Object> mObject = new TreeMap<>();
        if (userBean != null) {
            mObject.put("userToken", userBean.getUserToken());
            mObject.put("userIdentification", userBean.getUserIdentification());
        }
        mObject.put("courseCode", courseCode);
        biz.queryLiveCourseDetail(mObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<LivePlayDetailDataBean>>(this) {
            @Override
            public void onSuccess(BaseAck<LivePlayDetailDataBean> data) {
                // Only code 1 counts as success. Other codes, and the empty onFailure, leave the
                // view unchanged.
                if (data != null && data.getCode() == 1) {
                    view.getLiveIntroComponent().updateIntro(data.getData().getDescription());
                    if (view.getMaterialsDownloadComponent() != null) {
                        if (isBuy) {
                            view.getMaterialsDownloadComponent().updateData(data.getData().getCourseDataList());
                        } else {
                            view.getMaterialsDownloadComponent().updateData(new ArrayList<>());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 查询是否购买讲义
     */
    public void queryMaterialIsPurchase(String materialCode) {
        TreeMap<String, Object> params = getParamsTreeMap();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
        }
        params.put("materialCode", materialCode);
        biz.queryMaterialPurchase(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
            @Override
            public void onSuccess(BaseAck<Boolean> data) {
                // A null payload leaves isBuy unchanged, so the earlier visibility decision
                // stands.
                if (data.getCode() == 1 && data.getData() != null) {
                    isBuy = data.getData();
                    if (!isBuy) {
                        view.getMaterialsDownloadComponent().updateData(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 课程学习记录上报（仅在已登录时）
     */
    public void studyRecord(TreeMap<String, Object> mObject) {
        // Sends nothing unless a user object exists and the stored sp_is_login flag is true. The
        // credentials are put into the caller's own map, so that map is changed even though the
        // reply itself is ignored.
        if (userBean != null && SPUtils.getInstance().getBoolean("sp_is_login")) {
            mObject.put("userToken", userBean.getUserToken());
            mObject.put("userIdentification", userBean.getUserIdentification());
            biz.studyRecord(mObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<TeacherCommentListBean>>(this) {
                @Override
                public void onSuccess(BaseAck<TeacherCommentListBean> data) {
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }
    }
}
