/*
 * Carries app-update release details between Android components as a Parcelable. It includes a
 * nested UpdateBean for the newest version. The parcel constructor and writeToParcel must handle
 * the fields in the same order and with the same types. A new field has to be added at the
 * matching position in both, or every later field will be read wrongly.
 */
package com.pelrelor.common.ui.lib.util.update;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateBean implements Parcelable {
    public int id;
    public String appName;
    public String appVersionCode;
    public int appVersionSequence;
    public int appSystemType;
    public String appIcon;
    public String qrCodeUrl;
    public String downloadUrl;
    public String updateExplain;
    public String description;
    public int appUpdateType;
    public long publishTime;
    public int bindMobile;
    public int implementAppUpdateType;
    /**
     * May be null: writeParcelable records a null marker, and readParcelable then returns null.
     */
    public UpdateBean newestAppVersion;

    /**
     * Reads in exactly the order that writeToParcel writes.
     */
    protected UpdateBean(Parcel in) {
        id = in.readInt();
        appName = in.readString();
        appVersionCode = in.readString();
        appVersionSequence = in.readInt();
        appSystemType = in.readInt();
        appIcon = in.readString();
        qrCodeUrl = in.readString();
        downloadUrl = in.readString();
        updateExplain = in.readString();
        description = in.readString();
        appUpdateType = in.readInt();
        publishTime = in.readLong();
        bindMobile = in.readInt();
        implementAppUpdateType = in.readInt();
        // Uses UpdateBean's class loader to locate CREATOR for the nested object.
        newestAppVersion = in.readParcelable(UpdateBean.class.getClassLoader());
    }

    public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel in) {
            return new UpdateBean(in);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(appName);
        dest.writeString(appVersionCode);
        dest.writeInt(appVersionSequence);
        dest.writeInt(appSystemType);
        dest.writeString(appIcon);
        dest.writeString(qrCodeUrl);
        dest.writeString(downloadUrl);
        dest.writeString(updateExplain);
        dest.writeString(description);
        dest.writeInt(appUpdateType);
        dest.writeLong(publishTime);
        dest.writeInt(bindMobile);
        dest.writeInt(implementAppUpdateType);
        // Passes the same flags on to the nested bean.
        dest.writeParcelable(newestAppVersion, flags);
    }
}
