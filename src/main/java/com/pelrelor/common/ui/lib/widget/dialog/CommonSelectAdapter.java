/*
 * Binds SelectBean items to checkbox rows of item_common_select and, in single-select mode, keeps
 * at most one item selected by remembering the last selected bean. convert records each selected
 * item it binds as that bean, and notifyDataChanged uses it, or searches the data when none is
 * known, to clear the old selection before refreshing the whole list.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.bean.SelectBean;
import com.pelrelor.common.ui.lib.util.LogUtils;

public class CommonSelectAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

    /**
     * When false, notifyDataChanged only refreshes the list and clears nothing.
     */
    private boolean isSingleSelect = true;
    private SelectBean lastSelectBean;

    public CommonSelectAdapter() {
        super(R.layout.item_common_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectBean selectBean) {
        if (selectBean.isSelect()&&isSingleSelect&&selectBean.isSelect()) {
            lastSelectBean = selectBean;
        }
        holder.setChecked(R.id.cbSelect, selectBean.isSelect());
        holder.setText(R.id.cbSelect, selectBean.getDesc());
        LogUtils.e(selectBean.getDesc() + "===convert===" + selectBean.isSelect());
    }

    public boolean isSingleSelect() {
        return isSingleSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        isSingleSelect = singleSelect;
    }

    /**
     * The caller sets selectBean's flag before calling. If no selected item has been bound yet,
     * the data is searched for another selected item to clear.
     */
    public void notifyDataChanged(SelectBean selectBean) {
        if (isSingleSelect&&lastSelectBean==null) {
            for (SelectBean bean : getData()) {
                if (bean.isSelect()&&!bean.equals(selectBean)) {
                    lastSelectBean = bean;
                    break;
                }
            }
        }
        // Example: A is selected and the caller marks B and passes it; A is cleared and B becomes
        // the remembered item. If B was unmarked instead, nothing else changes.
        if (isSingleSelect&&lastSelectBean!=null) {
            if (selectBean.isSelect()&&!selectBean.equals(lastSelectBean)) {
                lastSelectBean.setSelect(false);
                lastSelectBean = selectBean;
            }
        }
        notifyDataSetChanged();
    }
}
