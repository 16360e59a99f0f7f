/*
 * Declares both sides of the question screen. View holds the callbacks a presenter uses for
 * results and widgets, and Presenter holds the single submit entry point, which takes the question
 * text and five codes.
 */
package com.pelrelor.mine.qa.Asa;

import android.widget.LinearLayout;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.mine.qa.QaAddImgAdapter;
import com.pelrelor.mine.qa.list.QA_ProjectBean;

import java.util.List;

public class AsaQuestionContract {

    interface View extends IBaseActivity {
        void onProjectRes(List<QA_ProjectBean> BeanList);

        void submitQuestionSuc(String msg);

        void submitFileSuc(String url);

        LinearLayout getLlQaNodata();

        QaAddImgAdapter getmQaAddImgAdapter();

        /**
         * Receives null when the config request fails or does not return a success code.
         */
        void showSubjectConfig(UserSubjectConfigBean configBean);

    }

    interface Presenter {
        void submitQuestion(String questionContent, String projectCode, String subjectCode, String courseCode, String courseDirectoryCode, String resourceCode);
    }
}
