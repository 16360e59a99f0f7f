/*
 * Holds one package's details (display text, per-feature usage counts, validity and exam
 * timestamps) plus a list of subject packages, each with product types and class stages, and
 * carries the whole tree through an Android Parcel. Each of the three classes writes its fields in
 * writeToParcel and reads them back in a protected Parcel constructor that its CREATOR calls, so
 * write order and read order must match field for field. Unparceling the outer bean rebuilds the
 * nested SubjectPackage, Stage and ProductTypeBean objects in turn. Apart from Stage's stage code
 * getter, the accessors hold no logic.
 */
package com.pelrelor.course.lib.aplan.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.ProductTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情
 */
public class PackageDetailBean implements Parcelable {

    // 封面 套餐对应图片
    private String imageUrl;

    // 套餐类型
    private int packageType;

    // 套餐名称
    private String packageName;

    // 套餐编号
    private String packageCode;

    // 描述
    private String description;

    // 套餐年份
    private String year;

    // 直播次数
    private int liveCount;

    // 往期次数
    private int previousCount;

    // 网络电台(点播)次数
    private int radioCount;

    // 模考训练次数
    private int practiceCount;

    // 章节练习次数
    private int chapterPracticeCount;

    // 每日测听次数
    private int soundCount;

    // 资料下载次数
    private int dataCount;

    // 图书次数
    private int bookCount;

    // 科目使用范围
    private int useRange;

    // 项目code
    private String projectCode;

    // 科目code
    private String subjectCode;

    // 有效期范围： 开始
    private long effectiveStart;

    // 有效期范围： 结束
    private long effectiveEnd;

    // 考试科目名称
    private String subjectName;

    // 考试时间
    private long examinationTime;

    // 剩余时间
    private long remainingTime;

    // 考试情况名称
    private String projectName;

    // 里面可能有多个科目
    private List<SubjectPackage> packageList;


    /**
     * These accessors store and return fields exactly as given, with no checks; the list setters
     * keep the caller's own list instance, so later changes to that list show through the bean.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public int getPreviousCount() {
        return previousCount;
    }

    public void setPreviousCount(int previousCount) {
        this.previousCount = previousCount;
    }

    public int getRadioCount() {
        return radioCount;
    }

    public void setRadioCount(int radioCount) {
        this.radioCount = radioCount;
    }

    public int getPracticeCount() {
        return practiceCount;
    }

    public void setPracticeCount(int practiceCount) {
        this.practiceCount = practiceCount;
    }

    public int getChapterPracticeCount() {
        return chapterPracticeCount;
    }

    public void setChapterPracticeCount(int chapterPracticeCount) {
        this.chapterPracticeCount = chapterPracticeCount;
    }

    public int getSoundCount() {
        return soundCount;
    }

    public void setSoundCount(int soundCount) {
        this.soundCount = soundCount;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public int getUseRange() {
        return useRange;
    }

    public void setUseRange(int useRange) {
        this.useRange = useRange;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public long getEffectiveStart() {
        return effectiveStart;
    }

    public void setEffectiveStart(long effectiveStart) {
        this.effectiveStart = effectiveStart;
    }

    public long getEffectiveEnd() {
        return effectiveEnd;
    }

    public void setEffectiveEnd(long effectiveEnd) {
        this.effectiveEnd = effectiveEnd;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public long getExaminationTime() {
        return examinationTime;
    }

    public void setExaminationTime(long examinationTime) {
        this.examinationTime = examinationTime;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public List<SubjectPackage> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<SubjectPackage> packageList) {
        this.packageList = packageList;
    }

    /**
     * Returns 0 because no file descriptor is written, which is the only thing Parcelable's
     * content flags report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores no field names, so inserting, removing or reordering a line here without the
     * same change in the Parcel constructor shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so unset names and codes stay
        // null after a round trip.
        dest.writeString(this.imageUrl);
        dest.writeInt(this.packageType);
        dest.writeString(this.packageName);
        dest.writeString(this.packageCode);
        dest.writeString(this.description);
        dest.writeString(this.year);
        dest.writeInt(this.liveCount);
        dest.writeInt(this.previousCount);
        dest.writeInt(this.radioCount);
        dest.writeInt(this.practiceCount);
        dest.writeInt(this.chapterPracticeCount);
        dest.writeInt(this.soundCount);
        dest.writeInt(this.dataCount);
        dest.writeInt(this.bookCount);
        dest.writeInt(this.useRange);
        dest.writeString(this.projectCode);
        dest.writeString(this.subjectCode);
        dest.writeLong(this.effectiveStart);
        dest.writeLong(this.effectiveEnd);
        dest.writeString(this.subjectName);
        dest.writeLong(this.examinationTime);
        dest.writeLong(this.remainingTime);
        dest.writeString(this.projectName);
        // writeList writes a length and then each element tagged with its type, so the
        // SubjectPackage items go in as Parcelables with their class name; a null list is written
        // as length -1.
        dest.writeList(this.packageList);
    }

    /**
     * Leaves every count and timestamp at 0 and every reference null until the setters fill them.
     */
    public PackageDetailBean() {
    }

    protected PackageDetailBean(Parcel in) {
        this.imageUrl = in.readString();
        this.packageType = in.readInt();
        this.packageName = in.readString();
        this.packageCode = in.readString();
        this.description = in.readString();
        this.year = in.readString();
        this.liveCount = in.readInt();
        this.previousCount = in.readInt();
        this.radioCount = in.readInt();
        this.practiceCount = in.readInt();
        this.chapterPracticeCount = in.readInt();
        this.soundCount = in.readInt();
        this.dataCount = in.readInt();
        this.bookCount = in.readInt();
        this.useRange = in.readInt();
        this.projectCode = in.readString();
        this.subjectCode = in.readString();
        this.effectiveStart = in.readLong();
        this.effectiveEnd = in.readLong();
        this.subjectName = in.readString();
        this.examinationTime = in.readLong();
        this.remainingTime = in.readLong();
        this.projectName = in.readString();
        // readList fills an existing list instead of returning one, so a fresh ArrayList is made
        // first; a list written as null therefore comes back as this empty list, not null.
        this.packageList = new ArrayList<>();
        // The SubjectPackage class loader lets the tagged elements resolve to SubjectPackage and
        // its CREATOR.
        in.readList(this.packageList, SubjectPackage.class.getClassLoader());
    }

    /**
     * Parcelable requires a public static field named CREATOR, which the framework finds by that
     * name to rebuild instances; newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<PackageDetailBean> CREATOR = new Parcelable.Creator<PackageDetailBean>() {
        @Override
        public PackageDetailBean createFromParcel(Parcel source) {
            return new PackageDetailBean(source);
        }

        @Override
        public PackageDetailBean[] newArray(int size) {
            return new PackageDetailBean[size];
        }
    };


    /**
     * One subject-level package inside the outer bean's list; it parcels its own codes, names,
     * product types and stages so it can be written as a tagged element of that list.
     */
    public static class SubjectPackage implements Parcelable {

        // 套餐code
        private String packageCode;

        // 科目套餐名称
        private String packageName;

        // 套餐简称
        private String abbreviationName;

        // 项目code
        private String projectCode;

        // 科目code
        private String subjectCode;

        private List<ProductTypeBean>  productTypes;

        /**
         * Declared as ArrayList because createTypedArrayList returns one, so the Parcel
         * constructor assigns it directly.
         */
        private ArrayList<Stage> stageList;


        public String getPackageCode() {
            return packageCode;
        }

        public void setPackageCode(String packageCode) {
            this.packageCode = packageCode;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getAbbreviationName() {
            return abbreviationName;
        }

        public void setAbbreviationName(String abbreviationName) {
            this.abbreviationName = abbreviationName;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public List<ProductTypeBean> getProductTypes() {
            return productTypes;
        }

        public void setProductTypes(List<ProductTypeBean> productTypes) {
            this.productTypes = productTypes;
        }

        public ArrayList<Stage> getStageList() {
            return stageList;
        }

        public void setStageList(ArrayList<Stage> stageList) {
            this.stageList = stageList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.packageCode);
            dest.writeString(this.packageName);
            dest.writeString(this.abbreviationName);
            dest.writeString(this.projectCode);
            dest.writeString(this.subjectCode);
            // writeTypedList writes only each element's fields, not its class, so the reader must
            // pass the matching CREATOR; a null list is written as length -1.
            dest.writeTypedList(this.productTypes);
            dest.writeTypedList(this.stageList);
        }

        public SubjectPackage() {
        }

        protected SubjectPackage(Parcel in) {
            this.packageCode = in.readString();
            this.packageName = in.readString();
            this.abbreviationName = in.readString();
            this.projectCode = in.readString();
            this.subjectCode = in.readString();
            // createTypedArrayList returns null for a list written as null, so unlike the outer
            // packageList these two fields keep null across a round trip; ProductTypeBean.CREATOR
            // and Stage.CREATOR must match the element types written above.
            this.productTypes = in.createTypedArrayList(ProductTypeBean.CREATOR);
            this.stageList = in.createTypedArrayList(Stage.CREATOR);
        }

        /**
         * readList resolves each tagged SubjectPackage by looking up this CREATOR.
         */
        public static final Parcelable.Creator<SubjectPackage> CREATOR = new Parcelable.Creator<SubjectPackage>() {
            @Override
            public SubjectPackage createFromParcel(Parcel source) {
                return new SubjectPackage(source);
            }

            @Override
            public SubjectPackage[] newArray(int size) {
                return new SubjectPackage[size];
            }
        };
    }


    /**
     * One class stage within a subject package, parcelled as its four fields in
     * declaration-independent order: code, name, type, description.
     */
    public static class Stage implements Parcelable {
        /**
         * 班次code
         */
        private String stageCode;

        /**
         * 班次名称
         */
        private String stageName;

        /**
         * 班次类型
         **/
        private int courseStageType;

        /**
         * 班次安排名称
         */
        private String courseStageTypeDesc;


        public int getCourseStageType() {
            return courseStageType;
        }

        public void setCourseStageType(int courseStageType) {
            this.courseStageType = courseStageType;
        }

        public String getCourseStageTypeDesc() {
            return courseStageTypeDesc;
        }

        public void setCourseStageTypeDesc(String courseStageTypeDesc) {
            this.courseStageTypeDesc = courseStageTypeDesc;
        }

        public String getStageCode() {
            // Turns a null code into an empty string so callers can compare or display it without
            // a null check; stageName and courseStageTypeDesc are returned as stored, possibly
            // null.
            return stageCode == null ? "" : stageCode;
        }

        public void setStageCode(String stageCode) {
            this.stageCode = stageCode;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Stage() {
        }

        /**
         * Writes stageCode directly, not through getStageCode, so a null code stays null in the
         * Parcel and only becomes an empty string when read through the getter.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.stageCode);
            dest.writeString(this.stageName);
            dest.writeInt(this.courseStageType);
            dest.writeString(this.courseStageTypeDesc);
        }

        protected Stage(Parcel in) {
            this.stageCode = in.readString();
            this.stageName = in.readString();
            this.courseStageType = in.readInt();
            this.courseStageTypeDesc = in.readString();
        }

        /**
         * SubjectPackage's Parcel constructor passes this to createTypedArrayList to rebuild each
         * stage.
         */
        public static final Parcelable.Creator<Stage> CREATOR = new Parcelable.Creator<Stage>() {
            @Override
            public Stage createFromParcel(Parcel source) {
                return new Stage(source);
            }

            @Override
            public Stage[] newArray(int size) {
                return new Stage[size];
            }
        };
    }

}
