/*
 * A Parcelable data holder for one live session of a course directory. It holds codes, name, begin
 * and end times, live and reserve status with their descriptions, an extension object and a
 * resource list. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order and with the same types, because a Parcel has no field names. CREATOR is the entry
 * point the platform uses to rebuild an instance.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.course.lib.bean.CcLiveBean;
import com.pelrelor.course.lib.bean.ResourceListBean;

import java.util.List;

public class TaskLiveBean implements Parcelable {
    private String     courseCode;
    private String     directoryCode;
    private String     directoryName;
    private long       beginTime;
    private long       endTime;
    private int        liveStatus;
    private String     liveStatusDesc;
    private int        reserveStatus;
    private String     reserveStatusDesc;
    private CcLiveBean courseExtend;
    /**
     * This field is public and also has a getter and setter, so callers may reach it either way.
     */
    public List<ResourceListBean> resourceList;

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getDirectoryCode() {
        return directoryCode;
    }

    public void setDirectoryCode(String directoryCode) {
        this.directoryCode = directoryCode;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveStatusDesc() {
        return liveStatusDesc;
    }

    public void setLiveStatusDesc(String liveStatusDesc) {
        this.liveStatusDesc = liveStatusDesc;
    }

    public int getReserveStatus() {
        return reserveStatus;
    }

    public void setReserveStatus(int reserveStatus) {
        this.reserveStatus = reserveStatus;
    }

    public String getReserveStatusDesc() {
        return reserveStatusDesc;
    }

    public void setReserveStatusDesc(String reserveStatusDesc) {
        this.reserveStatusDesc = reserveStatusDesc;
    }

    public CcLiveBean getCourseExtend() {
        return courseExtend;
    }

    public void setCourseExtend(CcLiveBean courseExtend) {
        this.courseExtend = courseExtend;
    }

    public List<ResourceListBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<ResourceListBean> resourceList) {
        this.resourceList = resourceList;
    }

    public TaskLiveBean() {

    }

    /**
     * This reads fields in the order writeToParcel wrote them. For example, the third readString
     * must match directoryName, then two longs for beginTime and endTime. If the two orders
     * differ, later fields silently get the wrong values.
     */
    protected TaskLiveBean(Parcel in) {
        courseCode = in.readString();
        directoryCode = in.readString();
        directoryName = in.readString();
        beginTime = in.readLong();
        endTime = in.readLong();
        liveStatus = in.readInt();
        liveStatusDesc = in.readString();
        reserveStatus = in.readInt();
        reserveStatusDesc = in.readString();
        // The class loader lets the Parcel find CcLiveBean's CREATOR. A null written by
        // writeParcelable is read back as null.
        courseExtend = in.readParcelable(CcLiveBean.class.getClassLoader());
        // writeTypedList writes a length of -1 for a null list, and createTypedArrayList turns
        // that back into null. So a null resourceList survives the round trip as null, not as an
        // empty list.
        resourceList = in.createTypedArrayList(ResourceListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(courseCode);
        parcel.writeString(directoryCode);
        parcel.writeString(directoryName);
        parcel.writeLong(beginTime);
        parcel.writeLong(endTime);
        parcel.writeInt(liveStatus);
        parcel.writeString(liveStatusDesc);
        parcel.writeInt(reserveStatus);
        parcel.writeString(reserveStatusDesc);
        // i is passed on so the nested object sees the same write flags as the outer one.
        parcel.writeParcelable(courseExtend, i);
        parcel.writeTypedList(resourceList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The platform looks up this static CREATOR field by name to unmarshal instances, including
     * inside arrays and typed lists.
     */
    public static final Creator<TaskLiveBean> CREATOR = new Creator<TaskLiveBean>() {
        @Override
        public TaskLiveBean createFromParcel(Parcel in) {
            return new TaskLiveBean(in);
        }

        @Override
        public TaskLiveBean[] newArray(int size) {
            return new TaskLiveBean[size];
        }
    };
}
