/*
 * Lists subject packages by short name and highlights the row whose position matches the index
 * given to setCurrentIndex.
 */
package com.pelrelor.course.lib.aplan.main;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;

public class PackageListAdapter extends BaseQuickAdapter<MyPackageCategoryDetailBean.SubjectPackage,
        BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setCurrentIndex is called; an index
     * matching no position highlights nothing.
     */
    private int mIndex;
    public PackageListAdapter() {
        super(R.layout.item_package_list);
    }

    public void setCurrentIndex(int index) {
        this.mIndex = index;
        // Rebinds every row so the previously highlighted row is reset as well as the new one
        // drawn.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, MyPackageCategoryDetailBean.SubjectPackage item) {
        helper.setText(R.id.tvContent, item.getAbbreviationName());
        if (mIndex == helper.getLayoutPosition()) {
            helper.setBackgroundColor(R.id.tvContent,
                    ContextCompat.getColor(mContext, R.color.common_color_EAF1FF));
            helper.setTextColor(R.id.tvContent,
                    ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            // Both branches set both colors because row views are recycled and would otherwise
            // keep an earlier highlight.
            helper.setBackgroundColor(R.id.tvContent,
                    ContextCompat.getColor(mContext, R.color.common_white));
            helper.setTextColor(R.id.tvContent,
                    ContextCompat.getColor(mContext, R.color.common_color_dark));
        }
    }
}
