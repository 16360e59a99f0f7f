/*
 * Integer closed ranges with intersection, union and ordering. intersect and extend compare both
 * endpoints of this range and the other with compareTo to tell containment, overlap or gap apart.
 * extend returns its result as a list, which the adjacent-merge loop in XtRangeUtil.extendRange
 * reads by size, and compareTo orders by lower endpoint, then upper.
 */
package com.pelrelor.player.player.trajectory;

import com.pelrelor.common.ui.lib.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选区范围，只处理区间求交集和合并的简单逻辑（区间端点为整型），不做复杂处理
 */
public class XtRange implements Comparable<XtRange> {
    private final String TAG = "XtRange";
    /**
     * Public and also changed by the setters below, which assign without repeating the
     * constructor's lower <= upper check.
     */
    public Integer mLower;
    public Integer mUpper;

    /**
     * Fields are assigned before the check, so a null endpoint throws NullPointerException from
     * compareTo; equal endpoints are accepted as a zero-length range.
     */
    public XtRange(Integer lower, Integer upper) {
        mLower = lower;
        mUpper = upper;
        if (lower.compareTo(upper) > 0) {
            throw new IllegalArgumentException("lower must be less than or equal to upper");
        }
    }

    public static XtRange create(Integer lower, Integer upper) {
        return new XtRange(lower, upper);
    }

    /**
     * 与另一个区间求交，将交集区间返回
     * 注意：区间可能相交、相离、包含三种关系
     */
    public XtRange intersect(XtRange other) {
        // 与对方的左端点比较
        int lowerLowerRes = other.mLower.compareTo(mLower);
        // 与对方右端点比较
        int upperUpperRes = other.mUpper.compareTo(mUpper);
        // Example: this [2,8] and other [5,10] give lowerLowerRes > 0 and upperUpperRes > 0, so
        // neither containment branch applies and the code below builds [5,8].
        if (lowerLowerRes <= 0 && upperUpperRes >= 0) {
            // 对方区间包含自身
            return this;
        } else if (lowerLowerRes >= 0 && upperUpperRes <= 0) {
            // 自身包含对方
            return other;
        }

        // 相交或相离
        Integer intersectLower = (lowerLowerRes <= 0) ? mLower : other.mLower;
        // When the ranges share no point, the chosen lower exceeds the chosen upper and create
        // throws IllegalArgumentException from the constructor.
        Integer intersectUpper = (upperUpperRes >= 0) ? mUpper : other.mUpper;
        return create(intersectLower, intersectUpper);
    }

    /**
     * 与另一个区间合并（如果不能合并，仍然保持原区间）
     * 注意：区间可能相交、相离、包含三种关系
     */
    public List<XtRange> extend(XtRange other) {
        XtRange first = null;
        XtRange second = null;
        List<XtRange> newRangeList = new ArrayList<>();
        int lowerLowerRes = other.mLower.compareTo(mLower);
        int upperUpperRes = other.mUpper.compareTo(mUpper);
        // Touching endpoints count as overlapping: this [5,10] with other [2,5] has other.mUpper
        // == mLower and merges to [2,10].
        if (lowerLowerRes <= 0) {
            // 对方区间在自身的左边或包含自身
            if (upperUpperRes >= 0) {
                // 对方区间包含自身
                newRangeList.add(other);
            } else {
                // 判断区间是否相交
                if (other.mUpper.compareTo(mLower) >= 0) {
                    // 两个区间相交，可以合并
                    newRangeList.add(create(other.mLower, mUpper));
                } else {
                    // Disjoint ranges come back as two elements, leftmost first; the list size is
                    // how callers tell a merge from a gap.
                    first = other;
                    second = this;
                    newRangeList.add(first);
                    newRangeList.add(second);
                }
            }
        } else {
            // 对方区间在自身右边或自身包含对方
            if (upperUpperRes <= 0) {
                // Containment returns the existing object itself rather than a new range.
                newRangeList.add(this);
            } else {
                // 判断区间是否相交
                if (mUpper.compareTo(other.mLower) >= 0) {
                    // 两个区间相交，可以合并
                    newRangeList.add(create(mLower, other.mUpper));
                } else {
                    newRangeList.add(this);
                    newRangeList.add(other);
                }
            }
        }
        LogUtils.e(TAG, this.toString() + "||" + other.toString() + " = " + newRangeList.toString());
        return newRangeList;
    }

    public Integer getmLower() {
        return mLower;
    }

    public void setmLower(Integer mLower) {
        this.mLower = mLower;
    }

    public Integer getmUpper() {
        return mUpper;
    }

    public void setmUpper(Integer mUpper) {
        this.mUpper = mUpper;
    }

    @Override
    public String toString() {
        return "[" + mLower + ", " + mUpper + "]";
    }

    /**
     * 比较方法，左端点大或左端点相同右端点大的为大，否则为小
     */
    @Override
    public int compareTo(XtRange other) {
        // Example: [1,5] against [1,3] is positive from the upper endpoints; [0,9] against [1,3]
        // is negative because lower endpoints decide first.
        int res;
        if (mLower.compareTo(other.mLower) == 0) {
            res = mUpper.compareTo(other.mUpper);
        } else {
            res = mLower.compareTo(other.mLower);
        }
        return res;
    }
}
