/*
 * Callback through which DocsPresenter delivers the loaded course-material list to the fragment.
 */
package com.pelrelor.questionbank.lib.myqb.docs;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.common.ui.lib.bean.CourseDataBean;

import java.util.List;

public interface DocsView extends IBaseFragment {


	//查询套餐资料
	void onGetDocsSuccess(List<CourseDataBean>   data);

}
