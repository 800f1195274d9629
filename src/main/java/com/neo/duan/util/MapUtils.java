/*
 * Wraps Map.put; a null map throws NullPointerException here.
 */
package com.neo.duan.util;

import java.util.Map;

/**
 * Map helpers, for JsonUtils.
 */
public class MapUtils {

    public static void put(Map<String, String> map, String key, String value) {
        map.put(key, value);
    }
}
