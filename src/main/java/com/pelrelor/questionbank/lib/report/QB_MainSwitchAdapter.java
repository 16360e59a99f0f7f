/*
 * Binds category entries into a list of text rows and highlights the row whose code matches the
 * one chosen by setCurrent, painting every other row white.
 */
package com.pelrelor.questionbank.lib.report;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.questionbank.lib.R;

public class QB_MainSwitchAdapter extends BaseQuickAdapter<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean, BaseViewHolder> {
    private Context mContext;
    public QB_MainSwitchAdapter(Context context) {
        super(R.layout.qb_item_main_switch);
        mContext = context;
    }
    private String mCode;
    
    /**
     * Stores the chosen code and redraws all rows so the previously highlighted row is reset; it
     * must be called before rows are bound, because convert calls equals on this value.
     */
    public void setCurrent(String code){
        mCode=code;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean item) {
        helper.setText(R.id.tvContent, item.getName());
        if (mCode.equals(item.getCode())){
             helper.setBackgroundColor(R.id.tvContent, ContextCompat.getColor(mContext,R.color.common_color_E4FBEF));
        }else{
            helper.setBackgroundColor(R.id.tvContent, ContextCompat.getColor(mContext,R.color.common_white));
        }
    }
}
