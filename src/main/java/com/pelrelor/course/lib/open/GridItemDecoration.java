/*
 * Adds even spacing between the cells of a grid RecyclerView by splitting each gap among the
 * columns, so all cells end up the same width. With edges included, the outer borders and the top
 * of the first row also get the full space. The column comes from position modulo span count, so
 * it assumes a GridLayoutManager with every item taking one span.
 */
package com.pelrelor.course.lib.open;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.util.ScreenUtils;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

  protected int mSpace = ScreenUtils.dp2px(8f);

  /**
   * 是否有边界
   */
  private boolean mIncludeEdge = true;

  public GridItemDecoration(int space) {
    this.mSpace = space;
  }

  public GridItemDecoration(int space, boolean includeEdge) {
    this.mSpace = space;
    this.mIncludeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
    //列数
    int column = layoutManager.getSpanCount();
    //得到当前view位置
    int position = parent.getChildLayoutPosition(view);
    //当前view的order位置
    int column_position = position % column;
    if (mIncludeEdge) {
      // With space 8 and 2 columns: column 0 gets left 8, right 4 and column 1 gets left 4, right
      // 8, giving 8 at each edge and 4 + 4 between.
      outRect.left = mSpace - column_position * mSpace / column;
      outRect.right = (column_position + 1) * mSpace / column;
      if (position < column) {
        outRect.top = mSpace;
      }
      outRect.bottom = mSpace;
    } else {
      // With space 8 and 2 columns: column 0 gets left 0, right 4 and column 1 gets left 4, right
      // 0, so the edges stay flush and the gap is 8.
      outRect.left = column_position * mSpace / column;
      outRect.right = mSpace - (column_position + 1) * mSpace / column;
      if (position >= column) {
        outRect.top = mSpace;
      }
    }
  }
}
