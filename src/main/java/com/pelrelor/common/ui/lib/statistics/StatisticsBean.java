/*
 * Holds the payload that StatisticsUtils serializes to JSON and sends. The constructor captures
 * user and device context once: the stored user's token, the last known location, the network type
 * and the OS and app versions. A nested EventBean carries the page or click details. Nothing is
 * refreshed after construction except through the setters, which StatisticsUtils uses to renew the
 * user token and the anonymous id. StatisticsUtils keeps one shared instance per message kind and
 * mutates it rather than building a new bean for each message.
 */
package com.pelrelor.common.ui.lib.statistics;

import android.location.Location;

import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LocationUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public class StatisticsBean {

    private String userToken;
    /**
     * Coordinates are stored as text built with String.valueOf on the double values, so 31.5
     * becomes "31.5". Both fields stay null when no location is returned.
     */
    private String localLatitude;
    private String localLongitude;
    private int netWork;
    private int appOs;
    private String appOsVersion;
    private String appVersion;
    /**
     * Created in the constructor, so getEvs returns non-null unless setEvs(null) is called.
     */
    private EventBean evs;
    /**
     * Assigned from SystemUtils when the instance is created. StatisticsUtils replaces it with the
     * IMEI whenever it is null or empty.
     */
    private String anonymousId = SystemUtils.getAnonymousId();
    /**
     * Fixed identifiers that are serialized with every message; the setters can override them.
     */
    private String bizType = "1008";
    private String appType = "1001";
    private String appCode = "XtAndroidApp";

    public StatisticsBean() {
        // Reads the user stored as JSON under the key "userBean". When no bean is returned,
        // userToken stays null.
        UserBean bean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (bean != null) {
            // If getUserToken returns null, userToken stays a null reference.
            this.userToken = bean.getUserToken();
        }

        // When no location is returned, both coordinate fields keep their null defaults.
        Location location = LocationUtils.getLastKnownLocation(ApplicationUtils.getApp());
        if (location != null) {
            this.localLatitude = String.valueOf(location.getLatitude());
            this.localLongitude = String.valueOf(location.getLongitude());
        }

        // 2 = Wi-Fi, 1 = other network
        this.netWork = NetworkUtils.isWifiConnected() ? 2 : 1;
        // Set to the constant 1 for every instance.
        this.appOs = 1;
        // Both version strings are captured once and never re-read by this class.
        this.appOsVersion = AppUtils.getSystemVersion();
        this.appVersion = AppUtils.getAppVersionName();
        evs = new EventBean();
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getLocalLatitude() {
        return localLatitude;
    }

    public void setLocalLatitude(String localLatitude) {
        this.localLatitude = localLatitude;
    }

    public String getLocalLongitude() {
        return localLongitude;
    }

    public void setLocalLongitude(String localLongitude) {
        this.localLongitude = localLongitude;
    }

    public int getNetWork() {
        return netWork;
    }

    public void setNetWork(int netWork) {
        this.netWork = netWork;
    }

    public int getAppOs() {
        return appOs;
    }

    public void setAppOs(int appOs) {
        this.appOs = appOs;
    }

    public String getAppOsVersion() {
        return appOsVersion;
    }

    public void setAppOsVersion(String appOsVersion) {
        this.appOsVersion = appOsVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public EventBean getEvs() {
        return evs;
    }

    public void setEvs(EventBean evs) {
        this.evs = evs;
    }

    /**
     * Detail shared by page and click messages. Page messages fill the target fields on resume or
     * start, then the source fields and duration on pause or end. Click messages fill the target
     * business code, the button code, the page URL and dataVal. As an inner class, each instance
     * is tied to the enclosing bean whose constructor created it.
     */
    public class EventBean {

        /**
         * Starts as an empty HashMap. StatisticsUtils replaces it with the caller's map, or with
         * null, for click messages. getPageMap reads projectCode and subjectCode from the page
         * bean's copy of this map.
         */
        private Map<String, Object> dataVal = new HashMap<>();
        /**
         * Holds MsgTypeEnum.PAGE or MsgTypeEnum.CLICK as set by StatisticsUtils before each send.
         */
        private int statisticsType;
        private String sourceBusinessCode;
        private String sourcePageCode;
        /**
         * Whole seconds, truncated: StatisticsUtils divides the elapsed milliseconds by 1000, so
         * 2500 ms is stored as 2.
         */
        private int sourcePageLengthTime;
        private String targetPageCode;
        private String sourcePageUrl;
        private String targetPageUrl;
        private String targetBusinessCode;
        private String buttonCode;
        private int dataType;

        public Map<String, Object> getDataVal() {
            return dataVal;
        }

        public void setDataVal(Map<String, Object> dataVal) {
            this.dataVal = dataVal;
        }

        public String getSourceBusinessCode() {
            return sourceBusinessCode;
        }

        public void setSourceBusinessCode(String sourceBusinessCode) {
            this.sourceBusinessCode = sourceBusinessCode;
        }

        public String getTargetBusinessCode() {
            return targetBusinessCode;
        }

        public void setTargetBusinessCode(String targetBusinessCode) {
            this.targetBusinessCode = targetBusinessCode;
        }

        public int getStatisticsType() {
            return statisticsType;
        }

        public void setStatisticsType(int statisticsType) {
            this.statisticsType = statisticsType;
        }

        public String getSourcePageCode() {
            return sourcePageCode;
        }

        public void setSourcePageCode(String sourcePageCode) {
            this.sourcePageCode = sourcePageCode;
        }

        public int getSourcePageLengthTime() {
            return sourcePageLengthTime;
        }

        public void setSourcePageLengthTime(int sourcePageLengthTime) {
            this.sourcePageLengthTime = sourcePageLengthTime;
        }

        public String getTargetPageCode() {
            return targetPageCode;
        }

        public void setTargetPageCode(String targetPageCode) {
            this.targetPageCode = targetPageCode;
        }

        public String getSourcePageUrl() {
            return sourcePageUrl;
        }

        public void setSourcePageUrl(String sourcePageUrl) {
            this.sourcePageUrl = sourcePageUrl;
        }

        public String getTargetPageUrl() {
            return targetPageUrl;
        }

        public void setTargetPageUrl(String targetPageUrl) {
            this.targetPageUrl = targetPageUrl;
        }

        public String getButtonCode() {
            return buttonCode;
        }

        public void setButtonCode(String buttonCode) {
            this.buttonCode = buttonCode;
        }
    }
}
