/*
 * Uploads the report-card image and submits the continued-reading application for the fragment.
 * uploadFile posts a multipart form with the file and user token, works on the IO scheduler and
 * reports on the main thread, and stores the returned URL in reportCardUrl when the response code
 * is 1 and data is present; otherwise it hides the preview through the view. applyProceedReading
 * refuses to run without that URL, then sends the URL list, token and right id through biz. On
 * success it clears the URL and moves to the audit screen when hosted in ExtensionReadActivity.
 * Every callback casts the view to BaseNoRefreshFragment to close the loading dialog, so the view
 * must be one.
 */
package com.pelrelor.course.lib.study.extension.report;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.file.FileUploadManager;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.StaffTeacherBean;
import com.pelrelor.course.lib.bean.UploadFileUrlBean;
import com.pelrelor.course.lib.study.extension.ExtensionReadActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportCardPresenter extends BasePresenter<CourseBiz, IReportCardView> {
    /**
     * Set only by a successful upload and cleared after a successful submit; a newer upload
     * overwrites it, and null or empty blocks submission.
     */
    private String reportCardUrl;

    public ReportCardPresenter(IReportCardView view) {
        super(view);
    }

    //上传图片
    public void uploadFile(File file) {
        // The whole file becomes the request body under the multipart/form-data media type.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("resource", file.getName(), fileBody);
        // The token comes from the stored "userBean" object and travels as its own form field next
        // to the file part.
        builder.addFormDataPart("userToken", SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class).getUserToken());
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        // The upload goes through FileUploadManager's Retrofit instance instead of biz.
        FileUploadManager.getInstance().getRetrofitInstance().create(CourseBiz.class)
                .uploadFile(multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UploadFileUrlBean>>(this) {
                    @Override
                    public void onFailure(int error, String message) {
                        ((BaseNoRefreshFragment) view).dismissLoadingDialog();
                        Toasty.warning(ApplicationUtils.getApp(), "成绩单上传失败").show();
                        // Hiding the preview shows the user that no image is attached any more.
                        view.getIvUpload().setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(BaseAck<UploadFileUrlBean> baseAck) {
                        ((BaseNoRefreshFragment) view).dismissLoadingDialog();
                        // Only code 1 counts as success; other codes show the server's message and
                        // hide the preview.
                        if (baseAck.getCode() == 1) {
                            UploadFileUrlBean fileBean = baseAck.getData();
                            if (fileBean != null) {
                                // This is the only place that makes submission possible.
                                reportCardUrl = fileBean.url;
                            } else {
                                Toasty.warning(ApplicationUtils.getApp(), "data == null").show();
                                view.getIvUpload().setVisibility(View.GONE);
                            }
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), baseAck.getMessage()).show();
                            view.getIvUpload().setVisibility(View.GONE);
                        }
                    }
                });
    }

    //申请续读
    public void applyProceedReading(int userProductRightId) {
        // Submitting before an upload has succeeded only shows a warning and sends nothing.
        if (StringUtils.isNullOrEmpty(reportCardUrl)) {
            Toasty.warning(ApplicationUtils.getApp(), "请先上传成绩单").show();
            return;
        }

        // Starts from the base presenter's parameter map and adds this request's fields to it.
        TreeMap<String, Object> params = getParamsTreeMap();
        List<String> list = new ArrayList<>();
        list.add(reportCardUrl);
        // certificateUrls is sent as a list even though it holds only the single uploaded URL.
        params.put("certificateUrls", list);
        // The token is added only when the base presenter's userBean is present.
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
        }
        params.put("userProductRightId", userProductRightId);
        ((BaseNoRefreshFragment) view).showLoadingDialog();
        biz.applyProceedReading(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<StaffTeacherBean>>(this) {
                    @Override
                    public void onFailure(int error, String message) {
                        ((BaseNoRefreshFragment) view).dismissLoadingDialog();
                        Toasty.warning(ApplicationUtils.getApp(), message).show();
                    }

                    @Override
                    public void onSuccess(BaseAck<StaffTeacherBean> baseAck) {
                        ((BaseNoRefreshFragment) view).dismissLoadingDialog();
                        if (baseAck.getCode() == 1) {
                            Toasty.warning(ApplicationUtils.getApp(), "续读申请提交成功").show();
                            FragmentActivity activity = ((BaseNoRefreshFragment) view).getActivity();
                            StaffTeacherBean staffTeacherBean = baseAck.getData();
                            // Only an ExtensionReadActivity host switches to the audit fragment
                            // with the returned teacher data; other hosts just see the toast.
                            if (activity instanceof ExtensionReadActivity) {
                                ((ExtensionReadActivity) activity).showAuditFragment(staffTeacherBean);
                            }
                            // Clearing the URL means another submit needs a fresh upload first.
                            reportCardUrl = null;
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), baseAck.getMessage()).show();
                        }
                    }
                });
    }
}
