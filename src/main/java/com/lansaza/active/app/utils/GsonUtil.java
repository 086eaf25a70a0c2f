/*
 * JSON conversion helpers on Gson, and each call creates a fresh Gson instance. The map and list
 * methods pass a TypeToken so that Gson keeps the generic key and element types. mapToJson and
 * jsonToMap turn a Long-to-Integer map into text and back.
 */
package com.lansaza.active.app.utils;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.lansaza.active.app.base.BaseResponse;
import com.lansaza.active.mvp.model.entity.Category;
import com.lansaza.active.mvp.model.entity.UserAccess;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class GsonUtil {
    /**
     * An empty string returns null, and so does any parse exception, because it is swallowed here.
     * The raw BaseResponse class carries no type argument, so the map type in the return is not
     * enforced during parsing.
     */
    public static BaseResponse<LinkedTreeMap<String, String>> jsonToUrlChange(String json) {
        if (json.length() <= 0) {
            return null;
        }
        Gson gson = new Gson();
        BaseResponse<LinkedTreeMap<String, String>> map = null;
        try {
            map = gson.fromJson(json, BaseResponse.class);
        } catch (Exception e) {
        }
        return map;
    }

    /**
     * Uses the same rules as jsonToUrlChange: an empty string or a swallowed parse exception both
     * give null.
     */
    public static UserAccess jsonToFitBean(String json) {
        if (json.length() <= 0) {
            return null;
        }
        Gson gson = new Gson();
        UserAccess baseResp = null;
        try {
            baseResp = gson.fromJson(json, UserAccess.class);
        } catch (Exception e) {
        }
        return baseResp;
    }

    /**
     * The element type is taken from c, so the elements come back as T.
     */
    public static <T> List<T> jsonToList(String json, Class<T> c) {
        Gson gson = new Gson();
        List<T> jsonList = gson.fromJson(json, TypeToken.getParameterized(List.class, c).getType());
        return jsonList;
    }

    /**
     * Unlike the first two methods, this one and those below do not catch malformed JSON, so the
     * Gson exception reaches the caller.
     */
    public static List<Category> jsonToCategoryList(String json) {
        Gson gson = new Gson();
        List<Category> jsonList = gson.fromJson(json, new TypeToken<List<Category>>() {
        }.getType());
        return jsonList;
    }

    public static <T> String beanToJson(T type) {
        Gson gson = new Gson();
        String json = gson.toJson(type);
        return json;
    }

    /**
     * Gson writes the Long keys as JSON object names, so a map of 5 to 1 becomes {"5":1}.
     */
    public static String mapToJson(HashMap<Long, Integer> map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        return json;
    }

    public static HashMap<Long, Integer> jsonToMap(String json) {
        Gson gson = new Gson();
        // The TypeToken lets Gson turn the string keys back into Long values.
        HashMap<Long, Integer> map = gson.fromJson(json, new TypeToken<HashMap<Long, Integer>>() {
        }.getType());
        return map;
    }

    public static String strMapToJson(HashMap<String, String> map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        return json;
    }

    public static HashMap<String, String> jsonToStrMap(String json) {
        Gson gson = new Gson();
        HashMap<String, String> map = gson.fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        return map;
    }

    public static LinkedHashMap<String, String> jsonToStrHp(String json) {
        Gson gson = new Gson();
        // LinkedHashMap keeps the keys in the order they appear in the JSON.
        LinkedHashMap<String, String> map = gson.fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        return map;
    }
}
