/*
 * Holds the detail of one purchased package category and passes it between Android components as a
 * Parcelable. It nests a list of SubjectPackage entries, each carrying ProductTypeBean items and
 * Stage entries. In all three Parcelable classes, a Parcel-reading constructor and writeToParcel
 * handle the same fields in the same order and with the same types, because a Parcel is read back
 * by position only; the CREATOR objects call those constructors. Nested lists go out with
 * writeTypedList and come back with createTypedArrayList and the element's CREATOR. Apart from
 * parceling and Stage's null-to-empty stage code, the members are plain getters and setters with
 * no checks.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.ProductTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no default constructor: its only constructor is the protected Parcel reader, so code
 * outside this package and its subclasses gets instances through CREATOR.
 */
public class MyPackageCategoryDetailBean implements Parcelable {
    private String imageUrl;
    private int packageType;
    /**
     * Declared here but read and written as the very last Parcel item, after packageList; its
     * position in the constructor and in writeToParcel must stay paired.
     */
    private int whetherNew;

    /**
     * Reads fields in exactly the sequence writeToParcel writes them: strings with readString,
     * counts with readInt, the four time values with readLong, then the typed list and finally
     * whetherNew. A type mismatch, for example reading remainingTime with readInt, would make
     * every following read pick up the wrong bytes.
     */
    protected MyPackageCategoryDetailBean(Parcel in) {
        imageUrl = in.readString();
        packageType = in.readInt();
        packageName = in.readString();
        packageCode = in.readString();
        description = in.readString();
        year = in.readString();
        liveCount = in.readInt();
        previousCount = in.readInt();
        radioCount = in.readInt();
        practiceCount = in.readInt();
        chapterPracticeCount = in.readInt();
        soundCount = in.readInt();
        dataCount = in.readInt();
        bookCount = in.readInt();
        useRange = in.readInt();
        projectCode = in.readString();
        subjectCode = in.readString();
        effectiveStart = in.readLong();
        effectiveEnd = in.readLong();
        subjectName = in.readString();
        examinationTime = in.readLong();
        remainingTime = in.readLong();
        projectName = in.readString();
        // createTypedArrayList rebuilds each element through SubjectPackage.CREATOR; when a null
        // list was written its length is stored as -1 and it comes back as null, so packageList
        // can be null after unparceling.
        packageList = in.createTypedArrayList(SubjectPackage.CREATOR);
        whetherNew = in.readInt();
    }

    /**
     * Used by the framework to unparcel this type: createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<MyPackageCategoryDetailBean> CREATOR = new Creator<MyPackageCategoryDetailBean>() {
        @Override
        public MyPackageCategoryDetailBean createFromParcel(Parcel in) {
            return new MyPackageCategoryDetailBean(in);
        }

        @Override
        public MyPackageCategoryDetailBean[] newArray(int size) {
            return new MyPackageCategoryDetailBean[size];
        }
    };

    public int getWhetherNew() {
        return whetherNew;
    }

    public void setWhetherNew(int whetherNew) {
        this.whetherNew = whetherNew;
    }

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

    /**
     * 包名
     */
    private String packageName;
    /**
     * 包编号
     */
    private String packageCode;
    /**
     * 产品描述
     */
    private String description;
    /**
     * 产品年度
     */
    private String year;
    /**
     * 直播数量
     */
    private int liveCount;
    /**
     * 往期课程数量
     */
    private int previousCount;
    /**
     * 音频课程数量
     */
    private int radioCount;
    /**
     * 真题演练数量
     */
    private int practiceCount;
    /**
     * 章节练习数量
     */
    private int chapterPracticeCount;
    /**
     * 声音数据数量
     */
    private int soundCount;
    /**
     * 数据包数量
     */
    private int dataCount;
    /**
     * 电子书数量
     */
    private int bookCount;
    /**
     * 使用范围
     */
    private int useRange;
    /**
     * 项目code
     */
    private String projectCode;
    /**
     * 科目code
     */
    private String subjectCode;
    /**
     * 有效期开始
     */
    private long effectiveStart;
    /**
     * 有效期结束
     */
    private long effectiveEnd;
    /**
     * 科目名称
     */
    private String subjectName;
    /**
     * 考试时间
     */
    private long examinationTime;
    /**
     * 距离考试还剩天数
     */
    private long remainingTime;
    /**
     * 项目名称
     */
    private String projectName;

    private List<SubjectPackage> packageList;
    
    /**
     * Returns 0 because no field is a file descriptor, which is the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. A field added to the class
     * must be written and read at the same position in both methods, or the unparceled object gets
     * shifted values. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeInt(packageType);
        dest.writeString(packageName);
        dest.writeString(packageCode);
        dest.writeString(description);
        dest.writeString(year);
        dest.writeInt(liveCount);
        dest.writeInt(previousCount);
        dest.writeInt(radioCount);
        dest.writeInt(practiceCount);
        dest.writeInt(chapterPracticeCount);
        dest.writeInt(soundCount);
        dest.writeInt(dataCount);
        dest.writeInt(bookCount);
        dest.writeInt(useRange);
        dest.writeString(projectCode);
        dest.writeString(subjectCode);
        dest.writeLong(effectiveStart);
        dest.writeLong(effectiveEnd);
        dest.writeString(subjectName);
        dest.writeLong(examinationTime);
        dest.writeLong(remainingTime);
        dest.writeString(projectName);
        // writeTypedList writes the list size, or -1 when packageList is null, then each
        // SubjectPackage inline through its own writeToParcel.
        dest.writeTypedList(packageList);
        dest.writeInt(whetherNew);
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

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean; it is null
     * until set or when a null list was unparceled.
     */
    public List<SubjectPackage> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<SubjectPackage> packageList) {
        this.packageList = packageList;
    }

    /**
     * One subject's package within the category, parceled as an element of packageList; like the
     * outer class, its only constructor is the protected Parcel reader.
     */
    public static class SubjectPackage implements Parcelable {
        private String packageCode;//包名编码
        private String packageName;//包名
        private String abbreviationName;//简称
        private String projectCode;//项目code
        private String subjectCode;//科目code
        private String subjectName;//科目名称
        private List<ProductTypeBean> productTypes;//包含的课程种类
        private ArrayList<Stage> stageList;//包含阶段对象列表
        private int whetherCloseCourse;//是否有已结课(0无1有)
        private int whetherGift;//是否隐藏赠送入口(0显示1隐藏)
        private String finishPercent;//学习百分比
        /**
         * Parceled last, after finishPercent, both in writeToParcel and in the Parcel constructor.
         */
        private int whetherNew;

        /**
         * Reads in the order SubjectPackage.writeToParcel writes: six strings, the ProductTypeBean
         * list, the Stage list, the two flag ints, finishPercent, then whetherNew.
         */
        protected SubjectPackage(Parcel in) {
            packageCode = in.readString();
            packageName = in.readString();
            abbreviationName = in.readString();
            projectCode = in.readString();
            subjectCode = in.readString();
            subjectName = in.readString();
            // ProductTypeBean.CREATOR must consume exactly what ProductTypeBean writes, since its
            // data sits in the middle of this record and every later read depends on it.
            productTypes = in.createTypedArrayList(ProductTypeBean.CREATOR);
            // createTypedArrayList yields an ArrayList, matching the declared ArrayList type of
            // stageList; a list written as null comes back null.
            stageList = in.createTypedArrayList(Stage.CREATOR);
            whetherCloseCourse = in.readInt();
            whetherGift = in.readInt();
            finishPercent = in.readString();
            whetherNew = in.readInt();
        }

        public static final Creator<SubjectPackage> CREATOR = new Creator<SubjectPackage>() {
            @Override
            public SubjectPackage createFromParcel(Parcel in) {
                return new SubjectPackage(in);
            }

            @Override
            public SubjectPackage[] newArray(int size) {
                return new SubjectPackage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nested lists go out through writeTypedList, so each ProductTypeBean and Stage writes its
         * own fields inline; reading back relies on those element classes keeping their own write
         * and read orders matched.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(packageCode);
            dest.writeString(packageName);
            dest.writeString(abbreviationName);
            dest.writeString(projectCode);
            dest.writeString(subjectCode);
            dest.writeString(subjectName);
            dest.writeTypedList(productTypes);
            dest.writeTypedList(stageList);
            dest.writeInt(whetherCloseCourse);
            dest.writeInt(whetherGift);
            dest.writeString(finishPercent);
            dest.writeInt(whetherNew);
        }

        public int getWhetherNew() {
            return whetherNew;
        }

        public void setWhetherNew(int whetherNew) {
            this.whetherNew = whetherNew;
        }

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

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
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

        public int getWhetherCloseCourse() {
            return whetherCloseCourse;
        }

        public void setWhetherCloseCourse(int whetherCloseCourse) {
            this.whetherCloseCourse = whetherCloseCourse;
        }

        public int getWhetherGift() {
            return whetherGift;
        }

        public void setWhetherGift(int whetherGift) {
            this.whetherGift = whetherGift;
        }

        /**
         * Kept as the string it was given; nothing here parses it or checks it as a number.
         */
        public String getFinishPercent() {
            return finishPercent;
        }

        public void setFinishPercent(String finishPercent) {
            this.finishPercent = finishPercent;
        }
    }

    /**
     * One stage entry of a SubjectPackage, parceled as four values; unlike the other two classes
     * here, it also has a public no-argument constructor.
     */
    public static class Stage implements Parcelable {
        private String stageCode;
        private String stageName;
        private int courseStageType;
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

        /**
         * Returns an empty string in place of null so callers can compare or display it without a
         * null check. The field itself stays null, and writeToParcel writes the raw field, so a
         * null code survives a Parcel round trip and is replaced only when read through this
         * getter.
         */
        public String getStageCode() {
            if (stageCode == null) {
                return "";
            }
            return stageCode;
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

        /**
         * Must stay in step with the Parcel constructor below, which reads these same four values
         * in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(stageCode);
            dest.writeString(stageName);
            dest.writeInt(courseStageType);
            dest.writeString(courseStageTypeDesc);
        }

        /**
         * Leaves the three strings null and courseStageType at 0 until setters fill them.
         */
        public Stage() {
        }

        protected Stage(Parcel in) {
            stageCode = in.readString();
            stageName = in.readString();
            courseStageType = in.readInt();
            courseStageTypeDesc = in.readString();
        }

        /**
         * Looked up by createTypedArrayList in SubjectPackage to rebuild each Stage of stageList.
         */
        public static final Creator<Stage> CREATOR = new Creator<Stage>() {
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
