/*
 * Defines what a page offers its presenter and host: a Context, setup hooks the host calls, a
 * loadData entry point, and feedback methods for loading indicators, failures, retry, empty
 * results, toasts and request completion.
 */
package com.neo.duan.mvp.view;

import android.content.Context;

public interface BaseView {
    /**
     * 获取当前上下文
     */
    Context getContext();

    /**
     * 外部会调用该方法进行完成FragmentView的创建
     */
    void initView();

    /**
     * 外部会在initListener()后，调用该方法进行FragmentView的数据初始化操作
     */
    void initData();

    /**
     * 外部会在initView()后，调用该方法进行FragmentView的监听器监听
     */
    void initListener();

    /**
     * 由外部调用，根据项目，具体的Presenter来实现页面的数据加载
     */
    void loadData();

    /**
     * 显示读取数据中
     */
    public void showLoading();

    /**
     * 隐藏读取数据中
     */
    public void hideLoading();

    void showLoadingText(String s);

    /**
     * Reports a failed load to the user; BaseFragment shows a fixed toast.
     */
    void showLoadFailed();

    /**
     * 无网络，数据加载出错。当前页面点击刷新时，重新发起网络请求
     */
    void onRetry();

    /**
     * 无数据或数据解析错误。刷新当前页面
     */
    void onEmpty();

    void showToast(String s);

    /**
     * 请依据项目的实际场景使用
     *
     * @param success
     */
    void onRequestFinished(boolean success);

}
