/*
 * Parcelable event wrapping one AudioDirectoryBean. The nested bean is written and read as a
 * single parcelable field.
 */
package com.pelrelor.course.lib.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.course.lib.bean.AudioDirectoryBean;

public class UpdateCodeEvent implements Parcelable {

    public AudioDirectoryBean audioDirectoryBean;

    public UpdateCodeEvent(AudioDirectoryBean audioDirectoryBean) {
        this.audioDirectoryBean = audioDirectoryBean;
    }

    public UpdateCodeEvent() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the bean's class name along with its data, and it writes a null
        // marker if the field is null.
        dest.writeParcelable(this.audioDirectoryBean, flags);
    }

    protected UpdateCodeEvent(Parcel in) {
        // The class loader of AudioDirectoryBean lets readParcelable find that class when
        // rebuilding the bean. A null that was written earlier reads back as null.
        this.audioDirectoryBean = in.readParcelable(AudioDirectoryBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UpdateCodeEvent> CREATOR = new Parcelable.Creator<UpdateCodeEvent>() {
        @Override
        public UpdateCodeEvent createFromParcel(Parcel source) {
            return new UpdateCodeEvent(source);
        }

        @Override
        public UpdateCodeEvent[] newArray(int size) {
            return new UpdateCodeEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
