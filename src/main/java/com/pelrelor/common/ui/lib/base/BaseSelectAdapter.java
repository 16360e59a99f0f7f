/*
 * List adapter for BaseSelectBean items that, in single-select mode, remembers one selected item
 * in lastSelectBean. convert records a selected item as rows bind. When a different item is
 * selected, notifyDataChanged and notifyChangedData deselect the remembered one and then redraw
 * the list with replaceData.
 */
package com.pelrelor.common.ui.lib.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.BaseSelectBean;
import com.pelrelor.common.ui.lib.util.LogUtils;

public class BaseSelectAdapter<T extends BaseSelectBean, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private boolean isSingleSelect = true;
    private T lastSelectBean;
    public BaseSelectAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(K helper, T item) {
        // Binds no views; when several selected items bind, the last one bound becomes
        // lastSelectBean.
        if (item.isSelect()){
            if (isSingleSelect){
                if (item.isSelect())
                lastSelectBean = item;
            }

        }
    }

    public boolean isSingleSelect() {
        return isSingleSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        isSingleSelect = singleSelect;
    }

    public void notifyDataChanged(T selectBean){
        // selectBean must not be null, because it is read for this log before any check.
        LogUtils.e("notifyDataChanged",selectBean.isSelect()+"=convert=selectBean=="+selectBean.getDesc());
        if (isSingleSelect){
            LogUtils.e("notifyDataChanged",selectBean.isSelect()+"=convert=isSingleSelect=="+selectBean.getDesc());
            // Nothing changes while lastSelectBean is null, since convert sets it on the next
            // bind. Example: with A remembered and B newly selected, B differs from A, so A is
            // deselected and B is remembered.
            if (lastSelectBean != null && selectBean.isSelect() ){
                LogUtils.e("notifyDataChanged",lastSelectBean+"=0convert=equals=0="+selectBean);
                if (!selectBean.equals(lastSelectBean)) {
                    lastSelectBean.setSelect(false);
                    LogUtils.e("notifyDataChanged",lastSelectBean.isSelect()+"=1convert=equals=1="+mData.contains(lastSelectBean));
                    lastSelectBean = selectBean;
                }
                LogUtils.e("notifyDataChanged",lastSelectBean+"=2convert=equals=2="+selectBean);
            }
        }
        // The adapter's own list is passed in, so the rows redraw from the current data with the
        // changed flags.
        replaceData(mData);
    }
    public void notifyChangedData(T selectBean){
        if (isSingleSelect){
            if (lastSelectBean != null && selectBean.isSelect() ){
                if (!selectBean.equals(lastSelectBean)) {
                    lastSelectBean.setSelect(false);
                    // lastSelectBean is still the old, now deselected item here, so this nested
                    // call only redraws. The call after the if finds lastSelectBean already equal
                    // to selectBean and also only redraws, so the list is redrawn twice.
                    notifyDataChanged(lastSelectBean);
                    lastSelectBean = selectBean;
                }
            }
        }
        notifyDataChanged(selectBean);
    }
    public T getLastSelectBean() {
        return lastSelectBean;
    }
}
