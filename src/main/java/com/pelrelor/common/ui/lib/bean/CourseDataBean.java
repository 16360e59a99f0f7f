/*
 * Describes one course material item, with dataType telling study material (1) from the book type
 * (2), and an optional nested ResourceModuleBean that carries file details. Both classes are
 * Parcelable. The outer class writes the nested bean with writeParcelable, which records its class
 * name so the reader can find its CREATOR through the given class loader. The field order in each
 * writeToParcel must match its Parcel constructor.
 */
package com.pelrelor.common.ui.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseDataBean implements Parcelable {

    public static final int COURSE_DATATYPE_DATA = 1;//学习资料
    public static final int COURSE_DATATYPE_BOOK = 2;//知乎宝典

    //知乎宝典
    public int id; //主键ID
    public String name; //知乎宝典名称/资料名称
    public String code; //知乎宝典/资料code
    public String categoryCode; //知乎宝典/资料分类code
    public String description; //知乎宝典简介
    public String imageUrl; //封面图地址
    /**
     * resourceType holds its numeric codes as a String, so comparisons must use string values such
     * as "10", not the int 10.
     */
    public String resourceType; //资源类型 1：图文2：知识点3：测评4：小节5：直播6：课件7：VIP8：试听9：文件10：学习资料
    public String resourceCode; //资源code
    public int dataType;  //资料类型, 1:资料，2:知乎宝典
    public ResourceModuleBean resourceModule; //资源详情
    public String resourceTypeDesc; //资源类型描述
    public String dataTypeDesc; //资料类型描述
    /**
     * downLoadStatus is parcelled like the other ints, so a copy passed elsewhere keeps the 0, 1
     * or 2 state it held when written.
     */
    public int downLoadStatus;   //本地存储 0 未下载  1下载中  2已下载

    public CourseDataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.categoryCode);
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        dest.writeString(this.resourceType);
        dest.writeString(this.resourceCode);
        dest.writeInt(this.dataType);
        // writeParcelable writes a null marker when resourceModule is null, and readParcelable
        // then returns null, so the nested bean may be absent on both sides.
        dest.writeParcelable(this.resourceModule, flags);
        dest.writeString(this.resourceTypeDesc);
        dest.writeString(this.dataTypeDesc);
        dest.writeInt(this.downLoadStatus);
    }

    protected CourseDataBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.code = in.readString();
        this.categoryCode = in.readString();
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.resourceType = in.readString();
        this.resourceCode = in.readString();
        this.dataType = in.readInt();
        // The class loader of ResourceModuleBean is passed so that readParcelable can resolve the
        // nested class by the name stored in the Parcel.
        this.resourceModule = in.readParcelable(ResourceModuleBean.class.getClassLoader());
        this.resourceTypeDesc = in.readString();
        this.dataTypeDesc = in.readString();
        this.downLoadStatus = in.readInt();
    }

    public static final Creator<CourseDataBean> CREATOR = new Creator<CourseDataBean>() {
        @Override
        public CourseDataBean createFromParcel(Parcel source) {
            return new CourseDataBean(source);
        }

        @Override
        public CourseDataBean[] newArray(int size) {
            return new CourseDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class ResourceModuleBean implements Parcelable {
        public int fileSize;//文件大小
        public String fileType;//文档类型，参照rm.file.type
        public String fileUrl;//跳转url
        public String fileTypeDesc;//文档类型描述

        public ResourceModuleBean() {
        }

        /**
         * Writes fileSize first, then the three strings, in the order the nested Parcel
         * constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.fileSize);
            dest.writeString(this.fileType);
            dest.writeString(this.fileUrl);
            dest.writeString(this.fileTypeDesc);
        }

        protected ResourceModuleBean(Parcel in) {
            this.fileSize = in.readInt();
            this.fileType = in.readString();
            this.fileUrl = in.readString();
            this.fileTypeDesc = in.readString();
        }

        public static final Creator<ResourceModuleBean> CREATOR = new Creator<ResourceModuleBean>() {
            @Override
            public ResourceModuleBean createFromParcel(Parcel source) {
                return new ResourceModuleBean(source);
            }

            @Override
            public ResourceModuleBean[] newArray(int size) {
                return new ResourceModuleBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
