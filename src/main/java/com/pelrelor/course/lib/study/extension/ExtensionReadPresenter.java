/*
 * Presenter for the activity's view interface over CourseBiz, adding no behaviour of its own.
 */
package com.pelrelor.course.lib.study.extension;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.CourseBiz;

public class ExtensionReadPresenter extends BasePresenter<CourseBiz, IExtensionReadView> {

    public ExtensionReadPresenter(IExtensionReadView pageView) {
        super(pageView);
    }

}
