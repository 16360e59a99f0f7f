/*
 * Holds one shared instance that owns a MsgControler, giving page and event statistics a single
 * entry point backed by the statistics database.
 */
package com.pelrelor.common.ui.lib.statistics;

import com.pelrelor.common.ui.lib.statistics.msg.MsgControler;

public class XtSendUtils {
    //页面流程统计
    private static XtSendUtils mXtSendUtils = new XtSendUtils();
    String TAG = "XtSendUtils";
    /**
     * Building a MsgControler opens the writable database, so loading this class, which creates
     * the static instance, opens the statistics database through MsgDBOpenHelper.
     */
    MsgControler mXtStatisticsPageControler = new MsgControler();

    private XtSendUtils() {

    }

    public static XtSendUtils getInstance() {
        if (mXtSendUtils == null) {
            mXtSendUtils = new XtSendUtils();
        }
        return mXtSendUtils;
    }

    public void sendPageMsg(String msgStr) {
    }


    public void sendEventMsg(String msgStr) {
    }


}
