/*
 * Binds each CourseDataBean to a book row by loading its image through the corner-image loader and
 * showing its name.
 */
package com.pelrelor.questionbank.lib.myqb.books;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.CourseDataBean;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.questionbank.lib.R;

public class BooksAdapter extends BaseQuickAdapter<CourseDataBean, BaseViewHolder> {


    public BooksAdapter() {
        // Every row uses this one layout; convert fills it for each item.
        super(R.layout.qb_item_fragment_books);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDataBean item) {
        ImageView imgBook = helper.getView(R.id.imgBook);
        ImageLoadUtils.getInstance().loadCornerImage(item.imageUrl, R.drawable.xt_study_book, 0, imgBook);
        helper.setText(R.id.tvBookName, item.name);
    }
}
