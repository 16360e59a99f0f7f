/*
 * Grid adapter for ChoosePackageDialog. Each item shows the package's abbreviated name on a
 * checkable view, checked according to the bean's choose flag, so redrawing after a flag flip
 * updates the tick.
 */
package com.pelrelor.course.lib.detail.outline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.PackageDataBean;

public class ChoosePackageAdapter extends BaseQuickAdapter<PackageDataBean, BaseViewHolder> {

    public ChoosePackageAdapter() {
        super(R.layout.item_switch_package);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageDataBean item) {
        helper.setText(R.id.cbPackageName, item.getAbbreviationName());
        helper.setChecked(R.id.cbPackageName, item.isChoose());
    }
}
