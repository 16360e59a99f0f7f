/*
 * Declares the two sides of the main plan screen. The presenter issues seven queries keyed by
 * package, product and subject codes, and each one reports to the view through exactly one
 * matching show method. Both package-detail queries have their own callback, so the view can tell
 * their results apart.
 */
package com.pelrelor.course.lib.aplan.main;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.course.lib.aplan.rank.ARankBean;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.report.StudyReportBean;

public interface APlanMainContract {
    /**
     * Extending IBaseActivity supplies the loading-dialog and message methods the presenter calls
     * next to these callbacks.
     */
    interface View extends IBaseActivity {
        void showMyPackageDetail(MyPackageCategoryDetailBean data);

        void showSubMyPackageDetail(MyPackageCategoryDetailBean data);

        /**
         * Receives the rank payload exactly as delivered, which may be null.
         */
        void showMyPackageLearnsRank(ARankBean.ListBean data);

        void showUserReport(StudyReportBean data);

        void showRecordTotal(RecordNumBean data);

        void showQuestionTotal(ErrorBookNumBean data);

        void showFavoriteTotal(FavoriteNumBean data);
    }

    interface Presenter {
        void queryMyPackageDetail(String packageCode, int productId);

        void querySubPackageDetail(String packageCode, int productId);

        void getMyPackageLearnsRank(String packageCode);

        void queryUserReport(String packageCode, int packageType);

        void queryRecordTotal(String packageCode, String subjectCode);

        void queryQuestionTotal(String subjectCode);

        //---------收藏--------//
        void queryFavoriteTotal(String subjectCode);
    }
}
