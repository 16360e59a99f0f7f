/*
 * Carries the details of one examination (codes, name, year, type, totals, duration, introduction
 * and two per-mode status blocks) so the whole tree can be written into an Android Parcel and
 * rebuilt from it. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two nested beans are written as
 * nested Parcelables and keep the same write-then-read pairing inside themselves. The getters and
 * setters store and return values with no checks, so nulls and any int or long values pass through
 * unchanged.
 */
package com.pelrelor.questionbank.lib.exams.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class QB_ExamsDetialBean implements Parcelable {

    private String examinationCode;
    private String examinationName;
    private String year;
    private int examinationType;
    private String examinationTypeDesc;
    private int sumScore;
    private int sumQuestionNum;
    /**
     * The only long field, so it goes through writeLong and readLong while the other numbers use
     * the int calls.
     */
    private long duration;
    private String introduction;
    /**
     * May be null: writeParcelable records a null marker and readParcelable then returns null, so
     * callers of getPracticeModule and getExaminationModule must allow for null after a round
     * trip.
     */
    private PracticeModuleBean practiceModule;
    private ExaminationModuleBean examinationModule;
    private String moduleDesc;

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

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getExaminationType() {
        return examinationType;
    }

    public void setExaminationType(int examinationType) {
        this.examinationType = examinationType;
    }

    public int getSumScore() {
        return sumScore;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public int getSumQuestionNum() {
        return sumQuestionNum;
    }

    public void setSumQuestionNum(int sumQuestionNum) {
        this.sumQuestionNum = sumQuestionNum;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getExaminationTypeDesc() {
        return examinationTypeDesc;
    }

    public void setExaminationTypeDesc(String examinationTypeDesc) {
        this.examinationTypeDesc = examinationTypeDesc;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public PracticeModuleBean getPracticeModule() {
        return practiceModule;
    }

    public void setPracticeModule(PracticeModuleBean practiceModule) {
        this.practiceModule = practiceModule;
    }

    public ExaminationModuleBean getExaminationModule() {
        return examinationModule;
    }

    public void setExaminationModule(ExaminationModuleBean examinationModule) {
        this.examinationModule = examinationModule;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    /**
     * Leaves every String and nested bean null and every number zero until the setters run.
     */
    public QB_ExamsDetialBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor; the nested beans return 0 for the same
     * reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.examinationCode);
        dest.writeString(this.examinationName);
        dest.writeString(this.year);
        dest.writeInt(this.examinationType);
        dest.writeString(this.examinationTypeDesc);
        dest.writeInt(this.sumScore);
        dest.writeInt(this.sumQuestionNum);
        dest.writeLong(this.duration);
        dest.writeString(this.introduction);
        // writeParcelable stores the nested object's class name before its data, or a null marker,
        // and passes flags on to the nested writeToParcel.
        dest.writeParcelable(this.practiceModule, flags);
        dest.writeParcelable(this.examinationModule, flags);
        dest.writeString(this.moduleDesc);
    }

    /**
     * Used only through CREATOR; it must read the same types in the same order as writeToParcel.
     */
    protected QB_ExamsDetialBean(Parcel in) {
        this.examinationCode = in.readString();
        this.examinationName = in.readString();
        this.year = in.readString();
        this.examinationType = in.readInt();
        this.examinationTypeDesc = in.readString();
        this.sumScore = in.readInt();
        this.sumQuestionNum = in.readInt();
        this.duration = in.readLong();
        this.introduction = in.readString();
        // The class loader of the nested class is what the Parcel uses to resolve the class name
        // that writeParcelable stored.
        this.practiceModule = in.readParcelable(PracticeModuleBean.class.getClassLoader());
        this.examinationModule = in.readParcelable(ExaminationModuleBean.class.getClassLoader());
        this.moduleDesc = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR, and it must be public static final;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<QB_ExamsDetialBean> CREATOR = new Parcelable.Creator<QB_ExamsDetialBean>() {
        @Override
        public QB_ExamsDetialBean createFromParcel(Parcel source) {
            return new QB_ExamsDetialBean(source);
        }

        @Override
        public QB_ExamsDetialBean[] newArray(int size) {
            return new QB_ExamsDetialBean[size];
        }
    };

    /**
     * Per-user state for the practice mode; it parcels its four fields as int, String, int, int.
     */
    public static class PracticeModuleBean implements Parcelable {

        private int userDoExaminationStatus;
        private String userDoExaminationStatusDesc;
        private int practiceNum;
        private int batchId;

        public int getUserDoExaminationStatus() {
            return userDoExaminationStatus;
        }

        public void setUserDoExaminationStatus(int userDoExaminationStatus) {
            this.userDoExaminationStatus = userDoExaminationStatus;
        }

        public String getUserDoExaminationStatusDesc() {
            return userDoExaminationStatusDesc;
        }

        public void setUserDoExaminationStatusDesc(String userDoExaminationStatusDesc) {
            this.userDoExaminationStatusDesc = userDoExaminationStatusDesc;
        }

        public int getPracticeNum() {
            return practiceNum;
        }

        public void setPracticeNum(int practiceNum) {
            this.practiceNum = practiceNum;
        }

        public int getBatchId() {
            return batchId;
        }

        public void setBatchId(int batchId) {
            this.batchId = batchId;
        }

        public PracticeModuleBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.userDoExaminationStatus);
            dest.writeString(this.userDoExaminationStatusDesc);
            dest.writeInt(this.practiceNum);
            dest.writeInt(this.batchId);
        }

        /**
         * Reads in the same int, String, int, int order that writeToParcel uses; swapping
         * practiceNum and batchId here would compile and run but exchange their values.
         */
        protected PracticeModuleBean(Parcel in) {
            this.userDoExaminationStatus = in.readInt();
            this.userDoExaminationStatusDesc = in.readString();
            this.practiceNum = in.readInt();
            this.batchId = in.readInt();
        }

        public static final Creator<PracticeModuleBean> CREATOR = new Creator<PracticeModuleBean>() {
            @Override
            public PracticeModuleBean createFromParcel(Parcel source) {
                return new PracticeModuleBean(source);
            }

            @Override
            public PracticeModuleBean[] newArray(int size) {
                return new PracticeModuleBean[size];
            }
        };
    }

    /**
     * Per-user state for the exam mode. sumAllRightUserNum and userAvailableStarNum are Strings
     * and go through writeString, while userStarNum is an int, so changing one field's type means
     * changing both its write and its read call.
     */
    public static class ExaminationModuleBean implements Parcelable {

        private int userDoExaminationStatus;
        private String userDoExaminationStatusDesc;
        private String sumAllRightUserNum;
        private int userStarNum;
        private String userAvailableStarNum;
        private int batchId;

        public int getUserDoExaminationStatus() {
            return userDoExaminationStatus;
        }

        public void setUserDoExaminationStatus(int userDoExaminationStatus) {
            this.userDoExaminationStatus = userDoExaminationStatus;
        }

        public String getUserDoExaminationStatusDesc() {
            return userDoExaminationStatusDesc;
        }

        public void setUserDoExaminationStatusDesc(String userDoExaminationStatusDesc) {
            this.userDoExaminationStatusDesc = userDoExaminationStatusDesc;
        }

        public String getSumAllRightUserNum() {
            return sumAllRightUserNum;
        }

        public void setSumAllRightUserNum(String sumAllRightUserNum) {
            this.sumAllRightUserNum = sumAllRightUserNum;
        }

        public int getUserStarNum() {
            return userStarNum;
        }

        public void setUserStarNum(int userStarNum) {
            this.userStarNum = userStarNum;
        }

        public String getUserAvailableStarNum() {
            return userAvailableStarNum;
        }

        public void setUserAvailableStarNum(String userAvailableStarNum) {
            this.userAvailableStarNum = userAvailableStarNum;
        }

        public int getBatchId() {
            return batchId;
        }

        public void setBatchId(int batchId) {
            this.batchId = batchId;
        }

        public ExaminationModuleBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.userDoExaminationStatus);
            dest.writeString(this.userDoExaminationStatusDesc);
            dest.writeString(this.sumAllRightUserNum);
            dest.writeInt(this.userStarNum);
            dest.writeString(this.userAvailableStarNum);
            dest.writeInt(this.batchId);
        }

        /**
         * A mismatch with writeToParcel here would misread the following fields rather than fail,
         * since the Parcel has no field names to check against.
         */
        protected ExaminationModuleBean(Parcel in) {
            this.userDoExaminationStatus = in.readInt();
            this.userDoExaminationStatusDesc = in.readString();
            this.sumAllRightUserNum = in.readString();
            this.userStarNum = in.readInt();
            this.userAvailableStarNum = in.readString();
            this.batchId = in.readInt();
        }

        public static final Creator<ExaminationModuleBean> CREATOR = new Creator<ExaminationModuleBean>() {
            @Override
            public ExaminationModuleBean createFromParcel(Parcel source) {
                return new ExaminationModuleBean(source);
            }

            @Override
            public ExaminationModuleBean[] newArray(int size) {
                return new ExaminationModuleBean[size];
            }
        };
    }

    public static class DurationBean {
    }
}
