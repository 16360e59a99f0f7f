/*
 * Stores statistics messages in the XtStatisticsPage table of the database from MsgDBOpenHelper,
 * and reads back the ones not yet sent. insert skips ids already present, selectUnsend collects
 * rows whose send-status column is 0, and updateSendStatus marks a row by id once it has been
 * handled. A message therefore moves from inserted to selected to updated. All methods share one
 * writable database opened in the constructor.
 */
package com.pelrelor.common.ui.lib.statistics.msg;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgControler {
    private  String TAG = "XtStatisticsEventControler";
    private final String TABLE_NAME = "XtStatisticsPage";
    private SQLiteDatabase db;

    public MsgControler() {
        db = MsgDBOpenHelper
                .getInstance(ApplicationUtils.getApp()).getWritableDatabase();
    }


    /**
     * Returns true both for a new row and for an id already stored. An existing row is left
     * unchanged, so inserting the same id twice keeps the first content. SQLiteDatabase.insert
     * returns -1 on error, which gives false.
     */
    public boolean insert(MsgInfo mMsgInfo) {
        //如果数据存在， 直接返回TRUE
        if (hasInsert(mMsgInfo.getId())) {
            return true;
        }
        long rowid = db.insert(TABLE_NAME, null, mMsgInfo.toContentValues());
        if (rowid == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 更新发送状态
     */
    public int updateSendStatus(int id) {
        // Sets the send-status column to 1 for the row with this id and returns the number of rows
        // changed, which is 0 when no row has that id.
        ContentValues values = new ContentValues();
        values.put(MsgInfo.SEND_STATUS, 1);
        String whereClause = MsgInfo.ID + " =? ";
        return db.update(TABLE_NAME, values, whereClause, new String[]{String.valueOf(id)});
    }


    public List<MsgInfo> selectUnsend() {
        // SharedPreferences中获取User
        UserBean user = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        String userId = user == null ? null : String.valueOf(user.getUserId());
        Cursor cursor = null;
        String sql2 = "SELECT * FROM " + TABLE_NAME + " where " + MsgInfo.SEND_STATUS + " = ?";
        cursor = db.rawQuery(sql2, new String[] { "0"});
        List<MsgInfo> mMsgInfos = new ArrayList<MsgInfo>();
        try {
            // With no unsent rows the method returns null rather than an empty list, so callers
            // must check for null; the finally block still closes the cursor on that path.
            if (!cursor.moveToFirst()) {
                return null;
            }
            do {
            MsgInfo mMsgInfo = new MsgInfo();
            mMsgInfo.setId(cursor.getInt(cursor
                    .getColumnIndex(MsgInfo.ID)));
            mMsgInfo.setMsg(cursor.getString(cursor
                    .getColumnIndex(MsgInfo.MSG)));
            mMsgInfo.setMsgType(cursor.getInt(cursor
                    .getColumnIndex(MsgInfo.MSG_TYPE)));
            mMsgInfo.setSendStatus(cursor.getInt(cursor
                    .getColumnIndex(MsgInfo.SEND_STATUS)));
            mMsgInfo.setTimeStamp(cursor.getString(cursor
                    .getColumnIndex(MsgInfo.TIME_STAMP)));
            mMsgInfos.add(mMsgInfo);
            } while (cursor.moveToNext());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return mMsgInfos;
    }


    public boolean hasInsert(int id) {
        Cursor cursor = null;
        String sql2 = "SELECT * FROM " + TABLE_NAME + " where " + MsgInfo.ID + " = ?";
        cursor = db.rawQuery(sql2, new String[] { String.valueOf(id)});
        try {
            // True when at least one row has this id; insert relies on it to avoid duplicate rows.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }


}
