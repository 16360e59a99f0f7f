/*
 * Holds one province entry of an area list as plain mutable fields: an id and a name, a selectable
 * flag, a remaining-days count and a nested list of city entries. Getters and setters read and
 * write the fields directly, with no checks. The class is not Parcelable, unlike most beans beside
 * it.
 */
package com.pelrelor.course.lib.bean;

import java.util.List;

public class AreaProvinceBean {

    /**
     * "provinceId": 110000,
     * "provinceName": "北京市",
     */
    private int provinceId;
    private String provinceName;

    /**
     * "available": 1, 是否可选：1（可选）0（不可选）
     */
    private int available;

    /**
     * 剩余报考天数
     */
    private int remainingExaminationDays;

    /**
     * City entries nested under this province. The getter returns this same list object, so
     * callers that change it change this bean.
     */
    private List<AreaCityBean> cityList;


    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Returns the raw flag. Only 1 and 0 are documented, and nothing here limits the value to
     * them.
     */
    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getRemainingExaminationDays() {
        return remainingExaminationDays;
    }

    public void setRemainingExaminationDays(int remainingExaminationDays) {
        this.remainingExaminationDays = remainingExaminationDays;
    }

    public List<AreaCityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<AreaCityBean> cityList) {
        this.cityList = cityList;
    }
}
