/*
 * Static holder whose private constructor throws, so it cannot be instantiated.
 */
package com.ralnonia.ryx.utils;

public class NonInstantiable {
    private NonInstantiable() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void doNothing() {
        // do nothing
    }
}
