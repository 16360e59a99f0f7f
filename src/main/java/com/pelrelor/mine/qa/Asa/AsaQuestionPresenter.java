/*
 * Drives the ask-a-question screen: it loads the categories a user may ask in, loads the user's
 * settings for one subject, and submits a question with optional images. Submitting stores the
 * text and codes in fields and collects the non-empty image paths from the view's adapter. It then
 * compresses and uploads those images one at a time, and each successful upload starts the next
 * until every path has a URL. submitAnswerQuestions sends the text, codes and URL list only after
 * all uploads succeed, or at once when there are no images. The loading dialog opened on submit is
 * closed on every failure in that flow and on the final response.
 */
package com.pelrelor.mine.qa.Asa;

import android.view.View;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.file.FileUploadManager;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.image.luban.Luban;
import com.pelrelor.common.ui.lib.util.image.luban.OnCompressListener;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;
import com.pelrelor.mine.feedback.FeedbackUrlBean;
import com.pelrelor.mine.qa.list.QA_ProjectBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AsaQuestionPresenter extends BasePresenter<MineBiz, AsaQuestionContract.View>
        implements AsaQuestionContract.Presenter {
    public AsaQuestionPresenter(AsaQuestionContract.View view) {
        super(view);
    }

    /**
     * The path being uploaded now. null marks a fresh upload run, so uploadFiles starts at index
     * 0.
     */
    private String mPhotoPath;
    /**
     * paths holds the non-empty picked image paths. questionContentImg holds the uploaded URLs in
     * the same order, and its size is the index of the next path to upload.
     */
    private List<String> paths;
    /**
     * The text and codes are kept from submitQuestion because submitAnswerQuestions is reached
     * later from an upload callback and has no parameters.
     */
    private String questionContent;
    private List<String> questionContentImg;
    private String projectCode;
    private String subjectCode;
    private String courseCode;
    private String courseDirectoryCode;
    private String resourceCode;

    /**
     * 提交问题
     *
     * @param questionContent
     * @param projectCode
     * @param subjectCode
     * @param courseCode
     * @param courseDirectoryCode
     * @param resourceCode
     */
    @Override
    public void submitQuestion(String questionContent, String projectCode, String subjectCode, String courseCode, String courseDirectoryCode, String resourceCode) {
        // Blank text stops here with a warning before the loading dialog opens, so no dialog is
        // left showing.
        if (StringUtils.isNullOrEmpty(questionContent)) {
            Toasty.warning(BaseApplication.getInstance(), "请输入您想要的问题").show();
            return;
        }
        this.questionContent = questionContent;
        this.projectCode = projectCode;
        this.subjectCode = subjectCode;
        this.courseCode = courseCode;
        this.courseDirectoryCode = courseDirectoryCode;
        this.resourceCode = resourceCode;
        view.showLoadingDialog();
        // Null or empty entries in the adapter's data are skipped. For example, data [a, null, b]
        // gives paths [a, b] and two uploads.
        paths = new ArrayList<>();
        List<String> pickedPaths = view.getmQaAddImgAdapter().getData();
        if (pickedPaths != null && pickedPaths.size() > 0) {
            for (String s : pickedPaths) {
                if (!StringUtils.isNullOrEmpty(s)) {
                    paths.add(s);
                }
            }
        }
        if (paths != null && paths.size() > 0) {
            questionContentImg = new ArrayList<>();
            // Resetting this makes uploadFiles pick paths.get(0) instead of continuing from an
            // earlier run.
            mPhotoPath = null;
            uploadFiles();
        } else {
            // Set to null rather than an empty list, so submitAnswerQuestions leaves
            // questionContentImg out of the request.
            questionContentImg = null;
            submitAnswerQuestions();
        }
    }

    /**
     * Chooses the next path from the count of URLs already uploaded. With 3 paths and 1 URL it
     * uploads paths.get(1). Once the URL count reaches the path count it returns without
     * uploading.
     */
    public void uploadFiles() {
        if (StringUtils.isNullOrEmpty(mPhotoPath)) {
            mPhotoPath = paths.get(0);
        } else {
            if (questionContentImg.size() >= paths.size()) {
                return;
            } else {
                mPhotoPath = paths.get(questionContentImg.size());
            }
        }
        // view must be a BaseActivity or this cast throws. ignoreBy(100) sets Luban's size
        // threshold, and if compression fails the original file at mPhotoPath is uploaded instead.
        Luban.with((BaseActivity) view).load(mPhotoPath).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                uploadFile(file);
            }

            @Override
            public void onError(Throwable e) {
                uploadFile(new File(mPhotoPath));
            }
        }).launch();
    }

    /**
     * Posts one file as a multipart form. On a success code it appends the returned URL, then
     * either submits the question once every path has a URL or uploads the next path.
     */
    public void uploadFile(File file) {

        // 创建 RequestBody，用于封装文件
        RequestBody requestFile =
                RequestBody.create(file,MediaType.parse("multipart/form-data"));
        // 文件部分的 key 为 resource
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("resource",file.getName(),requestFile);
        // The token is read from the userBean JSON stored in SPUtils, not from the presenter's
        // userBean field.
        builder.addFormDataPart("userToken", SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class).getUserToken());
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        // 执行请求
        FileUploadManager.getInstance().getRetrofitInstance().create(MineBiz.class).uploadFile(multipartBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<FeedbackUrlBean>>(this) {
            @Override
            public void onFailure(int errorCode, String msg) {
                Toasty.warning(BaseApplication.getInstance(), msg).show();
                view.dismissLoadingDialog();
                // Clearing the URLs ends this run, and uploadFiles is not called again. A retry
                // goes through submitQuestion, which rebuilds paths and the URL list.
                questionContentImg.clear();
            }

            @Override
            public void onSuccess(BaseAck<FeedbackUrlBean> baseAck) {
                if (baseAck.getCode() == 1) {
                    questionContentImg.add(baseAck.getData().url);
                    // Size equality is the completion test. With 2 paths, the first URL makes the
                    // size 1 and triggers another upload, and the second makes it 2 and submits.
                    if (questionContentImg.size() == paths.size()) {
                        submitAnswerQuestions();
                    } else {
                        uploadFiles();
                    }
                } else {
                    Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                    view.dismissLoadingDialog();
                    questionContentImg.clear();
                }
            }
        });
    }


    /**
     * 提交问题
     */
    public void submitAnswerQuestions() {
        // A TreeMap keeps the parameters sorted by key. userToken is sent only when userBean is
        // set.
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
        }
        if (questionContentImg != null && questionContentImg.size() > 0) {
            map.put("questionContentImg", questionContentImg);
        }
        map.put("questionContent", questionContent);
        map.put("projectCode", projectCode);
        map.put("subjectCode", subjectCode);
        map.put("courseCode", courseCode);
        map.put("courseDirectoryCode", courseDirectoryCode);
        map.put("resourceCode", resourceCode);
        biz.submitAnswerQuestions(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck>(this) {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.dismissLoadingDialog();
                view.showMessage(msg);
            }

            @Override
            public void onSuccess(BaseAck baseAck) {
                view.dismissLoadingDialog();
                // Code 1 is the success test, as in the other responses here. Any other code shows
                // the server's message.
                if (baseAck.getCode() == 1) {
                    view.submitQuestionSuc("提交问题成功");
                } else {
                    view.showMessage(baseAck.getMessage());
                }
            }
        });
    }

    /**
     * 查询可提问的答疑类别
     */
    public void queryAnswerQuestionsCategory() {
        // Sends onlyCanQuestion as 1. An empty list, a non-success code and a null response each
        // show the no-data panel, and the last two also show a warning.
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
        }
        map.put("onlyCanQuestion", 1);
        biz.queryAnswerQuestionsCategory(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<QA_ProjectBean>>>(this) {
            @Override
            public void onFailure(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(BaseAck<List<QA_ProjectBean>> baseAck) {
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        if (baseAck.getData() != null && baseAck.getData().size() > 0) {
                            view.onProjectRes(baseAck.getData());
                        } else {
                            view.getLlQaNodata().setVisibility(View.VISIBLE);
                        }
                    } else {
                        view.getLlQaNodata().setVisibility(View.VISIBLE);
                        Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                    }
                } else {
                    view.getLlQaNodata().setVisibility(View.VISIBLE);
                    Toasty.warning(BaseApplication.getInstance(), "返回空").show();
                }
            }
        });
    }

    /**
     * 查询用户在某学科的答疑配置信息
     */
    public void queryUserSubjectConfig(String subjectCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        // If userBean is still null after initUser, the method returns without sending a request
        // or calling back the view.
        initUser();
        if (userBean == null) return;
        map.put("userToken", userBean.getUserToken());
        map.put("subjectCode", subjectCode);
        biz.queryUserSubjectConfig(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<UserSubjectConfigBean>>(this) {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.showSubjectConfig(null);
            }

            @Override
            public void onSuccess(BaseAck<UserSubjectConfigBean> baseAck) {
                // Every outcome except a code-1 response passes null to showSubjectConfig, so the
                // view must handle null.
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        view.showSubjectConfig(baseAck.getData());
                    } else {
                        view.showSubjectConfig(null);
                    }
                } else {
                    view.showSubjectConfig(null);
                }
            }
        });
    }
}
