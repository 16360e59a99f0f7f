/*
 * Holds a paper's id, its name and its list of QB_ModuleBean, and implements Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: batchId, name, then moduleList.
 */
package com.pelrelor.questionbank.lib.questions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QB_PagerBean implements Parcelable
{
    //套卷ID
    private String batchId;
    //套卷名
    private String name;
    //模块列表
    private List<QB_ModuleBean> moduleList;

    public String getBatchId()
    {
        return batchId;
    }

    public void setBatchId(String batchId)
    {
        this.batchId = batchId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List<QB_ModuleBean> getModuleList()
    {
        return moduleList;
    }

    public void setModuleList(List<QB_ModuleBean> moduleList)
    {
        this.moduleList = moduleList;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.batchId);
        dest.writeString(this.name);
        // writeTypedList writes a marker for a null list, and createTypedArrayList reads that
        // marker back as null.
        dest.writeTypedList(this.moduleList);
    }

    public QB_PagerBean()
    {
    }

    protected QB_PagerBean(Parcel in)
    {
        this.batchId = in.readString();
        this.name = in.readString();
        this.moduleList = in.createTypedArrayList(QB_ModuleBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. newArray only allocates an
     * array of empty slots.
     */
    public static final Creator<QB_PagerBean> CREATOR = new Creator<QB_PagerBean>()
    {
        @Override
        public QB_PagerBean createFromParcel(Parcel source)
        {
            return new QB_PagerBean(source);
        }

        @Override
        public QB_PagerBean[] newArray(int size)
        {
            return new QB_PagerBean[size];
        }
    };
}
