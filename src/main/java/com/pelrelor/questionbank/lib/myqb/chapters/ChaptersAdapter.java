/*
 * Binds each ChapterBean to a one-line row that shows the chapter name, using a single fixed
 * layout.
 */
package com.pelrelor.questionbank.lib.myqb.chapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.ChapterBean;
import com.pelrelor.questionbank.lib.R;

public class ChaptersAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {
    public ChaptersAdapter() {
        super(R.layout.qb_item_fragment_chapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean item) {
        // Only the name is shown; the codes used for navigation stay in the bean.
        helper.setText(R.id.tvChapterName, item.name);
    }
}
