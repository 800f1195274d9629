/*
 * Reads typed values out of JSON text or fastjson JSONObjects without letting a JSONException
 * escape. Each getter has a JSONObject form that reads one key and a String form that parses the
 * text with JSON.parseObject and then delegates. The primitive forms box the default, call the
 * boxed form and turn a null result back into the default. Null or empty input, an empty key and a
 * caught JSONException all give the caller's default, and debugEnabled controls whether the stack
 * trace is printed.
 */
package com.neo.duan.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonUtils {
    /**
     * Public and static, so one setting controls stack-trace printing for every caller in the
     * process; it never changes a return value.
     */
    public static boolean debugEnabled = true;

    private JsonUtils() {
        throw new AssertionError();
    }

    public static Long getLong(JSONObject json, String name, Long defaultValue) {
        if (json != null && !StringUtils.isEmpty(name)) {
            try {
                // defaultValue is used only for a null json, an empty name or a JSONException.
                // Otherwise the result is whatever json.getLong returns, including null, which the
                // long overloads below turn into defaultValue.
                return json.getLong(name);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Serializes json and then walks names one level at a time through the String form of
     * getString, so a nested object is passed on as JSON text. For example, {"a":{"b":"x"}} with
     * names a, b gives "{\"b\":\"x\"}" and then "x". A step that gives null ends the walk with
     * defaultValue. With exactly one name, Java picks the fixed-arity getString(JSONObject,
     * String, String), which reads the second argument as the key.
     */
    public static String getString(JSONObject json, String defaultValue, String... names) {
        if (json != null && !ArrayUtils.isEmpty(names)) {
            String value = json.toString();
            String[] nameArray = names;
            int count = names.length;
            for (int i = 0; i < count; ++i) {
                String name = nameArray[i];
                // Resolves to the fixed-arity getString(String, String, String), so the text of
                // each level is parsed again.
                value = getString(value, name, defaultValue);
                if (value == null) {
                    return defaultValue;
                }
            }

            return value;
        } else {
            return defaultValue;
        }
    }

    public static Long getLong(String jsonString, String name, Long defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                // Parse errors and lookup errors both end in defaultValue. The parsed object is
                // discarded after this one read, so reading several keys from the same text parses
                // it each time.
                return getLong(json, name, defaultValue);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }

                return defaultValue;
            }
        }
    }

    /**
     * Same walk as the JSONObject version, but names is not checked. An empty array returns json
     * unchanged, and a null array throws NullPointerException. As above, a single name selects the
     * fixed-arity overload instead.
     */
    public static String getString(String json, String defaultValue, String... names) {
        if (StringUtils.isEmpty(json)) {
            return defaultValue;
        } else {
            String[] nameArray = names;
            int count = names.length;

            for (int i = 0; i < count; ++i) {
                String name = nameArray[i];
                json = getString(json, name, defaultValue);
                if (json == null) {
                    return defaultValue;
                }
            }

            return json;
        }
    }

    public static long getLong(JSONObject json, String name, long defaultValue) {
        // The boxed call always gets a non-null default, so the null check catches only a null
        // result from the lookup itself, which then becomes defaultValue.
        Long value = getLong(json, name, Long.valueOf(defaultValue));
        return value != null ? value.longValue() : defaultValue;
    }

    public static long getLong(String jsonString, String name, long defaultValue) {
        Long value = getLong(jsonString, name, Long.valueOf(defaultValue));
        return value != null ? value.longValue() : defaultValue;
    }

    public static Integer getInteger(JSONObject json, String name, Integer defaultValue) {
        if (json != null && !StringUtils.isEmpty(name)) {
            try {
                // Same rules as getLong: only a null json, an empty name or a JSONException gives
                // defaultValue, and a null lookup result is returned unchanged.
                return json.getInteger(name);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static Integer getInteger(String jsonString, String name, Integer defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                return getInteger(json, name, defaultValue);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    public static int getInteger(JSONObject json, String name, int defaultValue) {
        // Unboxing happens only after the null check, so the primitive form never throws when the
        // lookup yields null.
        Integer value = getInteger(json, name, Integer.valueOf(defaultValue));
        return value != null ? value.intValue() : defaultValue;
    }

    public static int getInteger(String jsonString, String name, int defaultValue) {
        Integer value = getInteger(jsonString, name, Integer.valueOf(defaultValue));
        return value != null ? value.intValue() : defaultValue;
    }

    public static Double getDouble(JSONObject json, String name, Double defaultValue) {
        if (json != null && !StringUtils.isEmpty(name)) {
            try {
                // Same fallback rules as getLong and getInteger; a null lookup result reaches the
                // caller as null.
                return json.getDouble(name);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static Double getDouble(String jsonString, String name, Double defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                return getDouble(json, name, defaultValue);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }

                return defaultValue;
            }
        }
    }

    public static double getDouble(JSONObject json, String name, double defaultValue) {
        // A null Double from the lookup becomes defaultValue here instead of failing to unbox.
        Double value = getDouble(json, name, Double.valueOf(defaultValue));
        return value != null ? value.doubleValue() : defaultValue;
    }

    public static double getDouble(String jsonString, String name, double defaultValue) {
        Double value = getDouble(jsonString, name, Double.valueOf(defaultValue));
        return value != null ? value.doubleValue() : defaultValue;
    }

    public static String getString(JSONObject json, String name, String defaultValue) {
        if (json != null && !StringUtils.isEmpty(name)) {
            try {
                // json.getString returns non-string values in string form, which lets the path and
                // map helpers pass nested objects on as JSON text.
                return json.getString(name);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static String getString(String jsonString, String name, String defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                return getString(json, name, defaultValue);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    public static String[] getStringArray(JSONObject json, String name, String[] defaultValue) {
        if (json != null && !StringUtils.isEmpty(name)) {
            try {
                JSONArray array = json.getJSONArray(name);
                // A missing key or a JSON null gives a null array and so the default. Otherwise a
                // new array is filled with the string form of each element, so ["a", 1] gives
                // {"a", "1"}.
                if (array != null) {
                    String[] values = new String[array.size()];
                    for (int i = 0; i < array.size(); ++i) {
                        values[i] = array.getString(i);
                    }
                    return values;
                } else {
                    return defaultValue;
                }
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }

                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static String[] getStringArray(String jsonString, String name, String[] defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                return getStringArray(json, name, defaultValue);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    public static List<String> getStringList(JSONObject json, String name, List<String> defaultValue) {
        if (json != null && !StringUtils.isEmpty(name)) {
            try {
                JSONArray array = json.getJSONArray(name);
                if (array != null) {
                    // A new raw ArrayList is built on every successful call; on the fallback paths
                    // the caller's own defaultValue object is returned.
                    ArrayList list = new ArrayList();

                    for (int i = 0; i < array.size(); ++i) {
                        list.add(array.getString(i));
                    }

                    return list;
                } else {
                    return defaultValue;
                }
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }

                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static List<String> getStringList(String jsonString, String name, List<String> defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                return getStringList(json, name, defaultValue);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }

                return defaultValue;
            }
        }
    }

    public static JSONObject getJsonObject(JSONObject json, String name, JSONObject defaultValue) {
        if (json != null && !StringUtils.isEmpty(name)) {
            try {
                // Only JSONException is caught; any other runtime exception from the lookup
                // reaches the caller.
                return json.getJSONObject(name);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }

                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static JSONObject getJsonObject(String jsonString, String name, JSONObject defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                return getJsonObject(json, name, defaultValue);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    /**
     * Walks nested objects, so names "data", "user" give json.data.user. A level that yields null
     * ends with defaultValue. A level that falls back to a non-null defaultValue makes the walk
     * continue inside defaultValue.
     */
    public static JSONObject getJsonObjectByPath(JSONObject json, JSONObject defaultValue, String... names) {
        if (json != null && !ArrayUtils.isEmpty(names)) {
            String[] nameArray = names;
            int count = names.length;
            for (int i = 0; i < count; ++i) {
                String name = nameArray[i];
                json = getJsonObject(json, name, defaultValue);
                if (json == null) {
                    return defaultValue;
                }
            }
            return json;
        } else {
            return defaultValue;
        }
    }

    public static JSONObject getJsonObjectByPath(String jsonString, JSONObject defaultValue, String... names) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                return getJsonObjectByPath(json, defaultValue, names);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    public static JSONArray getJsonArray(JSONObject json, String name, JSONArray defaultValue) {
        if (json != null && !StringUtils.isEmpty(name)) {
            try {
                return json.getJSONArray(name);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }

                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static JSONArray getJsonArray(String jsonString, String name, JSONArray defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                return getJsonArray(json, name, defaultValue);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    /**
     * The return type is primitive, so defaultValue is unboxed whenever it is used; a null
     * defaultValue then throws NullPointerException. A null value read from the object also falls
     * back to defaultValue.
     */
    public static boolean getBoolean(JSONObject json, String name, Boolean defaultValue) {
        if (json != null && !StringUtils.isEmpty(name)) {
            try {
                Boolean value = json.getBoolean(name);
                return value != null ? value : defaultValue;
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String jsonString, String name, Boolean defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                return getBoolean(json, name, defaultValue);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    public static Map<String, String> getStringMap(JSONObject json, String name) {
        // Reads the field as a string, so a nested object arrives as JSON text and toStringMap
        // parses it again. A null read gives a null map.
        String jsonString = getString(json, name, (String) null);
        return toStringMap(jsonString);
    }

    public static Map<String, String> getStringMap(String jsonString, String name) {
        // Unlike the other String forms, null and empty input differ here: null gives null, ""
        // gives an empty HashMap, and a parse failure gives null.
        if (jsonString == null) {
            return null;
        } else if (jsonString.length() == 0) {
            return new HashMap();
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                return getStringMap(json, name);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        if (json == null) {
            return null;
        } else {
            // Each top-level key maps to the string form of its value, and nested objects and
            // arrays stay as JSON text. A JSONException while reading a value stores "". Entries
            // go in through MapUtils.put.
            HashMap map = new HashMap();
            Iterator<String> keys = json.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                MapUtils.put(map, key, getString(json, key, ""));
            }
            return map;
        }
    }

    public static Map<String, String> toStringMap(String jsonString) {
        // Null or empty text gives null, not an empty map.
        if (StringUtils.isEmpty(jsonString)) {
            return null;
        } else {
            try {
                JSONObject json = JSON.parseObject(jsonString);
                return toStringMap(json);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }

    public static String toJsonString(Object value) {
        // null input gives "" but a serialization failure gives null, so callers must handle both.
        if (value == null) {
            return "";
        } else {
            try {
                return JSON.toJSONString(value);
            } catch (JSONException e) {
                if (debugEnabled) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }

    public static <T> T parseObject(String jsonString, Class<T> clazz) {
        // There is no emptiness check, so null or empty text goes straight to fastjson; only a
        // JSONException turns into null.
        try {
            return JSON.parseObject(jsonString, clazz);
        } catch (JSONException e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
