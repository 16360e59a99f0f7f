/*
 * Read-only holder for a city id and name; the class declares no setters or constructor.
 */
package com.pelrelor.course.lib.bean;

/**
 * 考区城市：开课时选择的城市编号与名称。
 */
public class AreaCityBean {

    private int cityId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
