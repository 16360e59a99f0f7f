/*
 * Holds one node of a knowledge-point tree: its correct-answer count, total count and rate, plus
 * display flags for a multi-type list, and it can cross process boundaries as a Parcel. Children
 * are beans of the same type, so a whole subtree is flattened and rebuilt recursively through
 * CREATOR. The field order in writeToParcel and in the Parcel constructor must stay identical,
 * since values are read back purely by position.
 */
package com.pelrelor.questionbank.lib.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QB_KnowledgeBean  implements MultiItemEntity, Parcelable {
    private String name;

    private int level;

    private String code;

    // 正确题数
    private int rightNum;

    private  int sumNum;
    // 正确率
    private  String rightRate;

    /**
     * Returned by getItemType so the multi-item list can pick a row layout for this node; it stays
     * 0 until setItemType or the Parcel constructor assigns it.
     */
    private  int itemType  = 0;
    
    /**
     * Together with isLastOne, records whether children are expanded and whether this node ends
     * its group; each flag travels through the Parcel as a single byte.
     */
    private boolean isShowChild = false;
    
    private boolean isLastOne = false;
    
    private int index; 

    public boolean isLastOne() {
        return isLastOne;
    }

    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Null unless set; a null list is written as an absent list and read back as null, so callers
     * must check it before iterating.
     */
    private List<QB_KnowledgeBean> childrenList;
    
    public boolean isShowChild() {
        return isShowChild;
    }

    public void setShowChild(boolean showChild) {
        isShowChild = showChild;
    }

    public QB_KnowledgeBean() {
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
    
    

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getSumNum() {
        return sumNum;
    }

    public void setSumNum(int sumNum) {
        this.sumNum = sumNum;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public List<QB_KnowledgeBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<QB_KnowledgeBean> childrenList) {
        this.childrenList = childrenList;
    }


    protected QB_KnowledgeBean(Parcel in) {
        name = in.readString();
        level = in.readInt();
        code = in.readString();
        rightNum = in.readInt();
        sumNum = in.readInt();
        rightRate = in.readString();
        itemType = in.readInt();
        // Uses this class's own CREATOR, so each child is rebuilt by this same constructor, one
        // level per depth of nesting.
        childrenList = in.createTypedArrayList(CREATOR);
        isShowChild = in.readByte() != 0;
        isLastOne = in.readByte() != 0;
        index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeString(code);
        dest.writeInt(rightNum);
        dest.writeInt(sumNum);
        dest.writeString(rightRate);
        dest.writeInt(itemType);
        dest.writeTypedList(childrenList);
        // Booleans are packed as bytes, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (isShowChild ? 1 : 0));
        dest.writeByte((byte) (isLastOne ? 1 : 0));
        dest.writeInt(index);
    }

    public static final Creator<QB_KnowledgeBean> CREATOR = new Creator<QB_KnowledgeBean>() {
        @Override
        public QB_KnowledgeBean createFromParcel(Parcel in) {
            return new QB_KnowledgeBean(in);
        }

        @Override
        public QB_KnowledgeBean[] newArray(int size) {
            return new QB_KnowledgeBean[size];
        }
    };
}
