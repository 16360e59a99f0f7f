/*
 * Presenter for the category fragment; it adds nothing to the base presenter beyond tying it to
 * the view given at construction.
 */
package com.pelrelor.course.lib.open.record.detail.directory;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.CourseBiz;

public class CategoryPresenter extends BasePresenter<CourseBiz, CategoryContract.View> implements CategoryContract.Presenter {


    public CategoryPresenter(CategoryContract.View view) {
        super(view);
    }
}
