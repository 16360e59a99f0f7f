/*
 * Gives each statistics message kind an integer code, with CLICK as 1, PAGE as 2 and LONGCLICK as
 * 3.
 */
package com.pelrelor.common.ui.lib.statistics.msg;

public enum MsgTypeEnum {
    PAGE(2),
    CLICK(1)  ,
    LONGCLICK(3);


    private int msgType;
    MsgTypeEnum(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }


}
