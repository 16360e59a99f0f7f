/*
 * Lists categories as check boxes and marks the one whose code equals currentCode as checked and
 * bold, with all others unchecked and normal. The code is read only when a row is bound. So after
 * setCurrentCode, callers must refresh the rows with notifyDataSetChanged or replaceData before
 * the highlight moves.
 */
package com.pelrelor.questionbank.lib.project;

import android.graphics.Typeface;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.questionbank.lib.R;

import java.util.List;

public class ChooseCategoryAdapter extends BaseQuickAdapter<QB_CategoryBean, BaseViewHolder> {

    /**
     * While this is null, no row matches, because equals is called on the item's code; every row
     * then shows unchecked.
     */
    private String currentCode;

    public void setCurrentCode(String currentCode) {
        this.currentCode = currentCode;
    }

    public ChooseCategoryAdapter(int layoutResId, List<QB_CategoryBean> data) {
        super(layoutResId, data);
    }

    public ChooseCategoryAdapter(List<QB_CategoryBean> data) {
        super(data);
    }

    public ChooseCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Both branches set the checked state and the typeface because rows are reused. Without the
     * else branch, a reused row could keep the bold checked look of an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, QB_CategoryBean item) {
        ((CheckBox) helper.getView(R.id.tvCategoryName)).setText(item.getName());

        //当前分类code
        if (item.getCode().equals(currentCode)) {
            ((CheckBox) helper.getView(R.id.tvCategoryName)).setChecked(true);
            ((CheckBox) helper.getView(R.id.tvCategoryName)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            ((CheckBox) helper.getView(R.id.tvCategoryName)).setChecked(false);
            ((CheckBox) helper.getView(R.id.tvCategoryName)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
