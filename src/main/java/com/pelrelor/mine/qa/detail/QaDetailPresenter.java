/*
 * Drives the question detail screen over the network. It loads the question and its answers into
 * the view, and sends follow-up questions and satisfaction ratings. A follow-up with pictures runs
 * as a chain: submitQuestion stores the text and the picked paths, uploadFiles compresses one
 * picture at a time, and uploadFile uploads it and collects the returned URL. Once the URL count
 * equals the path count, submitAnswerQuestions posts the question. The fields paths,
 * questionContentImg, questionContent and mPhotoPath carry that chain's state between asynchronous
 * steps, and a successful submit or rating reloads the detail through queryAnswerQuestionsInfo.
 */
package com.pelrelor.mine.qa.detail;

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
import com.pelrelor.mine.qa.QaABean;
import com.pelrelor.mine.qa.QaBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

public class QaDetailPresenter extends BasePresenter<MineBiz, IQaDetailView> {


    public QaDetailPresenter(IQaDetailView view) {
        super(view);
    }

    /**
     * Requires the view to be a BaseActivity, because every method here casts it to one for
     * dialogs and pages.
     */
    public void queryAnswerQuestionsInfo() {
        ((BaseActivity) view).showLoadingDialog();

        // userToken is sent only when the inherited userBean is set.
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
        }
        params.put("questionId", view.getQuestionId());
        biz.queryAnswerQuestionsInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QaDetailBean>>(this) {
                    // On failure only the dialog is dismissed; llQaOut keeps its current
                    // visibility.
                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<QaDetailBean> qaListBaseAck) {
                        ((BaseActivity) view).dismissLoadingDialog();

                        if (qaListBaseAck != null) {
                            // A code of 1 means success. Any other code shows the no-data page and
                            // the server's message.
                            if (qaListBaseAck.getCode() == 1) {
                                if (qaListBaseAck.getData() != null) {
                                    // Panel rules that follow: someone else's question hides
                                    // llQaIng. For one's own question, status 3 hides it, 2 shows
                                    // it, and 1 hides it and shows llQaEnd; any other status
                                    // leaves both panels as they were.
                                    view.getTvProject().setText("项目：" + qaListBaseAck.getData().getProjectName());
                                    view.getTvSubject().setText("科目：" + qaListBaseAck.getData().getSubjectName());

//                                    判断是否是我提问列表
                                    if (!qaListBaseAck.getData().isOneself()) {
//                                        不是我提问时
                                        view.getLlQaIng().setVisibility(View.GONE);
                                    } else {
//                                        是我提问时
                                        if (qaListBaseAck.getData().getQuestionStatus() == 3) {
//                                            已满意度评价时
                                            view.getLlQaIng().setVisibility(View.GONE);
                                        } else if (qaListBaseAck.getData().getQuestionStatus() == 2) {
//                                        未满意度评价
                                            view.getLlQaIng().setVisibility(View.VISIBLE);
                                        } else if (qaListBaseAck.getData().getQuestionStatus() == 1) {
                                            // For an invalid question the end panel shows only the
                                            // reason. For a valid one it shows the evaluation, or
                                            // is hidden when there is none.
                                            view.getLlQaIng().setVisibility(View.GONE);
//                                        仅问答结束view显示
                                            view.getLlQaEnd().setVisibility(View.VISIBLE);
//                                        问答以结束，判断是不是无效问题
                                            if (qaListBaseAck.getData().isInvalid()) {
//                                            无效问题
                                                view.getTvEnd().setVisibility(View.GONE);
//                                            满意度评价 隐藏
                                                view.getTvEndContent().setVisibility(View.GONE);
//                                            显示原因
                                                view.getTvEndWhy().setVisibility(View.VISIBLE);
//                                            获取原因
                                                List<QaBean> qaBeans = qaListBaseAck.getData().getAnswerQuestionList();
                                                // The reason is the content of the last answer of
                                                // the last question entry. For example, with two
                                                // entries whose second has three answers, it is
                                                // answer 3 of entry 2. Null or empty lists leave the
                                                // reason text unchanged.
                                                if (qaBeans != null) {
                                                    if (qaBeans.size() > 0) {
                                                        List<QaABean> qaABeans = qaBeans.get(qaBeans.size() - 1).getAnswerList();
                                                        if (qaABeans != null) {
                                                            if (qaABeans.size() > 0) {
                                                                String why = qaABeans.get(qaABeans.size() - 1).getAnswerContent();
                                                                view.getTvEndWhy().setText(why);
                                                            }
                                                        }
                                                    }
                                                }

                                            } else {
//                                            有效问题

                                                if (!StringUtils.isNullOrEmpty(qaListBaseAck.getData().getEvaluateContent())) {
//                                                满意度有评论则显示满意度，否则隐藏
                                                    view.getTvEnd().setVisibility(View.VISIBLE);
                                                    view.getTvEndContent().setVisibility(View.VISIBLE);
                                                    view.getTvEndWhy().setVisibility(View.GONE);

                                                    view.getTvEndContent().setText(qaListBaseAck.getData().getEvaluateContent());
                                                } else {
                                                    // Undoes the earlier setVisibility(VISIBLE) on
                                                    // llQaEnd when there is no evaluation text.
                                                    view.getLlQaEnd().setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }

                                    if (qaListBaseAck.getData().getAnswerQuestionList() != null) {
                                        // A null list keeps the adapter's current rows.
                                        view.getQaDetailAdapter().replaceData(qaListBaseAck.getData().getAnswerQuestionList());
                                    }
                                } else {
                                    ((BaseActivity)view).showNoDataPage();
                                }
                            } else {
                                ((BaseActivity)view).showNoDataPage();
                                Toasty.warning(BaseApplication.getInstance(), qaListBaseAck.getMessage()).show();
                            }
                        } else {
                            ((BaseActivity)view).showNoDataPage();
                        }
                        // Runs on every onSuccess path, including the no-data ones.
                        view.getLlQaOut().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * State of one follow-up submission, kept in fields because the upload steps finish
     * asynchronously. Each call to submitQuestion resets it.
     */
    private List<String> paths;
    private List<String> questionContentImg;
    private String questionContent;

    /**
     * 提交问题
     *
     * @param questionContent 问题内容
     */
    public void submitQuestion(String questionContent) {
        // An empty question stops here, before the loading dialog is shown.
        if (StringUtils.isNullOrEmpty(questionContent)) {
            Toasty.warning(BaseApplication.getInstance(), "请输入您想要的问题").show();
            return;
        }
        // Kept for submitAnswerQuestions, which may run only after all uploads have finished.
        this.questionContent = questionContent;
        ((BaseActivity) view).showLoadingDialog();

        paths = new ArrayList<>();
        // Needs page 1 of the operation adapter to exist, since its picture adapter is created
        // there. Empty path entries are skipped.
        List<String> pickedPaths = view.getQaDetailOperationAdapter().getmQaAddImgAdapter().getData();
        if (pickedPaths != null) {
            if (pickedPaths.size() > 0) {
                for (String path : pickedPaths) {
                    if (!StringUtils.isNullOrEmpty(path)) {
                        paths.add(path);
                    }
                }
            }
        }
        if (paths != null) {
            if (paths.size() > 0) {
//                上传图片
                questionContentImg = new ArrayList<>();
                // Clearing mPhotoPath makes uploadFiles start from the first path.
                mPhotoPath = null;
                uploadFiles();
            } else {
//                直接提交
                questionContentImg = null;
                submitAnswerQuestions();
            }
        } else {
//            直接提交
            questionContentImg = null;
            submitAnswerQuestions();
        }
    }

    /**
     * Path of the picture currently being compressed and uploaded; uploadFiles advances it as a
     * cursor.
     */
    private String mPhotoPath;

    private void submitAnswerQuestions() {
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
        }
        params.put("mainQuestionId", view.getQuestionId());
        params.put("questionContent", questionContent);
        // The picture URL list is added only when it holds at least one entry.
        if (questionContentImg != null) {
            if (questionContentImg.size() > 0) {
                params.put("questionContentImg", questionContentImg);
            }
        }
        biz.submitAnswerQuestions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        Toasty.warning(BaseApplication.getInstance(), msg).show();
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (baseAck != null) {
                            // On success the dialog was just dismissed and
                            // queryAnswerQuestionsInfo shows it again while reloading. A null
                            // response only dismisses the dialog.
                            if (baseAck.getCode() == 1) {
                                Toasty.success(BaseApplication.getInstance(), "提交成功").show();
//                                重新请求
                                queryAnswerQuestionsInfo();
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            }
                        }
                    }
                });
    }

    public void uploadFiles() {
        // Advances the cursor. With paths [a, b, c], an empty cursor picks a, then b, then c; at
        // the last path it returns without uploading. The position comes from indexOf, so it
        // refers to the first match of the current path.
        if (StringUtils.isNullOrEmpty(mPhotoPath)) {
            mPhotoPath = paths.get(0);
        } else {
            if (paths.indexOf(mPhotoPath) < paths.size() - 1) {
                mPhotoPath = paths.get(paths.indexOf(mPhotoPath) + 1);
            } else {
                return;
            }
        }
//        压缩
        Luban.with((BaseActivity) view)
                .load(mPhotoPath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file at the current path is uploaded
                        // instead.
                        uploadFile(new File(mPhotoPath));
                    }
                }).launch();
    }


    public void uploadFile(File file) {

        // The file goes into the form part named resource, under its own file name.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("resource", file.getName(), requestFile);
        // The token here is read from the stored JSON under the key userBean, not from the
        // inherited userBean field.
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            builder.addFormDataPart("userToken", userBean.getUserToken());
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        // Uploads go through FileUploadManager's Retrofit instance, not the presenter's biz.
        Retrofit retrofit = FileUploadManager.getInstance().getRetrofitInstance();
        MineBiz userBiz = retrofit.create(MineBiz.class);
        userBiz.uploadFile(multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<FeedbackUrlBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
//                        如果失败了，就不走了。没必要往后上传了
                        Toasty.warning(BaseApplication.getInstance(), msg).show();
                        ((BaseActivity) view).dismissLoadingDialog();
                        // A failed upload ends the chain: no further picture is uploaded, the
                        // question is not submitted and the collected URLs are dropped.
                        questionContentImg.clear();
                    }

                    @Override
                    public void onSuccess(BaseAck<FeedbackUrlBean> baseAck) {
                        if (baseAck.getCode() == 1) {
//                            成功后存储url
                            questionContentImg.add(baseAck.getData().url);
                            // With three paths, the first and second URLs each send uploadFiles to
                            // the next path. The third URL makes the count 3, equal to
                            // paths.size(), and the question is posted.
                            if (questionContentImg.size() == paths.size()) {
//                                将全部图片url都拿到后请求接口
                                submitAnswerQuestions();

                            } else {
//                                继续上传下一张图片
                                uploadFiles();
                            }
                        } else {
                            // A code other than 1 ends the chain the same way a failure does.
                            Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            ((BaseActivity) view).dismissLoadingDialog();
                            questionContentImg.clear();
                        }
                    }
                });
    }

    /**
     * 评价回答的问题，满意度评价
     */
    public void evaluateAnswerQuestions(int evaluateType) {
        ((BaseActivity) view).showLoadingDialog();
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
        }
        params.put("questionId", view.getQuestionId());
        // evaluateType comes from QaDetailOperationAdapter: 1 or 2 from the satisfaction page, and
        // 10, 11 or 12 from the dissatisfaction page.
        params.put("evaluateType", evaluateType);
        biz.evaluateAnswerQuestions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        Toasty.warning(BaseApplication.getInstance(), msg).show();
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (baseAck != null) {
                            // Handled as in submitAnswerQuestions: success reloads the detail, any
                            // other code shows the message, and a null response only dismisses the
                            // dialog.
                            if (baseAck.getCode() == 1) {
                                Toasty.success(BaseApplication.getInstance(), "提交成功").show();
//                                重新请求
                                queryAnswerQuestionsInfo();
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            }
                        }
                    }
                });
    }

}
