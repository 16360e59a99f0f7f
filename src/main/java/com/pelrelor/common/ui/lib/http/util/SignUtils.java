package com.pelrelor.common.ui.lib.http.util;

import com.pelrelor.common.ui.lib.util.MD5Utils;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * The request signature and the value kinds HeaderInterceptor tells the server about.
 */
public class SignUtils {

    private SignUtils() {
    }

    /**
     * MD5 (lower-case hex) of the UTF-8 text k1=v1&k2=v2… over the map's keys in sorted order,
     * leaving out null values; a String is taken as it is, a number or boolean by String.valueOf,
     * anything else (map, list, object) as JsonUtil.objToJson of it.
     */
    public static String getMD5Str(TreeMap<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            String text = value instanceof String || value instanceof Number || value instanceof Boolean
                    ? String.valueOf(value) : JsonUtil.objToJson(value);
            sb.append(sb.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(text);
        }
        return MD5Utils.getMd5(sb.toString());
    }

    /**
     * An object or map, sent as its JSON text: anything but null, a string, number, boolean,
     * character, collection or array.
     */
    public static boolean isComplexObject(Object value) {
        return value != null && !(value instanceof CharSequence) && !(value instanceof Number)
                && !(value instanceof Boolean) && !(value instanceof Character) && !isCollectionType(value);
    }

    public static boolean isCollectionType(Object value) {
        return value instanceof Collection || (value != null && value.getClass().isArray());
    }
}
