/*
 * Holds one knowledge point (id, code, name and level) plus a selected flag and its cached child
 * list, forming a tree that the activity fills level by level. writeToParcel and the Parcel
 * constructor must keep the same field order: code, id, name, level, the flag as one byte, then
 * the children. Otherwise fields are read from the wrong positions. Children are written as a
 * typed list and rebuilt recursively through CREATOR, so a whole subtree travels together.
 */
package com.pelrelor.questionbank.lib.group_exams.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QB_KnowledgeBean implements Parcelable {

    private int id;
    private String code;//知识点code
    private String name;//知识点名称
    private int level;//知识点层级
    private List<QB_KnowledgeBean> nextList;
    /**
     * New beans start unchecked; the activity sets the flag when a code is already selected or the
     * user taps the item.
     */
    private boolean isCheck = false;

    protected QB_KnowledgeBean(Parcel in) {
        code = in.readString();
        id = in.readInt();
        name = in.readString();
        level = in.readInt();
        isCheck = in.readByte() != 0;
        // A null child list written by writeTypedList is read back as null, so an unfetched level
        // stays unfetched after the round trip.
        nextList = in.createTypedArrayList(CREATOR);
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public List<QB_KnowledgeBean> getNextList() {
        return nextList;
    }

    public void setNextList(List<QB_KnowledgeBean> nextList) {
        this.nextList = nextList;
    }

    public QB_KnowledgeBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeTypedList(nextList);
    }
}
