/*
 * Groups navigation contracts. Router declares page-start variants that take a Class argument,
 * with an optional Bundle, request code or Intent, plus calls to finish the page, close all pages
 * and show a toast.
 */
package com.ralnonia.ryx.navigation;

import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转相关接口
 */

public interface Navigation {

    /**
     * Declares no methods, so it can only tag the types that implement it.
     */
    public interface Marker {

    }

    public static interface Router {

        void startActivity2(Class<?> from, Bundle to);

        void startActivityForResult3(Class<?> from, int requestCode, Bundle to);

        void startActivity3(Class<?> from);

        void startActivityForResult4(Class<?> from, int requestCode);

        void startActivityForResult2(int requestCode, Intent intent);

        void finishPage();

        void closeAll();

        void showToast(String msg);
    }
}
