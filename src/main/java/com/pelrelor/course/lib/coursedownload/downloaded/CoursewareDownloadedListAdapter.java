/*
 * Binds downloaded courseware rows: the name, the checkbox state, the checkbox visibility for edit
 * mode and a formatted size. The llState container is registered as the child-click target that
 * the activity uses to toggle an item's checked flag.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.player.CoursewareInfo;

import java.util.List;

public class CoursewareDownloadedListAdapter extends BaseQuickAdapter<CoursewareInfo, BaseViewHolder> {
    //显示check
    private boolean isShowCheck;

    /**
     * Only stores the flag; rows change after the adapter is notified.
     */
    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public CoursewareDownloadedListAdapter(int layoutResId, @Nullable List<CoursewareInfo> data) {
        super(layoutResId, data);
    }

    public CoursewareDownloadedListAdapter(@Nullable List<CoursewareInfo> data) {
        super(data);
    }

    public CoursewareDownloadedListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursewareInfo item) {
        ((TextView) helper.getView(R.id.tvCoursewareName)).setText(item.getName());
        ((CheckBox) helper.getView(R.id.cbState)).setChecked(item.isChecked());
        if (isShowCheck) {
            helper.getView(R.id.llState).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.llState).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.llState);
        // Type 1 takes the size from the task model's total and type 2 from the download info's
        // end, each formatted by Formatter.formatFileSize. When the matching object is null, or
        // for any other type, the size text is not set here.
        if (item.getDownloadType() == 1) {
            if (item.getTasksManagerModel() != null) {
                ((TextView) helper.getView(R.id.tvCoursewareSize)).setText(Formatter.formatFileSize(mContext, item.getTasksManagerModel().getTotal()));
            }
        } else if (item.getDownloadType() == 2) {
            if (item.getDownloadWrapper() != null) {
                ((TextView) helper.getView(R.id.tvCoursewareSize)).setText(Formatter.formatFileSize(mContext, item.getDownloadWrapper().getDownloadInfo().getEnd()));
            }
        }
    }

}
