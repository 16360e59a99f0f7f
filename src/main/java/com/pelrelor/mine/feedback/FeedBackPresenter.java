/*
 * Performs the feedback screen's network calls and reports the results to the view on the main
 * thread. uploadFile posts the image as a multipart form and hands the returned URL to
 * uploadFileSuc. feedback posts the text with the optional URL and then calls feedBackSuc. Both
 * requests run on the IO scheduler and treat response code 1 as success; any other code, or a
 * transport failure, shows the server's message instead.
 */
package com.pelrelor.mine.feedback;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.file.FileUploadManager;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackPresenter extends BasePresenter<MineBiz, FeedBackContract.View> implements FeedBackContract.Presenter {

    public FeedBackPresenter(FeedBackContract.View view) {
        super(view);
    }

    @Override
    public void uploadFile(File file) {
        //创建RequestBody
        RequestBody body = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        //结合RequestBody创建MultipartBody.Part
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The part name "resource" and the file's own name form the file field that the upload
        // request carries.
        builder.addFormDataPart("resource", file.getName(), body);
        // The token comes from the user JSON stored in preferences under "userBean" and is sent as
        // a plain text field of the form.
        builder.addFormDataPart("userToken", SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class).getUserToken());
        // FORM sets the multipart/form-data content type for the whole body.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        //上传
        FileUploadManager.getInstance().getRetrofitInstance().create(MineBiz.class)
                .uploadFile(multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<FeedbackUrlBean>>(this) {
                    @Override
                    public void onFailure(int responseCode, String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<FeedbackUrlBean> response) {
                        // On code 1, the URL inside the data object is passed on so the view can
                        // start the feedback request.
                        if (response.getCode() == 1) {
                            view.uploadFileSuc(response.getData().url);
                        } else {
                            view.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void feedback(String content, String imageUrl) {
        // A TreeMap keeps the request parameters sorted by key.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // User fields are added only when a user is loaded; otherwise the request goes out without
        // them.
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // An empty or null URL omits the imageUrl key entirely, which is how the no-photo path is
        // sent.
        if (!TextUtils.isEmpty(imageUrl))
            treeMap.put("imageUrl", imageUrl);
        treeMap.put("content", content);
        // These fixed identifiers are sent with every feedback request.
        treeMap.put("appType", "1001");
        treeMap.put("bizType", "1008");

        biz.feedback(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int responseCode, String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck response) {
                        if (response.getCode() == 1) {
                            // The server's message is not used here; a fixed success text is
                            // passed to the view.
                            view.feedBackSuc( "意见反馈成功");
                        } else {
                            view.showMessage(response.getMessage());
                        }
                    }
                });
    }
}
