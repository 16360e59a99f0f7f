/*
 * Plain holder for one region entry, with no logic. areaId is 0 and name is null until set.
 */
package com.pelrelor.mine.address.edit;

/**
 * 省、市、区（县）中的一项，省市区三级接口共用。areaId 是该地区的 id，name 是显示名称。
 */
public class ProvinceCityAreaBean {

    private int areaId;    //地区id
    private String name;    //地区名称

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
