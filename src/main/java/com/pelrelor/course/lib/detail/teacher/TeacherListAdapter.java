/*
 * Binds teacher rows: convert strips newlines from the description, sets the name and a circular
 * head image, and hides the description block when there is no text. For text, setTeacherDesc
 * fills both description views, defers the collapse decision to a task posted on the full view,
 * and attaches a fresh TeacherExpandClickListener to the expand label. expandIndexs holds mData
 * positions the user has expanded; the posted task reads it, and the click listener adds to it.
 */
package com.pelrelor.course.lib.detail.teacher;

import android.text.Layout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.R;

import java.util.ArrayList;
import java.util.List;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherModelBean, BaseViewHolder> {

    /**
     * Positions in mData, not beans; the posted task compares them against mData.indexOf(item).
     */
    List<Integer> expandIndexs = new ArrayList<>();

    public TeacherListAdapter() {
        super(R.layout.item_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherModelBean item) {
        if (!StringUtils.isNullOrEmpty(item.teacherDescription)) {
            // The bean is changed in place, so later binds of the same item see the stripped text.
            item.teacherDescription = item.teacherDescription.replace("\n", "");
        }
        ImageView headImageView = helper.getView(R.id.imgTeacherHead);
        helper.setText(R.id.tvTeacherName, item.teacherName);
        ImageLoadUtils.getInstance().loadCircle(item.teacherImageUrl, R.drawable.xtqb_test_head, headImageView);
        // Null or empty text hides the whole block and skips the posted layout work.
        if (TextUtils.isEmpty(item.teacherDescription)) {
            helper.setGone(R.id.llTeacherDesc, false);
        } else {
            helper.setGone(R.id.llTeacherDesc, true);
            setTeacherDesc(helper, item);
        }
    }

    private void setTeacherDesc(BaseViewHolder helper, TeacherModelBean item) {
        helper.setText(R.id.tvTeacherDesc, item.teacherDescription);
        helper.setText(R.id.tvTeacherDesc2, item.teacherDescription);
        TextView tvTeacherDesc = helper.getView(R.id.tvTeacherDesc);
        TextView tvTeacherDesc2 = helper.getView(R.id.tvTeacherDesc2);

        // Line count is only known after layout, so decide collapsed/expanded state in a posted task
        tvTeacherDesc.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Collapsed mode applies only when the full text wraps past two lines and this
                    // row's index is not in expandIndexs; otherwise the else branch shows the full
                    // text.
                    if (tvTeacherDesc.getLineCount() > 2 && !expandIndexs.contains(mData.indexOf(item))) {
                        helper.setGone(R.id.reTeacherDesc2, true);
                        helper.setGone(R.id.tvExpand, true);
                        helper.setGone(R.id.tvTeacherDesc, false);
                        Layout layout = tvTeacherDesc2.getLayout();
                        int lineCount = layout.getLineCount();
                        // Characters the layout elided on tvTeacherDesc2's last line.
                        int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                        LogUtils.e("ellipsisCount=teacherDescription=" + item.teacherDescription);
                        LogUtils.e(lineCount + "==ellipsisCount=ellipsisCount=" + ellipsisCount);
                        // Example: a 120-character description with ellipsisCount 30 gives
                        // substring(0, 86), shown as those 86 characters plus "...". If the end
                        // index comes out negative, substring throws and the catch below takes it.
                        String subText = item.teacherDescription.substring(0, item.teacherDescription.length() - ellipsisCount - 4);
                        LogUtils.e("ellipsisCount=subText=" + subText);
                        tvTeacherDesc2.setText(subText + "...");
                    } else {
                        helper.setGone(R.id.reTeacherDesc2, false);
                        helper.setGone(R.id.tvExpand, false);
                        helper.setGone(R.id.tvTeacherDesc, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // The listener is rebuilt on every bind so it refers to the holder and bean of this bind.
        helper.getView(R.id.tvExpand).setOnClickListener(new TeacherExpandClickListener(this, helper, item));
    }
}
