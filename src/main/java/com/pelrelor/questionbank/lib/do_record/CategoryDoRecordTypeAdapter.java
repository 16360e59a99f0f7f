/*
 * Shows DoRecordTypeBean options as selectable category rows built from the item_category_select
 * layout. Each row's text comes from questionBankDes, and isSelect alone picks the selected or
 * default background and text color. Callers change the selection by editing the beans' isSelect
 * flags and then refreshing the adapter.
 */
package com.pelrelor.questionbank.lib.do_record;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.questionbank.lib.R;

public class CategoryDoRecordTypeAdapter extends BaseQuickAdapter<DoRecordTypeBean, BaseViewHolder> {

    public CategoryDoRecordTypeAdapter(){
        super(R.layout.item_category_select);
    }
    @Override
    protected void convert(BaseViewHolder helper, DoRecordTypeBean item) {
        int position = helper.getAdapterPosition();
        // The vRight view shows only on the last row; with four items, position 3 shows it and
        // positions 0 to 2 hide it.
        helper.getView(R.id.vRight).setVisibility(position==getData().size()-1?View.VISIBLE:View.GONE);
        helper.setText(R.id.tvCategory,item.questionBankDes);
        if(item.isSelect){
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_category_selected);
            helper.setTextColor(R.id.tvCategory,mContext.getResources().getColor(R.color.common_theme));
        }else{
            helper.setBackgroundRes(R.id.tvCategory, R.drawable.item_category_default);
            helper.setTextColor(R.id.tvCategory,mContext.getResources().getColor(R.color.common_color_medium));
        }
    }
}
