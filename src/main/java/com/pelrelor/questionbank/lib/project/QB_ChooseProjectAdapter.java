/*
 * Renders category rows in a multi-type list and highlights the row whose code matches the
 * selected code. Type 2 rows get the primary background with white text when selected, and the
 * white background with medium text otherwise. Type 1 rows only show the name.
 */
package com.pelrelor.questionbank.lib.project;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;
import com.pelrelor.questionbank.lib.R;

import java.util.List;

public class QB_ChooseProjectAdapter extends BaseMultiItemQuickAdapter<AdaptedCategoryBean, BaseViewHolder> {
    /**
     * Starts empty, so no row matches until a code is set, and equals is never called on null.
     */
    private String mCode = "";
    private Context mContext;

    public QB_ChooseProjectAdapter(Context context, List<AdaptedCategoryBean> data) {
        super(data);
        mContext = context;
        addItemType(2, R.layout.qb_choose_project_item_2);
    }

    /**
     * Empty or null codes are ignored, so the previous selection stays. Rows only show a new
     * selection when they are next bound.
     */
    public void setCurrentCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            mCode = code;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AdaptedCategoryBean item) {
        int type = helper.getItemViewType();
        switch (type) {
            case 1:
                helper.setText(R.id.tv, item.getName());

                break;
            case 2:
                helper.setText(R.id.tv, item.getName());
                // mCode is the receiver here, so an item with a null code just counts as
                // unselected.
                if (mCode.equals(item.getCode())) {
                    helper.setBackgroundRes(R.id.tv, R.drawable.btn_normal_radius_4_primary_bg);
                    helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.common_white));
                } else {
                    helper.setBackgroundRes(R.id.tv, R.drawable.btn_normal_radius_4_white_bg);
                    helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.common_color_medium));
                }
                break;
            default:
                break;
        }
    }
}
