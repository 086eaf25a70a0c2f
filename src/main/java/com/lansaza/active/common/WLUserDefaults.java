/*
 * Provides a process-wide key-value store over one private SharedPreferences file. Strings, ints
 * and floats are stored directly, and maps and lists are saved as JSON text. Callers get the
 * instance through shared() and must call initWithAppContext before use. Until then the editor and
 * preferences are null, so setters do nothing and getters return defaults or zero. Reading a map
 * or list parses the JSON and recursively turns nested objects and arrays into Map and List values
 * through json2map and json2list.
 */
package com.lansaza.active.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WLUserDefaults {
    /**
     * volatile lets the double-checked lazy creation in shared() publish a fully built instance to
     * other threads.
     */
    private static volatile WLUserDefaults instance = null;
    /**
     * The boxed Integer serves only as the monitor object for that creation.
     */
    private static final Integer lock = 1;
    private Context app_context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public static WLUserDefaults shared() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new WLUserDefaults();
                }
            }
        }
        return instance;
    }

    public void initWithAppContext(Context c) {
        app_context = c;
        // Every call opens the same file name, so values persist across launches and are shared by
        // all callers.
        sharedPreferences = app_context.getSharedPreferences("WLCACHEFILE_AE", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
    }

    public WLUserDefaults() {

    }

    public void setStringValue(String key, String value) {
        if (editor == null) {
            return;
        }
        editor.putString(key, value);
        // commit writes to disk before returning, so each setter blocks the calling thread until
        // the write finishes.
        editor.commit();
    }

    public void setIntValue(String key, Integer value) {
        if (editor == null) {
            return;
        }
        editor.putInt(key, value);
        editor.commit();
    }

    public void setFloatValue(String key, float value) {
        if (editor == null) {
            return;
        }
        editor.putFloat(key, value);
        editor.commit();
    }

    public void setDictValue(String key, Map<String, Object> value) {
        if (editor == null) {
            return;
        }
        // Map values are serialized with org.json; nested maps and lists become JSON objects and
        // arrays.
        JSONObject jsonObject = new JSONObject(value);
        editor.putString(key, jsonObject.toString());
        editor.commit();
    }

    public void setArrayValue(String key, List<Object> value) {
        if (editor == null) {
            return;
        }
        JSONArray jsonArray = new JSONArray(value);
        editor.putString(key, jsonArray.toString());
        editor.commit();
    }

    public String getStringValue(String key, String _defVal) {
        if (sharedPreferences == null) {
            return _defVal;
        }
        return sharedPreferences.getString(key, _defVal);
    }

    public Integer getIntValue(String key, Integer _defVal) {
        if (sharedPreferences == null) {
            // Before initialization this returns 0 rather than the supplied default; the float
            // getter below does the same.
            return 0;
        }
        return sharedPreferences.getInt(key, _defVal);
    }

    public float getFloatValue(String key, float _defVal) {
        if (sharedPreferences == null) {
            return (float)0;
        }
        return sharedPreferences.getFloat(key, _defVal);
    }

    public Map<String, Object> getDictValue(String key, Map<String, Object> _defVal) {
        if (sharedPreferences == null) {
            return _defVal;
        }
        String jsonString = sharedPreferences.getString(key, "");
        // An absent key and an empty stored string both fall back to the caller's default.
        if (jsonString.length() == 0) {
            return _defVal;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return json2map(jsonObject);
        }
        catch (JSONException e) {
            e.printStackTrace();
            // Unparseable text yields a new empty map rather than the default, so callers cannot
            // tell it apart from an empty stored object.
            return new HashMap<>();
        }
    }

    public List<Object> getArrayValue(String key, List<Object> _defVal) {
        if (sharedPreferences == null) {
            return _defVal;
        }
        String jsonString = sharedPreferences.getString(key, "");
        if (jsonString.length() == 0) {
            return _defVal;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            return json2list(jsonArray);
        }
        catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Rebuilds a HashMap from a JSON object, descending into nested objects and arrays. A key
     * whose read throws is left out. JSON null comes back as the JSONObject.NULL sentinel rather
     * than Java null, so it is kept.
     */
    private static Map<String, Object> json2map(JSONObject dataJson) {
        Map<String, Object> map = new HashMap<>();
        if (dataJson != null) {
            Iterator<String> iterator = dataJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = null;
                try {
                    value = dataJson.get(key);
                    if (value instanceof JSONObject) {
                        value = json2map((JSONObject)value);
                    }
                    else if (value instanceof JSONArray) {
                        value = json2list((JSONArray)value);
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                if (value != null) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    /**
     * List counterpart of json2map: it keeps element order and skips elements that fail to read.
     */
    private static List<Object> json2list(JSONArray dataArray) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < dataArray.length(); ++i) {
            Object value = null;
            try {
                value = dataArray.get(i);
                if (value instanceof JSONObject) {
                    value = json2map((JSONObject)value);
                }
                else if (value instanceof JSONArray) {
                    value = json2list((JSONArray)value);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }
}
