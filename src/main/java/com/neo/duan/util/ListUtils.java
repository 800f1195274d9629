package com.neo.duan.util;

import java.util.List;

/**
 * Null-safe list helpers: a null list counts as empty. getSize, size and getCount are the same
 * operation under the names the callers use.
 */
public class ListUtils {
    private ListUtils() {
        throw new AssertionError();
    }

    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static int size(List<?> list) {
        return getSize(list);
    }

    public static int getCount(List<?> list) {
        return getSize(list);
    }

    public static boolean isEmpty(List<?> list) {
        return getSize(list) == 0;
    }
}
