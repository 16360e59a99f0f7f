/*
 * Callbacks through which the choose-project presenter delivers fetched categories
 * (setCategoryList) and their flattened second-level children (setProjectList), on top of the base
 * activity contract.
 */
package com.pelrelor.questionbank.lib.project;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;

import java.util.ArrayList;
import java.util.List;

public interface QB_ChooseProjectView extends IBaseActivity {

    void setCategoryList(List<QB_CategoryBean> list);

    void setProjectList(List<QB_CategoryBean.ChildCategoryListBeanX> list);

    void setAdaptedCategoryList(ArrayList<AdaptedCategoryBean> list);
}
