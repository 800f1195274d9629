package com.neo.duan.mvp.model;

/**
 * The model side of a presenter. BasePresenter calls onDestroy when the page goes away.
 */
public interface BaseModel {

    void onDestroy();
}
