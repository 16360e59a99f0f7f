/*
 * Fragment callback through which ChaptersPresenter delivers a fetched chapter list, which may be
 * null or empty.
 */
package com.pelrelor.questionbank.lib.myqb.chapters;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.common.ui.lib.bean.ChapterBean;

import java.util.List;

public interface ChaptersView extends IBaseFragment {

    void onGetChapterSuccess(List<ChapterBean> dataList);
}
