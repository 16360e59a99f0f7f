/*
 * Watches SMS content changes and, on each change other than the raw URI, reads the newest inbox
 * message. If its body contains a fixed keyword, it takes the first six digits found and posts
 * them to the handler. The same Handler dispatches onChange and receives the code. The caller must
 * register this observer with a ContentResolver and handle messages whose what equals
 * MSG_RECEIVED_CODE.
 */
package com.pelrelor.mine.sms;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.pelrelor.common.ui.lib.util.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {

    /**
     * Value of Message.what for the posted message; the six-digit code travels as Message.obj.
     */
    public static final int MSG_RECEIVED_CODE = 1;
    private Handler mHandler;
    private Context mContext;

    public SmsObserver(Context context, Handler handler) {
        super(handler);
        mContext = context;
        mHandler = handler;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        LogUtils.d("====main", "SmsObserver->onChange selfChange:" + selfChange + " ,uri:" + uri);
        if (uri.toString().equals("content://sms/raw")) {// 此处是监听所有短信变化
            return;
        }
        try {
            // Failures from the query, such as a SecurityException without SMS read permission,
            // are printed here rather than thrown out of the observer callback.
            getValidateCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取最新一条收件箱短信中的验证码并发送给 Handler
     */
    private void getValidateCode() {
        Uri inboxUri = Uri.parse("content://sms/inbox");
        //按时间倒序排序短信数据库
        Cursor cursor = mContext.getContentResolver().query(inboxUri, null, null,
                null, "date desc");
        if (cursor != null) {
            try {
            if (cursor.moveToFirst()) {
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String body = cursor.getString(cursor.getColumnIndex("body"));
                LogUtils.d("====main", "发件人为:" + address);
                if (body.contains("示例机构")) { // 确定短信是否为目标短信，若不是则不做处理
                    // No digit boundaries, so a body "code 1234567" yields "123456", the first six
                    // digits of the longer run.
                    String regEx = "(\\d{6})";
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(body);
                    if (m.find()) {
                        String code = m.group(0);
                        // Every digit is masked before logging, so "123456" is logged as "******".
                        LogUtils.d("====main", "验证码为: " + code.replaceAll("\\d", "*"));
                        mHandler.obtainMessage(MSG_RECEIVED_CODE, code).sendToTarget();
                    }
                }
            }
            } finally {
                // Runs even when reading a column throws, so the cursor is always released.
                cursor.close();
            }
        }
    }
}
