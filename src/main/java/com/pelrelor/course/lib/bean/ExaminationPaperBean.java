/*
 * Describes one mock exam paper (id, code, name, category, type, difficulty, score, year and
 * province) and carries it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel move the same eleven fields in the same order, which differs from the declaration
 * order, so edits must keep the two methods in step. CREATOR, also returned by getCREATOR,
 * rebuilds instances from a Parcel.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

//模考试卷
public class ExaminationPaperBean implements Parcelable {

    private int id;
    private String difficultyDesc;
    private String examinationPaperCode;//试卷编码
    private String categoryCode;
    /**
     * type and difficulty are numeric codes that arrive alongside their text forms typeDesc and
     * difficultyDesc; nothing here checks that each pair agrees.
     */
    private int type;
    private String examinationPaperName;//试卷名字
    private int difficulty;
    private int score;
    private String typeDesc;
    private String year;
    private String province;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDifficultyDesc() {
        return difficultyDesc;
    }

    public void setDifficultyDesc(String difficultyDesc) {
        this.difficultyDesc = difficultyDesc;
    }

    public String getExaminationPaperCode() {
        return examinationPaperCode;
    }

    public void setExaminationPaperCode(String examinationPaperCode) {
        this.examinationPaperCode = examinationPaperCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExaminationPaperName() {
        return examinationPaperName;
    }

    public void setExaminationPaperName(String examinationPaperName) {
        this.examinationPaperName = examinationPaperName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Returns the same static CREATOR instance declared below, not a new one.
     */
    public static Creator<ExaminationPaperBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * province is read right after examinationPaperName, matching writeToParcel rather than the
     * field declarations; moving it on only one side shifts every later field.
     */
    protected ExaminationPaperBean(Parcel in) {
        id = in.readInt();
        difficultyDesc = in.readString();
        examinationPaperCode = in.readString();
        categoryCode = in.readString();
        type = in.readInt();
        examinationPaperName = in.readString();
        province = in.readString();
        difficulty = in.readInt();
        score = in.readInt();
        typeDesc = in.readString();
        year = in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(difficultyDesc);
        dest.writeString(examinationPaperCode);
        dest.writeString(categoryCode);
        dest.writeInt(type);
        dest.writeString(examinationPaperName);
        dest.writeString(province);
        dest.writeInt(difficulty);
        dest.writeInt(score);
        dest.writeString(typeDesc);
        dest.writeString(year);
    }

    /**
     * Android looks up this static field by name to unparcel; createFromParcel calls the protected
     * constructor and newArray allocates typed arrays.
     */
    public static final Creator<ExaminationPaperBean> CREATOR = new Creator<ExaminationPaperBean>() {
        @Override
        public ExaminationPaperBean createFromParcel(Parcel in) {
            return new ExaminationPaperBean(in);
        }

        @Override
        public ExaminationPaperBean[] newArray(int size) {
            return new ExaminationPaperBean[size];
        }
    };
}
