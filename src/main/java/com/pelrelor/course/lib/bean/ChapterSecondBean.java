/*
 * Models a chapter node with a code, a name, a level and child chapters of the same class, exposed
 * through getters and setters and made Parcelable. writeToParcel writes the three scalar fields
 * and then the child list with writeTypedList. That call asks each child to write itself, so a
 * whole subtree travels in one parcel and is rebuilt by the Parcel constructor in the same order.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChapterSecondBean implements Parcelable {
    /**
     * "chapterCode": "1000000000000000000218885",
     * "chapterName": "有效的例题",
     * "level": 2,
     * "childChapterList": []
     *
     */
    private String chapterCode;
    private String chapterName;
    private int level;
    /**
     * Child nodes; nesting gives the tree. level is a separately stored number that no code here
     * checks against the depth.
     */
    private List<ChapterSecondBean> childChapterList;

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this node's subtree.
     */
    public List<ChapterSecondBean> getChildChapterList() {
        return childChapterList;
    }

    public void setChildChapterList(List<ChapterSecondBean> childChapterList) {
        this.childChapterList = childChapterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chapterCode);
        dest.writeString(this.chapterName);
        dest.writeInt(this.level);
        dest.writeTypedList(this.childChapterList);
    }

    public ChapterSecondBean() {
    }

    protected ChapterSecondBean(Parcel in) {
        this.chapterCode = in.readString();
        this.chapterName = in.readString();
        this.level = in.readInt();
        // Uses this class's own CREATOR, so children are rebuilt recursively. A list written as
        // null comes back as null, and an empty list comes back empty.
        this.childChapterList = in.createTypedArrayList(ChapterSecondBean.CREATOR);
    }

    public static final Parcelable.Creator<ChapterSecondBean> CREATOR = new Parcelable.Creator<ChapterSecondBean>() {
        @Override
        public ChapterSecondBean createFromParcel(Parcel source) {
            return new ChapterSecondBean(source);
        }

        @Override
        public ChapterSecondBean[] newArray(int size) {
            return new ChapterSecondBean[size];
        }
    };
}
