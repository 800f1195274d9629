/*
 * Declares an empty interface that has no methods or constants.
 */
package com.ralnonia.ryx.utils;

public interface MarkerInterface {



}
