/*
 * Plain bean for one material. The list adapter reads only materialObjectName, joining the names
 * into a row's "包含：" line; code and amount are only stored.
 */
package com.pelrelor.mine.logistics;

/**
 * 材料对象名称
 */
public class MaterialObjectNamesBean {

    private String materialObjectName;
    private String materialObjectCode;
    private int amount;

    public String getMaterialObjectName() {
        return materialObjectName;
    }

    public void setMaterialObjectName(String materialObjectName) {
        this.materialObjectName = materialObjectName;
    }

    public String getMaterialObjectCode() {
        return materialObjectCode;
    }

    public void setMaterialObjectCode(String materialObjectCode) {
        this.materialObjectCode = materialObjectCode;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
