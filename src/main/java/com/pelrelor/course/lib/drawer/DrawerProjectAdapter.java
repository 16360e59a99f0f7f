/*
 * Renders project choices for the drawer: each row shows the project name and is checked only when
 * its project code equals mSelectedCode. setSelectedCode stores the code and redraws every row, so
 * the earlier choice loses its check. getSelectedCode and getmSelectedCode return the same field.
 */
package com.pelrelor.course.lib.drawer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.course.lib.R;

public class DrawerProjectAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public String getSelectedCode() {
        return mSelectedCode;
    }

    public void setSelectedCode(String mSelectedCode) {
        this.mSelectedCode = mSelectedCode;
        notifyDataSetChanged();
    }

    private String mSelectedCode;

    public String getmSelectedCode() {
        return mSelectedCode;
    }

    public DrawerProjectAdapter() {
        super(R.layout.item_course_drawer);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        // A null mSelectedCode leaves every row unchecked, while a null project code throws
        // NullPointerException.
        if (item.getProjectCode().equals(mSelectedCode)) {
            helper.setChecked(R.id.tvCourseType, true);
        } else {
            helper.setChecked(R.id.tvCourseType, false);
        }
        helper.setText(R.id.tvCourseType, item.getProjectName());
    }


}
