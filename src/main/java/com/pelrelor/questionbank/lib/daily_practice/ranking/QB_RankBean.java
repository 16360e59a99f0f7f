/*
 * Holds a ranked list of users plus the single entry shown in the ranking screen's header, and is
 * Parcelable so it can travel in an Intent.
 */
package com.pelrelor.questionbank.lib.daily_practice.ranking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QB_RankBean implements Parcelable {

    private List<QB_UserRankBean> rankingList;
    private QB_UserRankBean userRanking;

    public List<QB_UserRankBean> getRankingList() {
        return rankingList;
    }

    public void setRankingList(List<QB_UserRankBean> rankingList) {
        this.rankingList = rankingList;
    }

    public QB_UserRankBean getUserRanking() {
        return userRanking;
    }

    public void setUserRanking(QB_UserRankBean userRanking) {
        this.userRanking = userRanking;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: the list first,
        // then the single entry.
        dest.writeTypedList(this.rankingList);
        dest.writeParcelable(this.userRanking, flags);
    }

    public QB_RankBean() {
    }

    protected QB_RankBean(Parcel in) {
        // Rebuilds the list with QB_UserRankBean.CREATOR and reads the single entry with that
        // class's loader. A null entry that was written comes back as null.
        this.rankingList = in.createTypedArrayList(QB_UserRankBean.CREATOR);
        this.userRanking = in.readParcelable(QB_UserRankBean.class.getClassLoader());
    }

    public static final Creator<QB_RankBean> CREATOR = new Creator<QB_RankBean>() {
        @Override
        public QB_RankBean createFromParcel(Parcel source) {
            return new QB_RankBean(source);
        }

        @Override
        public QB_RankBean[] newArray(int size) {
            return new QB_RankBean[size];
        }
    };
}
