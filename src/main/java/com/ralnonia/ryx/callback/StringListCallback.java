/*
 * Single-method callback that delivers the list of chosen strings.
 */
package com.ralnonia.ryx.callback;

import java.util.List;

public interface StringListCallback {
    void onStringsChosen(List<String> strings);
}
