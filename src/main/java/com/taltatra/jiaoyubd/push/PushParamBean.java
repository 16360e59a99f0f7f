/*
 * Holds a push payload that NotificationReceiver parses from JSON, and can also be passed through
 * a Parcel. action chooses between a web page (1) and a native screen (2). h5PageUrl serves the
 * first; androidActionTarget and androidParams serve the second. Parceling writes and reads the
 * seven fields in one fixed order, which both sides must keep in step.
 */
package com.taltatra.jiaoyubd.push;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class PushParamBean implements Parcelable {
    private int action;//处理方式 1打开H5界面，2跳转原生界面
    private TargetParamBean params;//需要跳转的页面参数
    private String androidActionTarget;//android 需要跳转的页面
    /**
     * Values keep whatever types the JSON parser produced; NotificationReceiver turns Integer,
     * Long, Float, Double, String and Boolean values into route extras.
     */
    private Map<String, Object> androidParams;//android 需要跳转的页面参数
    private String text;
    private String title;
    private String h5PageUrl;

    public String getH5PageUrl() {
        return h5PageUrl;
    }

    public void setH5PageUrl(String h5PageUrl) {
        this.h5PageUrl = h5PageUrl;
    }

    protected PushParamBean() {
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public TargetParamBean getParams() {
        return params;
    }

    public void setParams(TargetParamBean params) {
        this.params = params;
    }

    public String getAndroidActionTarget() {
        return androidActionTarget;
    }

    public void setAndroidActionTarget(String androidActionTarget) {
        this.androidActionTarget = androidActionTarget;
    }

    public Map<String, Object> getAndroidParams() {
        return androidParams;
    }

    public void setAndroidParams(Map<String, Object> androidParams) {
        this.androidParams = androidParams;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static Creator<PushParamBean> getCREATOR() {
        return CREATOR;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field into the wrong place.
     */
    protected PushParamBean(Parcel in) {
        action = in.readInt();
        params = in.readParcelable(TargetParamBean.class.getClassLoader());
        androidActionTarget = in.readString();
        // readHashMap rebuilds map values with this class loader, so values must be types
        // Parcel.writeMap can write, or writing the bean throws.
        androidParams = in.readHashMap(PushParamBean.class.getClassLoader());
        text = in.readString();
        title = in.readString();
        h5PageUrl = in.readString();
    }

    public static final Creator<PushParamBean> CREATOR = new Creator<PushParamBean>() {
        @Override
        public PushParamBean createFromParcel(Parcel in) {
            return new PushParamBean(in);
        }

        @Override
        public PushParamBean[] newArray(int size) {
            return new PushParamBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(action);
        dest.writeParcelable(params, flags);
        dest.writeString(androidActionTarget);
        dest.writeMap(androidParams);
        dest.writeString(text);
        dest.writeString(title);
        dest.writeString(h5PageUrl);
    }
}
