package com.pelrelor.common.ui.lib.http.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * JSON through Gson (plain Java, usable by the backend replacement too). The readers give null for empty or malformed text, except
 * parseJsonToTreeMap (an empty map) and parseJsonToBeanStrong (throws). Parsed into plain Maps and Lists, a whole number stays a Long and
 * any other number becomes a Double, so a body read and written again keeps "1" as "1".
 */
public class JsonUtil {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private JsonUtil() {
    }

    public static String objToJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Strict: the text must be one well-formed JSON document, otherwise JsonSyntaxException or
     * JsonIOException is thrown. null gives null.
     */
    public static <T> T parseJsonToBeanStrong(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(false);
            JsonElement element = GSON.getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("trailing text after JSON: " + json);
            }
            return GSON.fromJson(element, cls);
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public static <T> T parseJsonByType(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseJsonByTypeToken(String json, TypeToken<T> typeToken) {
        return parseJsonByType(json, typeToken.getType());
    }

    /**
     * A JSON object as a mutable map in the text's key order.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> parseJsonToMap(String json) {
        Object obj = parseToPlain(json);
        return obj instanceof Map ? (Map<String, Object>) obj : null;
    }

    /**
     * A JSON object as a sorted map; empty or non-object text gives an empty map.
     */
    public static TreeMap<String, Object> parseJsonToTreeMap(String json) {
        Map<String, Object> map = parseJsonToMap(json);
        return map == null ? new TreeMap<String, Object>() : new TreeMap<>(map);
    }

    /**
     * A JSON object as a mutable map of strings; nested values become their JSON text.
     */
    public static Map<String, String> parseJsonToMapStr(String json) {
        Map<String, Object> map = parseJsonToMap(json);
        if (map == null) {
            return null;
        }
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            result.put(entry.getKey(), value == null || value instanceof String ? (String) value : objToJson(value));
        }
        return result;
    }

    private static Object parseToPlain(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return toPlain(JsonParser.parseString(json));
        } catch (Exception e) {
            return null;
        }
    }

    private static Object toPlain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toPlain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toPlain(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            if (text.matches("-?\\d{1,19}")) {
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    // outside the Long range: read as a Double below
                }
            }
            return Double.parseDouble(text);
        }
        return primitive.getAsString();
    }
}
