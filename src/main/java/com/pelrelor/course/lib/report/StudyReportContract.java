/*
 * Declares the study report screen's view contract. The view receives the report data and the
 * subject package list, and exposes its rate text view. Presenter declares no methods.
 */
package com.pelrelor.course.lib.report;

import android.widget.TextView;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;

import java.util.List;

public interface StudyReportContract {
    interface View extends IBaseActivity {
        void setStudyReportBean(StudyReportBean studyReportBean);
        void setPackageChooseBean(List<MyPackageCategoryDetailBean.SubjectPackage> filterBean);
        TextView getTvRate();

    }
    interface Presenter {
    }
}
