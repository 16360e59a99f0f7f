/*
 * Presenter for the description fragment; it adds nothing to the base presenter beyond tying it to
 * the view given at construction.
 */
package com.pelrelor.course.lib.open.record.detail.description;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.CourseBiz;

public class DescriptionPresenter extends BasePresenter<CourseBiz, DescriptionContract.View> implements DescriptionContract.Presenter {


    public DescriptionPresenter(DescriptionContract.View view) {
        super(view);
    }
}
