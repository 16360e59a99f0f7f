/*
 * Status filter options whose position matches their code, 0 to 7, which the list screen relies on
 * to map picker indexes to codes. Code 0 makes the presenter send no filter.
 */
package com.pelrelor.mine.logistics;

/**
 * 物流状态
 */
public enum LogisticsStatusEnum {

    ALL(0, "全部物流"),
    UN_CONTRACT(1, "待签订课程合同"),
    UN_CONFIRM(2, "待确认"),
    UN_SEND(3, "待发货"),
    PAR_SEND(4, "部分发货"),
    SENDED(5, "已发货"),
    CANCELED(6, "已取消"),
    MODIFY(7, "修改中");

    private int code;
    private String desc;

    LogisticsStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
