/*
 * Renders each project as a text tile. The tile whose code equals the current selection code gets
 * a primary background and white text. All others get a white background and medium-coloured text.
 * setCurrentCode does not refresh rows already bound, so it must be called before data is added.
 */
package com.pelrelor.course.lib.project;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.course.lib.R;

import java.util.List;

public class ChooseProjectAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    /**
     * Code of the selected project; null selects the entry whose own code is null.
     */
    private String currentCode;

    public void setCurrentCode(String currentCode) {
        this.currentCode = currentCode;
    }

    public ChooseProjectAdapter(int layoutResId, List<ProjectBean> data) {
        super(layoutResId, data);
    }

    public ChooseProjectAdapter(List<ProjectBean> data) {
        super(data);
    }

    public ChooseProjectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        helper.setText(R.id.tv, item.getProjectName());
        // The == test lets a null item code match a null current code. Otherwise equals compares
        // by value, e.g. item code "A1" against current "A1" highlights that tile.
        if (item.getProjectCode() == currentCode || (item.getProjectCode() != null && item.getProjectCode().equals(currentCode))) {
            helper.setBackgroundRes(R.id.tv, R.drawable.btn_normal_radius_4_primary_bg);
            helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.common_white));
        } else {
            helper.setBackgroundRes(R.id.tv, R.drawable.btn_course_radius_4_common_white_bg);
            helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.common_color_medium));
        }
    }

}
