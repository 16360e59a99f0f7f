/*
 * Carries one question between the server, lists and screens, with extra local fields for
 * answering and display. Instances travel as Parcelables: writeToParcel and the Parcel constructor
 * handle the same fields in the same order and types, and cloneQB_QuestionBean reuses that pair to
 * make a deep copy. Child questions and options are parcelled through their own CREATORs, so a
 * whole question tree is copied at once. The three answer getters create their lists on demand,
 * while the other list getters can return null.
 */
package com.pelrelor.questionbank.lib.questions;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:题目 bean。服务端字段（code、type、typeDesc、title、optionalContent、answer、analysis、score、
 * difficulty 等）加上作答与展示用的本地字段（父题信息、序号、解析显示状态、列表 itemType）。
 * itemType 0 为题目，1 为答题卡/报告里的题型标题。
 */
public class QB_QuestionBean implements MultiItemEntity, Parcelable {

    private String code;
    private int type;//题型
    private String typeDesc;
    private String title;
    private List<OptionalContentBean> optionalContent;//选项
    private List<String> answer;//正确答案
    private List<String> userAnswer;//用户答案
    private List<String> submitAnswer;//待提交答案
    private String analysis;//解析
    private float score;
    private int difficulty;//难度（星级）
    private List<String> knowledgeListString;//知识点
    private String questionNum;//服务端题号，空时本地编号
    /**
     * Children are of this same class, so parcelling them recurses through CREATOR one level per
     * nesting.
     */
    private List<QB_QuestionBean> childQuestions;//子题（子母题 4、配伍题 11）
    private int userCollection;//1 已收藏
    private long userCollectionTime;
    private int num;//错题本：做错次数
    private String wrongRate;//高频错题：错误率（小数）
    private int result;//报告：作答结果，4 未作答，1 正确
    //子题所属父题
    private String parentCode;
    private String parentTitle;
    private float parentScore;
    private int parentType;
    private String parentTypeDesc;
    //本地展示
    private int index;//扁平列表中的位置
    private String indexShow;//显示的题号，如 "3" 或 "4-2"
    /**
     * getItemType hands this value to the multi-item adapter, which uses it to choose the row
     * layout.
     */
    private int itemType;
    private boolean showAnalysis;

    /**
     * Leaves every field at its default: lists null, numbers 0, strings null, showAnalysis false.
     */
    public QB_QuestionBean() {
    }

    /**
     * 答题卡用的副本：经 Parcel 复制，列表也是新的，改动不影响原题。
     */
    public QB_QuestionBean cloneQB_QuestionBean() {
        // Parcel.obtain takes a parcel from the system pool; the finally block recycles it whether
        // the copy succeeds or throws.
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data; rewinding to 0 lets the
            // constructor read from the first field instead of past the end.
            parcel.setDataPosition(0);
            // The copy gets new list objects and new nested beans, so later edits to either bean
            // leave the other unchanged.
            return new QB_QuestionBean(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getTitle() {
        return title;
    }

    public List<OptionalContentBean> getOptionalContent() {
        return optionalContent;
    }

    public void setOptionalContent(List<OptionalContentBean> optionalContent) {
        this.optionalContent = optionalContent;
    }

    // The answer lists are read, sorted and edited without null checks, so they are created on
    // first use when the server sent none.
    public List<String> getAnswer() {
        if (answer == null) {
            answer = new ArrayList<>();
        }
        return answer;
    }

    /**
     * The stored list itself is returned, so a caller adding to it changes this bean; submitAnswer
     * behaves the same way.
     */
    public List<String> getUserAnswer() {
        if (userAnswer == null) {
            userAnswer = new ArrayList<>();
        }
        return userAnswer;
    }

    public List<String> getSubmitAnswer() {
        if (submitAnswer == null) {
            submitAnswer = new ArrayList<>();
        }
        return submitAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public float getScore() {
        return score;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public List<String> getKnowledgeListString() {
        return knowledgeListString;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public List<QB_QuestionBean> getChildQuestions() {
        return childQuestions;
    }

    public int getUserCollection() {
        return userCollection;
    }

    public void setUserCollection(int userCollection) {
        this.userCollection = userCollection;
    }

    public long getUserCollectionTime() {
        return userCollectionTime;
    }

    public int getNum() {
        return num;
    }

    public String getWrongRate() {
        return wrongRate;
    }

    public int getResult() {
        return result;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public float getParentScore() {
        return parentScore;
    }

    public void setParentScore(float parentScore) {
        this.parentScore = parentScore;
    }

    public int getParentType() {
        return parentType;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    public String getParentTypeDesc() {
        return parentTypeDesc;
    }

    public void setParentTypeDesc(String parentTypeDesc) {
        this.parentTypeDesc = parentTypeDesc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIndexShow() {
        return indexShow;
    }

    public void setIndexShow(String indexShow) {
        this.indexShow = indexShow;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isShowAnalysis() {
        return showAnalysis;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        this.showAnalysis = showAnalysis;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields back in this same order.
        dest.writeString(code);
        dest.writeInt(type);
        dest.writeString(typeDesc);
        dest.writeString(title);
        // A null list is written as a marker and read back as null, so a missing optionalContent
        // or answer list stays null in a copy.
        dest.writeTypedList(optionalContent);
        dest.writeStringList(answer);
        dest.writeStringList(userAnswer);
        dest.writeStringList(submitAnswer);
        dest.writeString(analysis);
        dest.writeFloat(score);
        dest.writeInt(difficulty);
        dest.writeStringList(knowledgeListString);
        dest.writeString(questionNum);
        dest.writeTypedList(childQuestions);
        dest.writeInt(userCollection);
        dest.writeLong(userCollectionTime);
        dest.writeInt(num);
        dest.writeString(wrongRate);
        dest.writeInt(result);
        dest.writeString(parentCode);
        dest.writeString(parentTitle);
        dest.writeFloat(parentScore);
        dest.writeInt(parentType);
        dest.writeString(parentTypeDesc);
        dest.writeInt(index);
        dest.writeString(indexShow);
        dest.writeInt(itemType);
        // The flag goes out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (showAnalysis ? 1 : 0));
    }

    /**
     * Reads in writeToParcel's order; a field added on one side only shifts every later read, for
     * example an int read where a string was written.
     */
    protected QB_QuestionBean(Parcel in) {
        code = in.readString();
        type = in.readInt();
        typeDesc = in.readString();
        title = in.readString();
        optionalContent = in.createTypedArrayList(OptionalContentBean.CREATOR);
        answer = in.createStringArrayList();
        userAnswer = in.createStringArrayList();
        submitAnswer = in.createStringArrayList();
        analysis = in.readString();
        score = in.readFloat();
        difficulty = in.readInt();
        knowledgeListString = in.createStringArrayList();
        questionNum = in.readString();
        // Passing this class's own CREATOR rebuilds each child with this same constructor, to any
        // depth of nesting.
        childQuestions = in.createTypedArrayList(CREATOR);
        userCollection = in.readInt();
        userCollectionTime = in.readLong();
        num = in.readInt();
        wrongRate = in.readString();
        result = in.readInt();
        parentCode = in.readString();
        parentTitle = in.readString();
        parentScore = in.readFloat();
        parentType = in.readInt();
        parentTypeDesc = in.readString();
        index = in.readInt();
        indexShow = in.readString();
        itemType = in.readInt();
        showAnalysis = in.readByte() != 0;
    }

    /**
     * Lets Parcel rebuild beans from bundles and intents; newArray only allocates, so a size of 3
     * gives three null slots.
     */
    public static final Creator<QB_QuestionBean> CREATOR = new Creator<QB_QuestionBean>() {
        @Override
        public QB_QuestionBean createFromParcel(Parcel in) {
            return new QB_QuestionBean(in);
        }

        @Override
        public QB_QuestionBean[] newArray(int size) {
            return new QB_QuestionBean[size];
        }
    };

    /**
     * 选项：mark 为选项标识（判断题为 "0"/"1"），chooseContent 为选项内容（富文本）。
     */
    public static class OptionalContentBean implements Parcelable {
        /**
         * Only the Parcel constructor assigns these fields in this class; there are no setters.
         */
        private String mark;
        private String chooseContent;

        public String getMark() {
            return mark;
        }

        public String getChooseContent() {
            return chooseContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as mark then chooseContent; the constructor reads them in that order, so
            // swapping either side swaps the two strings.
            dest.writeString(mark);
            dest.writeString(chooseContent);
        }

        protected OptionalContentBean(Parcel in) {
            mark = in.readString();
            chooseContent = in.readString();
        }

        /**
         * The outer bean's createTypedArrayList uses this to rebuild each option in the list.
         */
        public static final Creator<OptionalContentBean> CREATOR = new Creator<OptionalContentBean>() {
            @Override
            public OptionalContentBean createFromParcel(Parcel in) {
                return new OptionalContentBean(in);
            }

            @Override
            public OptionalContentBean[] newArray(int size) {
                return new OptionalContentBean[size];
            }
        };
    }
}
