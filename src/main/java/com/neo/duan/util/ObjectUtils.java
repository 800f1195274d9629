/*
 * Null-safe equality, and element-by-element copies of long and int arrays into boxed arrays.
 */
package com.neo.duan.util;

/**
 * Comparing objects and boxing primitive arrays, for ArrayUtils.
 */
public class ObjectUtils {

    /** Null-safe equality: two nulls are equal. */
    public static boolean isEquals(Object actual, Object expected) {
        // Once identity fails, actual's equals decides, so a null actual against a non-null
        // expected is false.
        return actual == expected || (actual != null && actual.equals(expected));
    }

    public static Long[] transformLongArray(long[] source) {
        // A null source throws NullPointerException; an empty one gives an empty array.
        Long[] boxed = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            boxed[i] = source[i];
        }
        return boxed;
    }

    public static Integer[] transformIntArray(int[] source) {
        // Same as the long version: null throws, empty gives empty.
        Integer[] boxed = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            boxed[i] = source[i];
        }
        return boxed;
    }
}
