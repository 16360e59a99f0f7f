/*
 * Parcelable holder for one record category: an int category constant, its display text and a
 * selection flag that CategoryDoRecordTypeAdapter reads. An instance built with the no-arg
 * constructor starts as QuestionBankConst.章节练习 with its default text, unselected.
 */
package com.pelrelor.questionbank.lib.do_record;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;

public class DoRecordTypeBean implements Parcelable {
    public int questionBankConst = QuestionBankConst.章节练习;
    public String questionBankDes = "智能组卷";
    public boolean isSelect = false;
    public static final Parcelable.Creator<DoRecordTypeBean> CREATOR = new Parcelable.Creator<DoRecordTypeBean>() {
        @Override
        public DoRecordTypeBean createFromParcel(Parcel source) {
            return new DoRecordTypeBean(source);
        }

        @Override
        public DoRecordTypeBean[] newArray(int size) {
            return new DoRecordTypeBean[size];
        }
    };

    public DoRecordTypeBean() {
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: int, then string, then
     * byte.
     */
    protected DoRecordTypeBean(Parcel in) {
        this.questionBankConst = in.readInt();
        this.questionBankDes = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.questionBankConst);
        dest.writeString(this.questionBankDes);
        // The flag travels as one byte, 1 or 0, and the Parcel constructor treats any nonzero byte
        // as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }
}
