/*
 * Holds one user's ranking row: the rank, avatar image string, nickname and two counts. It is
 * Parcelable so that QB_RankBean can carry whole lists of these rows between screens.
 */
package com.pelrelor.questionbank.lib.daily_practice.ranking;

import android.os.Parcel;
import android.os.Parcelable;

public class QB_UserRankBean implements Parcelable {

    /**
     * 排名
     */
    private int ranking;
    /**
     * 用户头像
     */
    private String headImg;
    /**
     * 用户名称
     */
    private String nickName;
    /**
     * will值
     */
    private int willNum;
    /**
     * 星星数量
     */
    private int starNum;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getWillNum() {
        return willNum;
    }

    public void setWillNum(int willNum) {
        this.willNum = willNum;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order: rank, avatar, nickname, will count, star count. A
        // Parcel stores no field names, so the constructor must read them back in exactly this
        // order.
        dest.writeInt(this.ranking);
        dest.writeString(this.headImg);
        dest.writeString(this.nickName);
        dest.writeInt(this.willNum);
        dest.writeInt(this.starNum);
    }

    public QB_UserRankBean() {
    }

    protected QB_UserRankBean(Parcel in) {
        // Reads the five values in the order writeToParcel wrote them. Swapping two reads of the
        // same type would quietly exchange their values instead of failing.
        this.ranking = in.readInt();
        this.headImg = in.readString();
        this.nickName = in.readString();
        this.willNum = in.readInt();
        this.starNum = in.readInt();
    }

    /**
     * QB_RankBean uses this to rebuild its list and its single entry, and Android uses it to
     * create arrays of this type.
     */
    public static final Creator<QB_UserRankBean> CREATOR = new Creator<QB_UserRankBean>() {
        @Override
        public QB_UserRankBean createFromParcel(Parcel source) {
            return new QB_UserRankBean(source);
        }

        @Override
        public QB_UserRankBean[] newArray(int size) {
            return new QB_UserRankBean[size];
        }
    };
}
