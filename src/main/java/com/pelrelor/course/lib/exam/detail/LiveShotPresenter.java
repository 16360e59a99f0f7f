/*
 * Loads an exam room's album list and passes it to showLiveShot on the main thread. The view
 * always gets a non-null list: the server data for code 1, otherwise an empty one, also on
 * failure.
 */
package com.pelrelor.course.lib.exam.detail;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class LiveShotPresenter extends BasePresenter<CourseBiz, ILiveShotView> {

    public LiveShotPresenter(ILiveShotView view) {
        super(view);
    }

    public void queryExamRoomAlbumList(String examRoomId) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("examRoomId", examRoomId);
        biz.queryExamRoomAlbumList(paramsTreeMap).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<LiveShotBean>>>(this) {

            @Override
            public void onFailure(int code, String msg) {
                // A failure replaces the shown items with an empty list instead of keeping the old
                // ones.
                List<LiveShotBean> list = new ArrayList<>();
                view.showLiveShot(list);
            }

            @Override
            public void onSuccess(BaseAck<List<LiveShotBean>> bizBaseAck) {
                // The server list is copied into a new list. A data field that is null or empty
                // leaves it empty.
                List<LiveShotBean> list = new ArrayList<>();
                if (bizBaseAck.getCode() == 1) {
                    List<LiveShotBean> data = bizBaseAck.getData();
                    if (data != null && data.size() > 0) {
                        list.addAll(data);
                    }
                }
                view.showLiveShot(list);
            }
        });
    }
}
