/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralnonia.ryx.ui.popupwindow;

public class EmptyPopupWindow {
}
