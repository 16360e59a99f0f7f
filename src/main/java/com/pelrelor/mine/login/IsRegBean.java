/*
 * Plain holder for an int isReg and a String isRegDesc, each with a getter and a setter. There is
 * no validation, and the defaults are 0 and null.
 */
package com.pelrelor.mine.login;

public class IsRegBean {
    private int isReg;
    private String isRegDesc;

    public int getIsReg() {
        return isReg;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }

    public String getIsRegDesc() {
        return isRegDesc;
    }

    public void setIsRegDesc(String isRegDesc) {
        this.isRegDesc = isRegDesc;
    }
}
