/*
 * Staggers each item's left offset by its adapter position modulo 4, and adds 20dp above items
 * from position 4 onward.
 */
package com.pelrelor.course.lib.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.util.ScreenUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The left offset is space times the position modulo 4. With space 10, position 6 gives 6
        // % 4 = 2 and a left offset of 20. Position -1 matches no branch, so left keeps whatever
        // value it already had.
        if (parent.getChildAdapterPosition(view) % 4 == 0) {
            outRect.left = 0;
        } else if (parent.getChildAdapterPosition(view) % 4 == 1) {
            outRect.left = space;
        } else if (parent.getChildAdapterPosition(view) % 4 == 2) {
            outRect.left = space * 2;
        } else if (parent.getChildAdapterPosition(view) % 4 == 3) {
            outRect.left = space * 3;
        }

        if (parent.getChildAdapterPosition(view) >= 4) {
            outRect.top = ScreenUtils.dp2px(20);
        } else {
            outRect.top = 0;
        }
    }
}
