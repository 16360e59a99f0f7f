/*
 * Builds page-view and click statistics by mutating two shared static StatisticsBean instances and
 * sending them to XtSendUtils as JSON. Activity onResume and Fragment onPageStart record a start
 * time, look up codes for the simple class name in a JSON config resource, and send a page
 * message. onPause and onPageEnd write the source codes and elapsed seconds onto the same page
 * bean without sending, so those values go out with the next page message. The click methods fill
 * the event bean and send it, and most of them then discard it. Every lookup runs through
 * getOperationConfigParams, which also creates both beans, so it must run before any bean is
 * dereferenced.
 */
package com.pelrelor.common.ui.lib.statistics;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.msg.MsgTypeEnum;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public class StatisticsUtils {
    private static  String TAG = "StatisticsUtils";

    /**
     * Page config keyed by simple class name, parsed from R.string.page_statistics on first use
     * and cached. If parsing returns null, the lookup throws, the exception is caught, and parsing
     * is retried on the next call.
     */
    static Map<String,OperationConfigParams> map;
    /**
     * A single page bean holds the target fields from the latest resume and the source fields from
     * the latest pause. Each page message therefore names the previous page as its source.
     */
    static StatisticsBean pageStatisticsBean;
    /**
     * Shared click bean. Three of the four onEventClick overloads set it to null after sending, so
     * the next click constructs a new bean and re-reads location, network and versions.
     */
    static StatisticsBean eventStatisticsBean;
    /**
     * Millisecond start time shared by activities and fragments. Each resume or page start
     * replaces it, and the matching pause or end subtracts it.
     */
    static long onResumeTime;

    /**
     * Lazily creates the page bean, forces its type to PAGE and refreshes the user token on every
     * call. The token becomes "" when no user is stored.
     */
    public static StatisticsBean getPageStatisticsBean(){
        if(pageStatisticsBean == null){
            pageStatisticsBean = new StatisticsBean();
        }
        pageStatisticsBean.getEvs().setStatisticsType(MsgTypeEnum.PAGE.getMsgType());
        //用户信息
        UserBean bean = SPUtils.getInstance().getObjFromJsonString("userBean",UserBean.class);
        if(bean != null){
            pageStatisticsBean.setUserToken(bean.getUserToken());
        }else {
            pageStatisticsBean.setUserToken("");
        }
        return pageStatisticsBean;
    }

    /**
     * Lazily creates the click bean and marks it CLICK. When no user is stored the previous token
     * is kept rather than cleared.
     */
    public static StatisticsBean getEventStatisticsBean(){
        if(eventStatisticsBean == null){
            eventStatisticsBean = new StatisticsBean();
        }
        eventStatisticsBean.getEvs().setStatisticsType(MsgTypeEnum.CLICK.getMsgType());
        //用户信息
        UserBean bean = SPUtils.getInstance().getObjFromJsonString("userBean",UserBean.class);
        if(bean != null){
            eventStatisticsBean.setUserToken(bean.getUserToken());
        }
        return eventStatisticsBean;
    }

    /**
     * Returns the config entry for the given class name, or null when there is no entry or an
     * exception occurs. Before the lookup it creates either shared bean if needed and refreshes
     * both user tokens, using "" when no user is stored. It also falls back to the IMEI for an
     * empty anonymous id. If it throws before the beans exist, the caller's next getEvs call
     * throws inside the caller's own try, and nothing is sent.
     */
    private static OperationConfigParams getOperationConfigParams(String toString) {
        try {
            String configMap = ApplicationUtils.getApp().getString(R.string.page_statistics);
            if(map == null){
                map = JsonUtil.parseJsonByType(configMap, new TypeToken<Map<String, OperationConfigParams>>() {}.getType());
            }

            if(pageStatisticsBean == null){
                pageStatisticsBean = new StatisticsBean();
                // The type is set only when the bean is created; resume, start and click calls set
                // it again before each send.
                pageStatisticsBean.getEvs().setStatisticsType(MsgTypeEnum.PAGE.getMsgType());
            }

            if(eventStatisticsBean == null){
                eventStatisticsBean = new StatisticsBean();
                eventStatisticsBean.getEvs().setStatisticsType(MsgTypeEnum.CLICK.getMsgType());
            }

            //用户信息
            UserBean bean = SPUtils.getInstance().getObjFromJsonString("userBean",UserBean.class);
            if(bean != null){
                pageStatisticsBean.setUserToken(bean.getUserToken());
                eventStatisticsBean.setUserToken(bean.getUserToken());
            }else {
                pageStatisticsBean.setUserToken("");
                eventStatisticsBean.setUserToken("");
            }

            // This check runs on every call, so the IMEI is tried again until a non-empty id is
            // stored.
            if(StringUtils.isNullOrEmpty(pageStatisticsBean.getAnonymousId())){
                pageStatisticsBean.setAnonymousId(SystemUtils.getIMEI(ApplicationUtils.getApp()));
            }
            if(StringUtils.isNullOrEmpty(eventStatisticsBean.getAnonymousId())){
                eventStatisticsBean.setAnonymousId(SystemUtils.getIMEI(ApplicationUtils.getApp()));
            }
            // A class with no entry yields null, and callers then fall back to the
            // ButtonEventEnum.其他页面 codes.
            return map.get(toString);
        }catch (Exception e){
            LogUtils.e(TAG,"==Exception=getOperationConfigParams="+e);
        }
        return null;
    }


    /**
     * Starts timing a page and sends a page message. The target fields describe this page, while
     * the source fields still hold whatever the last onPause or onPageEnd wrote. Example: leaving
     * page A after 12 s and then resuming page B sends target B with source A and length 12.
     */
    public static void onResume(Context activity) {
        try {
            // Set before the lookup, so the timer restarts even if the lookup or the send fails.
            onResumeTime = System.currentTimeMillis();
            String className = activity.getClass().getSimpleName();
            OperationConfigParams params = getOperationConfigParams(className);

            // Relies on getOperationConfigParams having created the bean. Otherwise this line
            // throws, the catch below logs it, and nothing is sent.
            StatisticsBean.EventBean eventBean =  pageStatisticsBean.getEvs();
            if(params != null){
                eventBean.setTargetBusinessCode(params.getBusinessCode());
                eventBean.setTargetPageCode(params.getCode());
            }else {
                eventBean.setTargetBusinessCode(ButtonEventEnum.其他页面.getBusinessCode());
                eventBean.setTargetPageCode(ButtonEventEnum.其他页面.getCode());
            }

            eventBean.setStatisticsType(MsgTypeEnum.PAGE.getMsgType());
            eventBean.setTargetPageUrl(className);
            // The bean is serialized at this point, so later changes to the shared bean do not
            // alter this message.
            XtSendUtils.getInstance().sendPageMsg(JsonUtil.objToJson(pageStatisticsBean));
            LogUtils.e(TAG,className+"==onResume=="+eventBean.getTargetPageCode());
        }catch (Exception e){
            LogUtils.e(TAG,"==Exception=onResume="+e);
        }
    }

    /**
     * Records this page as the source and how long it was shown, but sends nothing itself.
     */
    public static void onPause(Context activity) {
        try {
            String className = activity.getClass().getSimpleName();
            OperationConfigParams params = getOperationConfigParams(className);
            StatisticsBean.EventBean eventBean =  pageStatisticsBean.getEvs();
            if(params != null){
                eventBean.setSourceBusinessCode(params.getBusinessCode());
                eventBean.setSourcePageCode(params.getCode());
            }else {
                eventBean.setSourceBusinessCode(ButtonEventEnum.其他页面.getBusinessCode());
                eventBean.setSourcePageCode(ButtonEventEnum.其他页面.getCode());
            }
            eventBean.setSourcePageUrl(className);
            // Whole seconds since the last resume or page start, truncated toward zero: 59999 ms
            // gives 59.
            eventBean.setSourcePageLengthTime((int) ((System.currentTimeMillis()-onResumeTime)/1000));
            LogUtils.e(TAG,className+"==onPause=="+(System.currentTimeMillis()-onResumeTime));
        }catch (Exception e){
            LogUtils.e(TAG,"==Exception=onPause="+e);
        }
    }


    /**
     * Fragment counterpart of onResume. It keys the lookup by the fragment's simple class name and
     * shares the start time and page bean with activities.
     */
    public static void onPageStart(Fragment fragment) {
        try {
            onResumeTime = System.currentTimeMillis();
            String className = fragment.getClass().getSimpleName();
            OperationConfigParams params = getOperationConfigParams(className);

            StatisticsBean.EventBean eventBean =  pageStatisticsBean.getEvs();
            if(params != null){
                eventBean.setTargetBusinessCode(params.getBusinessCode());
                eventBean.setTargetPageCode(params.getCode());
            }else {
                eventBean.setTargetBusinessCode(ButtonEventEnum.其他页面.getBusinessCode());
                eventBean.setTargetPageCode(ButtonEventEnum.其他页面.getCode());
            }

            eventBean.setStatisticsType(MsgTypeEnum.PAGE.getMsgType());
            eventBean.setTargetPageUrl(className);
            XtSendUtils.getInstance().sendPageMsg(JsonUtil.objToJson(pageStatisticsBean));
            LogUtils.e(TAG,className+"==onPageStart=="+eventBean.getTargetPageCode());
        }catch (Exception e){
            LogUtils.e(TAG,"==Exception=onPageStart="+e);
        }
    }

    /**
     * Fragment counterpart of onPause. The duration runs from whichever resume or page start came
     * last, whether it belonged to an activity or a fragment.
     */
    public static void onPageEnd(Fragment fragment) {
        try {
            String className = fragment.getClass().getSimpleName();
            OperationConfigParams params = getOperationConfigParams(className);
            StatisticsBean.EventBean eventBean =  pageStatisticsBean.getEvs();
            if(params != null){
                eventBean.setSourceBusinessCode(params.getBusinessCode());
                eventBean.setSourcePageCode(params.getCode());
            }else {
                eventBean.setSourceBusinessCode(ButtonEventEnum.其他页面.getBusinessCode());
                eventBean.setSourcePageCode(ButtonEventEnum.其他页面.getCode());
            }
            eventBean.setSourcePageUrl(className);
            eventBean.setSourcePageLengthTime((int) ((System.currentTimeMillis()-onResumeTime)/1000));
            LogUtils.e(TAG,className+"==onPageEnd=="+(System.currentTimeMillis()-onResumeTime));
        }catch (Exception e){
            LogUtils.e(TAG,"==Exception=onPageEnd="+e);
        }
    }

    /**
     * Sends a click message with no extra data. This is the only overload that keeps
     * eventStatisticsBean afterwards, so the same bean and its construction-time context are
     * reused by later clicks.
     */
    public static void onEventClick(Context activity, ButtonEventEnum event) {
        try {
            String className = activity.getClass().getSimpleName();
            // initialises the shared statistics beans
            getOperationConfigParams(className);

            StatisticsBean.EventBean eventBean =  eventStatisticsBean.getEvs();

            if(event != null){
                eventBean.setTargetBusinessCode(event.getBusinessCode());
                eventBean.setButtonCode(event.getCode());
            }else {
                // A null event clears the codes left by the previous click, so they are not sent
                // again.
                eventBean.setTargetBusinessCode(null);
                eventBean.setButtonCode(null);
            }
            eventBean.setStatisticsType(MsgTypeEnum.CLICK.getMsgType());

            eventBean.setTargetPageUrl(className);
            // Null replaces any map a previous click stored, so this message carries no data
            // values.
            eventBean.setDataVal(null);
            XtSendUtils.getInstance().sendEventMsg(JsonUtil.objToJson(eventStatisticsBean));
            LogUtils.e(TAG,className+"==onEventClick=="+(event != null ? event.getBusinessCode() : null));
        }catch (Exception e){
            LogUtils.e(TAG,"==Exception=onEventClick="+e);
        }
    }

    /**
     * Sends a click that carries the caller's map as dataVal, then discards the shared bean.
     */
    public static void onEventClick(Context activity, ButtonEventEnum event,Map<String, Object> map) {
        try {
            String className = activity.getClass().getSimpleName();
            // initialises the shared statistics beans
            getOperationConfigParams(className);

            StatisticsBean.EventBean eventBean =  eventStatisticsBean.getEvs();
            if(event != null){
                eventBean.setTargetBusinessCode(event.getBusinessCode());
                eventBean.setButtonCode(event.getCode());
            }else {
                eventBean.setTargetBusinessCode(null);
                eventBean.setButtonCode(null);
            }
            eventBean.setStatisticsType(MsgTypeEnum.CLICK.getMsgType());

            eventBean.setTargetPageUrl(className);
            // The caller's map is stored by reference and serialized at once.
            eventBean.setDataVal(map);
            XtSendUtils.getInstance().sendEventMsg(JsonUtil.objToJson(eventStatisticsBean));
            LogUtils.e(TAG,className+"==onEventClick=="+(event != null ? event.getBusinessCode() : null));
            // Reached only when nothing above threw. The next click then constructs a fresh bean.
            eventStatisticsBean = null;
        }catch (Exception e){
            LogUtils.e(TAG,"==Exception=onEventClick="+e);
        }
    }

    /**
     * Fragment counterpart without extra data. Unlike the Context version, it discards the bean
     * after sending.
     */
    public static void onEventClick(Fragment activity, ButtonEventEnum event) {
        try {
            String className = activity.getClass().getSimpleName();
            // initialises the shared statistics beans
            getOperationConfigParams(className);

            StatisticsBean.EventBean eventBean =  eventStatisticsBean.getEvs();
            if(event != null){
                eventBean.setTargetBusinessCode(event.getBusinessCode());
                eventBean.setButtonCode(event.getCode());
            }else {
                eventBean.setTargetBusinessCode(null);
                eventBean.setButtonCode(null);
            }
            eventBean.setStatisticsType(MsgTypeEnum.CLICK.getMsgType());

            eventBean.setTargetPageUrl(className);
            eventBean.setDataVal(null);
            XtSendUtils.getInstance().sendEventMsg(JsonUtil.objToJson(eventStatisticsBean));
            LogUtils.e(TAG,className+"==onEventClick=="+(event != null ? event.getBusinessCode() : null));
            eventStatisticsBean = null;
        }catch (Exception e){
            LogUtils.e(TAG,"==Exception=onEventClick="+e);
        }
    }

    /**
     * Fragment counterpart that carries the caller's map as dataVal and then discards the bean.
     */
    public static void onEventClick(Fragment activity, ButtonEventEnum event, Map<String, Object> map) {
        try {
            String className = activity.getClass().getSimpleName();
            // initialises the shared statistics beans
            getOperationConfigParams(className);

            StatisticsBean.EventBean eventBean =  eventStatisticsBean.getEvs();

            if(event != null){
                eventBean.setTargetBusinessCode(event.getBusinessCode());
                eventBean.setButtonCode(event.getCode());
            }else {
                eventBean.setTargetBusinessCode(null);
                eventBean.setButtonCode(null);
            }
            eventBean.setStatisticsType(MsgTypeEnum.CLICK.getMsgType());

            eventBean.setTargetPageUrl(className);
            eventBean.setDataVal(map);
            XtSendUtils.getInstance().sendEventMsg(JsonUtil.objToJson(eventStatisticsBean));
            LogUtils.e(TAG,className+"==onEventClick=="+(event != null ? event.getBusinessCode() : null));
            eventStatisticsBean = null;
        }catch (Exception e){
            LogUtils.e(TAG,"==Exception=onEventClick="+e);
        }
    }


    /**
     * Copies codes from the page bean's dataVal. projectCode is always put, as null when absent,
     * and subjectCode is put only when non-empty. Example: {projectCode=P1, subjectCode=""} gives
     * {projectCode=P1}. A non-String subjectCode makes the cast throw; the exception is logged and
     * the result keeps only projectCode. Each getPageStatisticsBean call also refreshes the page
     * bean's user token.
     */
    public static Map<String, Object> getPageMap() {
        Map<String, Object> object = new HashMap<>();
        try{
            object.put("projectCode", StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().get("projectCode"));

            String subjectcode = (String) StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().get("subjectCode");
            if(!StringUtils.isNullOrEmpty(subjectcode)){
                object.put("subjectCode", StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().get("subjectCode"));
            }
        }catch (Exception e){
            LogUtils.e(TAG,"==Exception=getPageMap="+e);
        }
        return object;
    }

    /**
     * Config entry parsed by Gson from the JSON resources. businessCode and code become page
     * codes, and name is read only by the pageView helpers.
     */
    public static class OperationConfigParams{
        private String businessCode;
        private String code;
        private String name;

        public String getBusinessCode() {
            return businessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Second config keyed by simple class name, parsed from R.string.page_view and shared by both
     * pageView helpers, so whichever helper runs first parses it.
     */
    static Map<String,OperationConfigParams> pageView;
    /**
     * Built only in the branch of pageViewResumeYg that parses pageView. If pageViewStartYg parsed
     * it first, this stays null and null is passed on. The project name is read once and not
     * updated afterwards.
     */
    static Map<String, Object> properties;
    /**
     * Reports the configured name for the fragment's simple class name to AnalysysUtils.pageView,
     * without properties. Classes with no entry are ignored, and a null parse result is retried on
     * the next call.
     */
    public static void pageViewStartYg(Fragment fragment) {
        if(pageView == null){
            String pageViewStatistics = ApplicationUtils.getApp().getString(R.string.page_view);
            pageView = JsonUtil.parseJsonByType(pageViewStatistics, new TypeToken<Map<String, OperationConfigParams>>() {}.getType());
        }
        if(pageView != null){
            String className = fragment.getClass().getSimpleName();
            OperationConfigParams operationConfigParams = pageView.get(className);
            if(operationConfigParams != null){
                AnalysysUtils.pageView(ApplicationUtils.getApp(),operationConfigParams.getName());
            }
        }
    }

    /**
     * Activity counterpart that also passes the shared properties map.
     */
    public static void pageViewResumeYg(Activity fragment) {
        if(pageView == null){
            String pageViewStatistics = ApplicationUtils.getApp().getString(R.string.page_view);
            pageView = JsonUtil.parseJsonByType(pageViewStatistics, new TypeToken<Map<String, OperationConfigParams>>() {}.getType());
            if(properties == null){
                properties = new HashMap<>();
                properties.put("program_second_category",SPUtils.getInstance().getString("key_project_name"));
            }
        }
        if(pageView != null){
            String className = fragment.getClass().getSimpleName();
            OperationConfigParams operationConfigParams = pageView.get(className);
            if(operationConfigParams != null){
                AnalysysUtils.pageView(ApplicationUtils.getApp(),operationConfigParams.getName(), properties);
            }
        }
    }

}
