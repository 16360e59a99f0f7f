/*
 * Bottom dialog listing a course's electronic and paper materials as tags in two
 * TagContainerLayouts. It builds its view on construction and wires the close icon to
 * CloseMaterialsListener. setMaterialLabels fills the tags afterwards.
 */
package com.pelrelor.course.lib.detail.outline;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.course.lib.R;

import java.util.List;

public class CourseMaterialsDialog extends Dialog {

    private Context mContext;
    private TagContainerLayout tagContainerElectronic, tagContainerPaper;

    public CourseMaterialsDialog(Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
        initView();
    }

    private void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_course_materials, null);
        // A minimum width of the full screen width makes the bottom sheet span the screen instead
        // of wrapping its content.
        contentView.setMinimumWidth(ScreenUtils.getScreenWidthPixels());
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_menu_animation);
        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new CloseMaterialsListener(this));

        tagContainerElectronic = findViewById(R.id.tagContainerElectronic);
        tagContainerPaper = findViewById(R.id.tagContainerPaper);
    }

    /**
     * A null or empty list leaves its container unchanged, so tags from an earlier call stay
     * visible. A non-empty list is handed to setTags for that container.
     */
    public void setMaterialLabels(List<String> electronicMaterials, List<String> paperMaterials) {
        if (electronicMaterials != null && electronicMaterials.size() > 0) {
            tagContainerElectronic.setTags(electronicMaterials);
        }
        if (paperMaterials != null && paperMaterials.size() > 0) {
            tagContainerPaper.setTags(paperMaterials);
        }
    }
}
