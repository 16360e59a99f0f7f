/*
 * Holds one statistics message row and turns it into ContentValues keyed by the column-name
 * constants, ready to hand to a SQLite insert or update.
 */
package com.pelrelor.common.ui.lib.statistics.msg;

import android.content.ContentValues;

/**
 * One statistics message row of table XtStatisticsPage; the constants are its column names.
 */
public class MsgInfo {

    public static final String ID = "id";
    public static final String MSG = "msg";
    public static final String MSG_TYPE = "msgType";
    public static final String SEND_STATUS = "sendStatus";
    public static final String TIME_STAMP = "timeStamp";

    private int id;
    private String msg;
    /** A MsgTypeEnum code. */
    private int msgType;
    /** A MsgSendStatusEnum code. */
    private int sendStatus;
    private String timeStamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Puts all five fields under their column keys, id included; msg and timeStamp may go in as
     * null, while the three int fields always go in as numbers, 0 if never set.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID, id);
        values.put(MSG, msg);
        values.put(MSG_TYPE, msgType);
        values.put(SEND_STATUS, sendStatus);
        values.put(TIME_STAMP, timeStamp);
        return values;
    }
}
