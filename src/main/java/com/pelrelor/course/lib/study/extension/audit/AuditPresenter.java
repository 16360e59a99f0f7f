/*
 * Presenter for the audit view over CourseBiz, with no behaviour beyond its base class.
 */
package com.pelrelor.course.lib.study.extension.audit;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.CourseBiz;

public class AuditPresenter extends BasePresenter<CourseBiz, IAuditView> {

    public AuditPresenter(IAuditView pageView) {
        super(pageView);
    }

}
