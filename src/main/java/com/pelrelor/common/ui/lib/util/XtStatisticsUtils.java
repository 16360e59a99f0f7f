/*
 * Keeps two static parameter maps for channel and statistics reporting, shared by the whole
 * process. setStatisticsParams rebuilds the channel map, and getStatisticsParams fills defaults
 * when it is empty and adds three fixed crm keys on every call. The activity map is lazily
 * defaulted, or replaced wholesale through setActivityParams, and its getter makes sure
 * "sourceIntentionCodeList" is present. Both getters return the live maps, so a caller's edits
 * carry over to later calls.
 */
package com.pelrelor.common.ui.lib.util;

import com.pelrelor.common.ui.lib.constant.ChannelCodeConst;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XtStatisticsUtils {
    private static String TAG = "XtStatisticsUtils";
    private static TreeMap<String, Object> params = new TreeMap<>();

    public static void setStatisticsParams(int channelType, String channelCode, String channelRelation) {
        // Clearing first stops a channelRelation or crm key from an earlier call from lingering in
        // the new set.
        params.clear();
        params.put("appTypeCode", "RhEduApp");
        params.put("intentionProjectCode", SPUtils.getInstance().getString("key_project_code"));
        params.put("channelType", channelType);
        params.put("channelCode", channelCode);
        //如果不为空再传
        if (!StringUtils.isNullOrEmpty(channelRelation))
            params.put("channelRelation", channelRelation);
        LogUtils.e("XtStatisticsUtils：" + JsonUtil.objToJson(params));
    }

    public static TreeMap<String, Object> getStatisticsParams() {
        // Defaults are written only when the map is empty, so values stored by setStatisticsParams
        // survive, while the crm keys below are rewritten every time.
        if (params.size() == 0) {
            params.put("appTypeCode", "RhEduApp");
            params.put("intentionProjectCode", SPUtils.getInstance().getString("key_project_code"));
            params.put("channelCode", "OrdinaryRegister");
            params.put("channelType", 99);
        }
        params.put("crmOneChannel", "公司运营");
        params.put("crmTwoChannel", "消考宝典APP");
        params.put("crmThreeChannel", "安卓");
        return params;
    }

    private static Map<String, Object> activityParams = new TreeMap<>();

    public static Map<String, Object> getActivityParams() {
        if (activityParams.size() == 0) {
            activityParams.put("sourceThirdChannelCode", ChannelCodeConst.SOURCE_THIRD_CHANNEL_CODE);
            List<String> list = new ArrayList<>();
            String projectCode = SPUtils.getInstance().getString("key_project_code");
            // Falls back to a fixed code when no project code is stored.
            list.add(StringUtils.isNullOrEmpty(projectCode) ? "T182686ed71308nv" : projectCode);
            activityParams.put("sourceIntentionCodeList", list);
        } else {
            // A map supplied through setActivityParams may lack the list, so it is added here,
            // which changes that caller's map in place.
            if (!activityParams.containsKey("sourceIntentionCodeList")) {
                List<String> list = new ArrayList<>();
                String projectCode = SPUtils.getInstance().getString("key_project_code");
                list.add(StringUtils.isNullOrEmpty(projectCode) ? "T182686ed71308nv" : projectCode);
                activityParams.put("sourceIntentionCodeList", list);
            }
        }
        return activityParams;
    }

    public static void setActivityParams(Map<String, Object> activityParams) {
        XtStatisticsUtils.activityParams = activityParams;
    }
}
