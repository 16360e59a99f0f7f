/*
 * Holds a study report as Parcelable data in three levels. The top holds overall counts,
 * percentages and a ranking, plus a list of per-product-type entries. Each entry holds required
 * and total counts, second counts, and two nested lists: content items, and stages that each carry
 * their own content items. Every class rebuilds itself in its Parcel constructor by reading values
 * in exactly the order its writeToParcel writes them. A field added to one method must be added at
 * the same position in the other. Percentages and the ranking are kept as strings, not numbers.
 */
package com.pelrelor.course.lib.report;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelrelor.common.ui.lib.bean.BaseSelectBean;

import java.util.List;

/**
 * The only constructor declared here takes a Parcel, so this class has no no-argument constructor
 * of its own.
 */
public class StudyReportBean implements Parcelable {

    private String totalFinishPercent;
    private int totalCount;
    private int finishCount;
    private String finishPercent;
    private String rankingValue;
    /**
     * One entry per product type. It is sent as a typed list, and a null list reads back as null
     * rather than as an empty list.
     */
    private List<StudyReportTypeBean> list;

    public String getTotalFinishPercent() {
        return totalFinishPercent;
    }

    public void setTotalFinishPercent(String totalFinishPercent) {
        this.totalFinishPercent = totalFinishPercent;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public String getFinishPercent() {
        return finishPercent;
    }

    public void setFinishPercent(String finishPercent) {
        this.finishPercent = finishPercent;
    }

    public String getRankingValue() {
        return rankingValue;
    }

    public void setRankingValue(String rankingValue) {
        this.rankingValue = rankingValue;
    }

    public List<StudyReportTypeBean> getList() {
        return list;
    }

    public void setList(List<StudyReportTypeBean> list) {
        this.list = list;
    }

    /**
     * One product type's figures. Unlike the top-level class, it also has a public no-argument
     * constructor, so code can build it without a Parcel.
     */
    public static class StudyReportTypeBean implements Parcelable{

        /**
         * Used by the top-level Parcel constructor to rebuild each element of its list.
         */
        public static final Creator<StudyReportTypeBean> CREATOR = new Creator<StudyReportTypeBean>() {
            @Override
            public StudyReportTypeBean createFromParcel(Parcel in) {
                return new StudyReportTypeBean(in);
            }

            @Override
            public StudyReportTypeBean[] newArray(int size) {
                return new StudyReportTypeBean[size];
            }
        };

        public int getRequiredFinishSecond() {
            return requiredFinishSecond;
        }

        public void setRequiredFinishSecond(int requiredFinishSecond) {
            this.requiredFinishSecond = requiredFinishSecond;
        }

        public int getRequiredTotalSecond() {
            return requiredTotalSecond;
        }

        public void setRequiredTotalSecond(int requiredTotalSecond) {
            this.requiredTotalSecond = requiredTotalSecond;
        }

        public String getRequiredFinishProcess() {
            return requiredFinishProcess;
        }

        public void setRequiredFinishProcess(String requiredFinishProcess) {
            this.requiredFinishProcess = requiredFinishProcess;
        }

        public List<StageBean> getStageList() {
            return stageList;
        }

        public void setStageList(List<StageBean> stageList) {
            this.stageList = stageList;
        }

        private String packageName;
        private int requiredFinishCount;
        private String requiredFinishPercent;
        private int requiredTotalCount;
        private int requiredFinishSecond;
        private int requiredTotalSecond;
        private String requiredFinishProcess;
        private String totalFinishPercent;
        private int totalFinishCount;
        private int videoLearnTotalSecond;
        private int productType;
        private String productTypeDesc;
        private String finishPercent;
        private int totalCount;
        private int finishCount;
        /**
         * A selection flag kept with the data. It is written to the Parcel as a single byte.
         */
        private boolean isChecked;
        private List<StudyReportContentBean> detailList;
        private List<StageBean> stageList;

        /**
         * Reads 18 values in the same order writeToParcel writes them: strings and ints
         * interleaved, then the flag byte, then the two lists. Any mismatch shifts every later
         * value.
         */
        protected StudyReportTypeBean(Parcel in) {
            packageName = in.readString();
            requiredFinishCount = in.readInt();
            requiredFinishPercent = in.readString();
            requiredTotalCount = in.readInt();
            requiredFinishSecond = in.readInt();
            requiredTotalSecond = in.readInt();
            requiredFinishProcess = in.readString();
            totalFinishPercent = in.readString();
            totalFinishCount = in.readInt();
            videoLearnTotalSecond = in.readInt();
            productType = in.readInt();
            productTypeDesc = in.readString();
            finishPercent = in.readString();
            totalCount = in.readInt();
            finishCount = in.readInt();
            // Any non-zero byte reads as true. The writer only ever writes 1 or 0.
            isChecked = in.readByte() != 0;
            // Content items are read before stages, matching the write order. Each list is rebuilt
            // with its element class's CREATOR.
            detailList = in.createTypedArrayList(StudyReportContentBean.CREATOR);
            stageList = in.createTypedArrayList(StageBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(packageName);
            dest.writeInt(requiredFinishCount);
            dest.writeString(requiredFinishPercent);
            dest.writeInt(requiredTotalCount);
            dest.writeInt(requiredFinishSecond);
            dest.writeInt(requiredTotalSecond);
            dest.writeString(requiredFinishProcess);
            dest.writeString(totalFinishPercent);
            dest.writeInt(totalFinishCount);
            dest.writeInt(videoLearnTotalSecond);
            dest.writeInt(productType);
            dest.writeString(productTypeDesc);
            dest.writeString(finishPercent);
            dest.writeInt(totalCount);
            dest.writeInt(finishCount);
            // A boolean has no direct write here, so it is encoded as 1 for true and 0 for false.
            dest.writeByte((byte) (isChecked ? 1 : 0));
            // writeTypedList records a null list as a length of -1. createTypedArrayList turns
            // that back into null, so a null list keeps its null state across the Parcel.
            dest.writeTypedList(detailList);
            dest.writeTypedList(stageList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getRequiredFinishCount() {
            return requiredFinishCount;
        }

        public void setRequiredFinishCount(int requiredFinishCount) {
            this.requiredFinishCount = requiredFinishCount;
        }

        /**
         * The getter itself replaces a null or empty value with "0" and stores it. For example, a
         * value of "" returns "0", and from then on the field holds "0", which writeToParcel will
         * also write.
         */
        public String getRequiredFinishPercent() {
            if (TextUtils.isEmpty(requiredFinishPercent)){
                requiredFinishPercent = "0";
            }
            return requiredFinishPercent;
        }

        public void setRequiredFinishPercent(String requiredFinishPercent) {
            this.requiredFinishPercent = requiredFinishPercent;
        }

        public int getRequiredTotalCount() {
            return requiredTotalCount;
        }

        public void setRequiredTotalCount(int requiredTotalCount) {
            this.requiredTotalCount = requiredTotalCount;
        }


        /**
         * Same rule as getRequiredFinishPercent: null or empty becomes the stored string "0" on
         * first read, so callers never get null from this getter.
         */
        public String getTotalFinishPercent() {
            if (TextUtils.isEmpty(totalFinishPercent)){
                totalFinishPercent = "0";
            }
            return totalFinishPercent;
        }

        public void setTotalFinishPercent(String totalFinishPercent) {
            this.totalFinishPercent = totalFinishPercent;
        }

        public int getTotalFinishCount() {
            return totalFinishCount;
        }

        public void setTotalFinishCount(int totalFinishCount) {
            this.totalFinishCount = totalFinishCount;
        }

        public int getVideoLearnTotalSecond() {
            return videoLearnTotalSecond;
        }

        public void setVideoLearnTotalSecond(int videoLearnTotalSecond) {
            this.videoLearnTotalSecond = videoLearnTotalSecond;
        }

        public String getProductTypeDesc() {
            return productTypeDesc;
        }

        public void setProductTypeDesc(String productTypeDesc) {
            this.productTypeDesc = productTypeDesc;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getFinishPercent() {
            return finishPercent;
        }

        public void setFinishPercent(String finishPercent) {
            this.finishPercent = finishPercent;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public List<StudyReportContentBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<StudyReportContentBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * One content item inside a product type or a stage, with finish and total counts, status
         * strings, a code, a sequence and an int elective marker.
         */
        public static class StudyReportContentBean extends BaseSelectBean implements Parcelable{

            /**
             * Shared by both detail lists: the product type's list and each stage's list are
             * rebuilt through this creator.
             */
            public static final Creator<StudyReportContentBean> CREATOR = new Creator<StudyReportContentBean>() {
                @Override
                public StudyReportContentBean createFromParcel(Parcel in) {
                    return new StudyReportContentBean(in);
                }

                @Override
                public StudyReportContentBean[] newArray(int size) {
                    return new StudyReportContentBean[size];
                }
            };

            private String name;
            private int totalCount;
            private int finishCount;
            private String finishStatus;
            private String finishStatusDesc;
            private String code;
            private String sequence;
            private int whetherElective;

            /**
             * Reads eight values in the same order writeToParcel writes them: name, two counts,
             * four strings, then the elective int.
             */
            protected StudyReportContentBean(Parcel in) {
                name = in.readString();
                totalCount = in.readInt();
                finishCount = in.readInt();
                finishStatus = in.readString();
                finishStatusDesc = in.readString();
                code = in.readString();
                sequence = in.readString();
                whetherElective = in.readInt();
            }

            /**
             * Writes only the eight fields declared in this class, in the order the Parcel
             * constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeInt(totalCount);
                dest.writeInt(finishCount);
                dest.writeString(finishStatus);
                dest.writeString(finishStatusDesc);
                dest.writeString(code);
                dest.writeString(sequence);
                dest.writeInt(whetherElective);
            }

            public int getWhetherElective() {
                return whetherElective;
            }

            public void setWhetherElective(int whetherElective) {
                this.whetherElective = whetherElective;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public int getFinishCount() {
                return finishCount;
            }

            public void setFinishCount(int finishCount) {
                this.finishCount = finishCount;
            }

            public String getFinishStatus() {
                return finishStatus;
            }

            public void setFinishStatus(String finishStatus) {
                this.finishStatus = finishStatus;
            }

            public String getFinishStatusDesc() {
                return finishStatusDesc;
            }

            public void setFinishStatusDesc(String finishStatusDesc) {
                this.finishStatusDesc = finishStatusDesc;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getSequence() {
                return sequence;
            }

            public void setSequence(String sequence) {
                this.sequence = sequence;
            }

            /**
             * Public no-argument constructor, so items can be created directly as well as from a
             * Parcel.
             */
            public StudyReportContentBean() {
            }
        }

        /**
         * A named stage with its own code, finish percent and list of content items.
         */
        public static class StageBean extends BaseSelectBean implements Parcelable{

            private List<StudyReportContentBean> detailList;
            private String finishPercent;
            private String stageCode;
            private String stageName;

            public List<StudyReportContentBean> getDetailList() {
                return detailList;
            }

            public void setDetailList(List<StudyReportContentBean> detailList) {
                this.detailList = detailList;
            }

            public String getFinishPercent() {
                return finishPercent;
            }

            public void setFinishPercent(String finishPercent) {
                this.finishPercent = finishPercent;
            }

            public String getStageCode() {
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

            /**
             * Reads the list first and then the three strings. writeToParcel must keep this same
             * order.
             */
            protected StageBean(Parcel in) {
                detailList = in.createTypedArrayList(StudyReportContentBean.CREATOR);
                finishPercent = in.readString();
                stageCode = in.readString();
                stageName = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeTypedList(detailList);
                dest.writeString(finishPercent);
                dest.writeString(stageCode);
                dest.writeString(stageName);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Referenced by StudyReportTypeBean when it reads its stage list.
             */
            public static final Creator<StageBean> CREATOR = new Creator<StageBean>() {
                @Override
                public StageBean createFromParcel(Parcel in) {
                    return new StageBean(in);
                }

                @Override
                public StageBean[] newArray(int size) {
                    return new StageBean[size];
                }
            };
        }

        /**
         * Leaves every field at its default: null strings and lists, zero counts, unchecked.
         */
        public StudyReportTypeBean() {
        }
    }

    /**
     * Reads five scalar values, then the type list last, mirroring writeToParcel below.
     */
    protected StudyReportBean(Parcel in) {
        totalFinishPercent = in.readString();
        totalCount = in.readInt();
        finishCount = in.readInt();
        finishPercent = in.readString();
        rankingValue = in.readString();
        list = in.createTypedArrayList(StudyReportTypeBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalFinishPercent);
        dest.writeInt(totalCount);
        dest.writeInt(finishCount);
        dest.writeString(finishPercent);
        dest.writeString(rankingValue);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Entry point used when a StudyReportBean is taken out of a Parcel, for example from Intent
     * extras.
     */
    public static final Creator<StudyReportBean> CREATOR = new Creator<StudyReportBean>() {
        @Override
        public StudyReportBean createFromParcel(Parcel in) {
            return new StudyReportBean(in);
        }

        @Override
        public StudyReportBean[] newArray(int size) {
            return new StudyReportBean[size];
        }
    };
}
