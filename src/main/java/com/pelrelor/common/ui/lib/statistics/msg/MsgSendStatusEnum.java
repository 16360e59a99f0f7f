/*
 * Gives each message send state its integer code; UNSND's 0 is the value selectUnsend searches
 * for.
 */
package com.pelrelor.common.ui.lib.statistics.msg;

/**
 * 发送状态  0未发送   1发送ing   2发送成功  3发送失败
 */
public enum MsgSendStatusEnum {
    UNSND(0),
    SENDING(1),
    SENDED(2) ,
    SENDFILED(3);


    private int sendStatus;
    MsgSendStatusEnum(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getSendStatus() {
        return sendStatus;
    }


}
