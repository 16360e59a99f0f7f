/*
 * Holds one exams home reply: a named group with star and paper totals, plus a list of exam
 * entries. Each entry carries a code, a name, a done count and the two star counts the list
 * adapter draws. The outer type is Parcelable so it can be passed between Android components.
 * writeToParcel writes the five scalar fields and then the list. The Parcel constructor must read
 * them back in exactly that order, or each later field is read from the wrong bytes.
 */
package com.pelrelor.questionbank.lib.exams;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QB_ExamsHomeBean implements Parcelable {

    private String name;
    private int examinationTotalStarNum;
    private int userTotalStarNum;
    private int sumExaminationPaperNum;
    private int userFinishExaminationPaperNum;
    /**
     * Written with writeList, which stores each element through Parcel.writeValue. Because entries
     * are Serializable, each one is serialized whole rather than parcelled field by field.
     */
    private List<ExaminationListBean> examinationList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExaminationTotalStarNum() {
        return examinationTotalStarNum;
    }

    public void setExaminationTotalStarNum(int examinationTotalStarNum) {
        this.examinationTotalStarNum = examinationTotalStarNum;
    }

    public int getUserTotalStarNum() {
        return userTotalStarNum;
    }

    public void setUserTotalStarNum(int userTotalStarNum) {
        this.userTotalStarNum = userTotalStarNum;
    }

    public int getSumExaminationPaperNum() {
        return sumExaminationPaperNum;
    }

    public void setSumExaminationPaperNum(int sumExaminationPaperNum) {
        this.sumExaminationPaperNum = sumExaminationPaperNum;
    }

    public int getUserFinishExaminationPaperNum() {
        return userFinishExaminationPaperNum;
    }

    public void setUserFinishExaminationPaperNum(int userFinishExaminationPaperNum) {
        this.userFinishExaminationPaperNum = userFinishExaminationPaperNum;
    }

    public List<ExaminationListBean> getExaminationList() {
        return examinationList;
    }

    public void setExaminationList(List<ExaminationListBean> examinationList) {
        this.examinationList = examinationList;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.examinationTotalStarNum);
        dest.writeInt(this.userTotalStarNum);
        dest.writeInt(this.sumExaminationPaperNum);
        dest.writeInt(this.userFinishExaminationPaperNum);
        // Must stay last to match the read order in the Parcel constructor. Adding a field means
        // adding its write and its read at the same position in both.
        dest.writeList(this.examinationList);
    }

    public QB_ExamsHomeBean() {
    }

    protected QB_ExamsHomeBean(Parcel in) {
        this.name = in.readString();
        this.examinationTotalStarNum = in.readInt();
        this.userTotalStarNum = in.readInt();
        this.sumExaminationPaperNum = in.readInt();
        this.userFinishExaminationPaperNum = in.readInt();
        // readList fills an existing list, so one is created first. As a result the field is not
        // null after unparceling, and a null list written by writeList comes back empty.
        this.examinationList = new ArrayList<ExaminationListBean>();
        // The entry class's loader is passed so the serialized entries can be resolved when the
        // list is read back.
        in.readList(this.examinationList, ExaminationListBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel. createFromParcel
     * defers to the protected constructor, and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<QB_ExamsHomeBean> CREATOR = new Parcelable.Creator<QB_ExamsHomeBean>() {
        @Override
        public QB_ExamsHomeBean createFromParcel(Parcel source) {
            return new QB_ExamsHomeBean(source);
        }

        @Override
        public QB_ExamsHomeBean[] newArray(int size) {
            return new QB_ExamsHomeBean[size];
        }
    };

    public static class ExaminationListBean implements Serializable {

        private String examinationCode;
        private String examinationName;
        /**
         * How many star icons the adapter shows for this entry. Values 1 to 3 are handled; any
         * other value hides all three.
         */
        private int userAvailableStarNum;
        private int sumUserDoneNum;
        /**
         * Stars earned, filled from the left within the visible ones. A value outside 1 to the
         * available count renders every visible star empty.
         */
        private int userExaminationStar;

        public String getExaminationCode() {
            return examinationCode;
        }

        public void setExaminationCode(String examinationCode) {
            this.examinationCode = examinationCode;
        }

        public String getExaminationName() {
            return examinationName;
        }

        public void setExaminationName(String examinationName) {
            this.examinationName = examinationName;
        }

        public int getUserAvailableStarNum() {
            return userAvailableStarNum;
        }

        public void setUserAvailableStarNum(int userAvailableStarNum) {
            this.userAvailableStarNum = userAvailableStarNum;
        }

        public int getSumUserDoneNum() {
            return sumUserDoneNum;
        }

        public void setSumUserDoneNum(int sumUserDoneNum) {
            this.sumUserDoneNum = sumUserDoneNum;
        }

        public int getUserExaminationStar() {
            return userExaminationStar;
        }

        public void setUserExaminationStar(int userExaminationStar) {
            this.userExaminationStar = userExaminationStar;
        }
    }
}
