/*
 * Represents one node of a course directory tree: resourceList holds this node's resources and
 * directoryList its child nodes, so a whole tree nests inside the root object. It is passed
 * between Android components as a Parcelable, but only part of its state survives: writeToParcel
 * and the Parcel constructor move a fixed subset of fields in matching order. The copy constructor
 * produces a childless copy of a single node.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//目录列表
public class DirectoryListBean implements Parcelable {

    public String directoryCode;    //目录编码
    public int finishPercent; //完成百分比
    public long beginTime;
    public long startTime;
    public long endTime;
    public String directoryName;
    public String courseCode;
    public String parentCode;
    public List<ResourceListBean> resourceList;
    public List<DirectoryListBean> directoryList;
    public int isAudition;      //能否试听（0：不能，1：可以）
    public int level;
    public int studyStatus;     //学习状态
    public String studyStatusDesc;
    public int liveStatus;      //直播状态（0未开播 1直播中 2直播回放）
    public String liveStatusDesc;//直播状态文字
    public int reserveStatus;   //预约状态（0未预约 1已预约）
    public String reserveStatusDesc;//预约状态文字

    public DirectoryListBean() {
    }

    /**
     * Copies one node without its children: directoryList becomes null, while resourceList points
     * at the same list object as the source, so changes to that list show in both. finishPercent,
     * beginTime and courseCode are not copied and stay 0 or null.
     */
    public DirectoryListBean(DirectoryListBean directoryListBean){
        directoryName = directoryListBean.directoryName;
        directoryCode = directoryListBean.directoryCode;
        startTime = directoryListBean.startTime;
        endTime = directoryListBean.endTime;
        level = directoryListBean.level;
        parentCode = directoryListBean.parentCode;
        resourceList = directoryListBean.resourceList;
        liveStatus = directoryListBean.liveStatus;
        liveStatusDesc = directoryListBean.liveStatusDesc;
        reserveStatus = directoryListBean.reserveStatus;
        reserveStatusDesc = directoryListBean.reserveStatusDesc;
        isAudition = directoryListBean.isAudition;
        directoryList =null;
        studyStatus = directoryListBean.studyStatus;
        studyStatusDesc = directoryListBean.studyStatusDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(directoryName);
        dest.writeString(directoryCode);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(level);
        dest.writeString(parentCode);
        dest.writeTypedList(resourceList);
        dest.writeInt(liveStatus);
        dest.writeString(liveStatusDesc);
        dest.writeInt(reserveStatus);
        dest.writeString(reserveStatusDesc);
        dest.writeInt(isAudition);
        // Writing the children calls each child's writeToParcel in turn, so the whole subtree
        // travels in one Parcel and is rebuilt recursively through CREATOR.
        dest.writeTypedList(directoryList);
    }

    /**
     * Reads in exactly the order writeToParcel writes; any change to one method must be mirrored
     * in the other.
     */
    protected DirectoryListBean(Parcel in) {
        directoryName = in.readString();
        directoryCode = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        level = in.readInt();
        parentCode = in.readString();
        resourceList = in.createTypedArrayList(ResourceListBean.CREATOR);
        liveStatus = in.readInt();
        liveStatusDesc = in.readString();
        reserveStatus = in.readInt();
        reserveStatusDesc = in.readString();
        isAudition = in.readInt();
        directoryList = in.createTypedArrayList(DirectoryListBean.CREATOR);
    }

    public static final Creator<DirectoryListBean> CREATOR = new Creator<DirectoryListBean>() {
        @Override
        public DirectoryListBean createFromParcel(Parcel in) {
            return new DirectoryListBean(in);
        }

        @Override
        public DirectoryListBean[] newArray(int size) {
            return new DirectoryListBean[size];
        }
    };
}
