/*
 * Lets a host release a presenter through one onDestroy call.
 */
package com.neo.duan.mvp.presenter;

public interface Presenter {
    void onDestroy();
}
