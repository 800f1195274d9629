/*
 * Finds the neighbour of a value in an array. The object versions search in order with
 * ObjectUtils.isEquals, take the first match, and step one index forward or back. They wrap around
 * at the ends only when cycling is requested. A miss or an edge without wrapping gives the
 * default, and the primitive overloads convert their arrays through ObjectUtils and delegate to
 * the object versions.
 */
package com.neo.duan.util;

public class ArrayUtils {
    /**
     * Throws even when reached through reflection, so the class cannot be instantiated.
     */
    private ArrayUtils() {
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Example with array {A, B, C}: element B gives C. Element C gives A when usedCycle is true
     * and defaultValue when it is false. Element D, an empty array or a null array gives
     * defaultValue. With duplicates, the first equal index decides.
     */
    public static <V> V nextElement(V[] array, V element, V defaultValue, boolean usedCycle) {
        if (isEmpty(array)) {
            return defaultValue;
        } else {
            int sourceIndex = -1;

            for (int nextIndex = 0; nextIndex < array.length; ++nextIndex) {
                if (ObjectUtils.isEquals(element, array[nextIndex])) {
                    sourceIndex = nextIndex;
                    break;
                }
            }

            if (sourceIndex == -1) {
                return defaultValue;
            } else if (sourceIndex == array.length - 1) {
                return usedCycle ? array[0] : defaultValue;
            } else {
                ++sourceIndex;
                return array[sourceIndex];
            }
        }
    }

    /**
     * Mirror of nextElement: for {A, B, C}, B gives A, and A gives C only when usedCycle is true.
     */
    public static <V> V previousElement(V[] array, V element, V defaultValue, boolean usedCycle) {
        if (isEmpty(array)) {
            return defaultValue;
        } else {
            int sourceIndex = -1;
            for (int nextIndex = 0; nextIndex < array.length; ++nextIndex) {
                if (ObjectUtils.isEquals(element, array[nextIndex])) {
                    sourceIndex = nextIndex;
                    break;
                }
            }
            if (sourceIndex == -1) {
                return defaultValue;
            } else if (sourceIndex == 0) {
                return usedCycle ? array[array.length - 1] : defaultValue;
            } else {
                --sourceIndex;
                return array[sourceIndex];
            }
        }
    }

    public static <V> V previousElement(V[] source, V targetElement, boolean userCycle) {
        // The cast selects the four-argument generic overload and makes null the result for misses
        // and for edges without wrapping.
        return previousElement(source, targetElement, (V) null, userCycle);
    }

    public static <V> V nextElement(V[] source, V targetElement, boolean userCycle) {
        return nextElement(source, targetElement, (V) null, userCycle);
    }

    /**
     * Unlike the object versions, an empty array throws here, and a null array throws
     * NullPointerException at sources.length. The boxed default is never null, so the final
     * longValue call cannot unbox null.
     */
    public static long previousElement(long[] sources, long targetElement, long defaultValue, boolean userCycle) {
        if (sources.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return previousElement(ObjectUtils.transformLongArray(sources), Long.valueOf(targetElement), Long.valueOf(defaultValue), userCycle).longValue();
        }
    }

    public static long nextElement(long[] sources, long targetElement, long defaultValue, boolean userCycle) {
        if (sources.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return nextElement(ObjectUtils.transformLongArray(sources), Long.valueOf(targetElement), Long.valueOf(defaultValue), userCycle).longValue();
        }
    }

    /**
     * Same rules as the long overloads: for {1, 2, 3}, target 1 gives 3 when cycling and
     * defaultValue otherwise. A target not in the array also gives defaultValue.
     */
    public static int previousElement(int[] source, int targetElement, int defaultValue, boolean userCycle) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return previousElement(ObjectUtils.transformIntArray(source), Integer.valueOf(targetElement), Integer.valueOf(defaultValue), userCycle).intValue();
        }
    }

    public static int nextElement(int[] source, int targetElement, int defaultValue, boolean userCycle) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return nextElement(ObjectUtils.transformIntArray(source), Integer.valueOf(targetElement), Integer.valueOf(defaultValue), userCycle).intValue();
        }
    }
}
