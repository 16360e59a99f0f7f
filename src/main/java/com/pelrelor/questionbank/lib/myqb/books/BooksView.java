/*
 * Fragment callback through which BooksPresenter delivers a fetched book list, which may be null
 * or empty.
 */
package com.pelrelor.questionbank.lib.myqb.books;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.common.ui.lib.bean.CourseDataBean;

import java.util.List;

public interface BooksView extends IBaseFragment {

    void onGetBooksSuccess(List<CourseDataBean> dataList);
}
