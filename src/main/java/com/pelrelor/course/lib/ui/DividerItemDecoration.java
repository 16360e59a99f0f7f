/*
 * Gives every list item 8dp of left and right padding and adds 20dp above items from adapter
 * position 4 onward. Positions 0 to 3 get no top offset.
 */
package com.pelrelor.course.lib.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.util.ScreenUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = ScreenUtils.dp2px(8);
        outRect.right = ScreenUtils.dp2px(8);
        if (parent.getChildAdapterPosition(view) >= 4) {
            outRect.top = ScreenUtils.dp2px(20);
        } else {
            outRect.top = 0;
        }
    }
}
