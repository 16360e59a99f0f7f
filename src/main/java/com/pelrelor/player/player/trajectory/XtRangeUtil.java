/*
 * Helpers over lists of ranges: merging neighbouring overlapping entries in place, with or without
 * sorting first, and summing range lengths.
 */
package com.pelrelor.player.player.trajectory;

import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.player.player.trajectory.dbdata.TrajectoryInfo;

import java.util.Collections;
import java.util.List;

/**
 * 封装读取播放片段逻辑
 */
public class XtRangeUtil {
    private static final String TAG = "XtRangeUtil";

    /**
     * 合并相邻的可合并区间
     */
    public static void extendRange(List<XtRange> selectionList) {
        // Merges only neighbours and does not sort; after a merge, i steps back so the merged
        // range is tested against its new neighbour. Example: [1,3],[2,5],[4,8] becomes
        // [1,5],[4,8], then [1,8]. An empty or single-element list skips the loop.
        for (int i = 0; i < selectionList.size() - 1; ++i) {
            XtRange left = selectionList.get(i);
            XtRange right = selectionList.get(i + 1);
            List<XtRange> mergedRangeList = left.extend(right);
            if (mergedRangeList.size() == 1) {
                // 区间合并后为一个，则更改数组
                selectionList.set(i, mergedRangeList.get(0));
                selectionList.remove(i + 1);
                --i;
            }
        }
        LogUtils.e(TAG, "list:" + selectionList.toString());
    }

    /**
     * 排序后合并相邻的可合并区间
     */
    public static void extendTrajectoryInfo(List<TrajectoryInfo> selectionList) {
        // Sorting by the elements' own ordering first puts overlapping entries next to each other,
        // which the neighbour-only merge loop needs.
        Collections.sort(selectionList);
        for (int i = 0; i < selectionList.size() - 1; ++i) {
            TrajectoryInfo left = selectionList.get(i);
            TrajectoryInfo right = selectionList.get(i + 1);
            List<TrajectoryInfo> mergedRangeList = left.extend(right);
            if (mergedRangeList.size() == 1) {
                // 区间合并后为一个，则更改数组
                selectionList.set(i, mergedRangeList.get(0));
                selectionList.remove(i + 1);
                --i;
            }
        }
        LogUtils.e(TAG, "list:" + selectionList.toString());

    }

    /**
     * 计算区间总长度
     */
    public static int rangesTotalValue(List<? extends XtRange> rangeList) {
        int totalValue = 0;
        for (XtRange range : rangeList) {
            // Overlaps are counted twice unless the list was merged first; [1,3],[5,9] gives 2 + 4
            // = 6.
            totalValue += range.getmUpper() - range.getmLower();
        }
        LogUtils.e(TAG, "totalValue:" + totalValue);
        return totalValue;
    }
}
