/*
 * Pairs the exams home screen with its presenter. The presenter starts each request, and results
 * come back only through the view's two show methods: one for the exam list and one for the latest
 * practice record.
 */
package com.pelrelor.questionbank.lib.exams;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.questionbank.lib.do_record.QB_UserDoRecordBean;

public interface QB_ExamsHomeContract {

    interface Presenter {
        void queryExamsHome(String subjectCode, int examinationType);

        void queryExamsHomeByStudy(String subjectCode, int examinationType);

        void queryExamsHomeByPlan(String packageCode, int productType);

        void queryRecords(String packageCode, String subjectCode, int evaluationType, int pageNum);
    }

    interface View extends IBaseActivity {
        void showQueryExamsHome(QB_ExamsHomeBean bean);

        void showLastDoQb(QB_UserDoRecordBean bean);
    }
}
