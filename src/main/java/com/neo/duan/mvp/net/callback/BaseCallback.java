package com.neo.duan.mvp.net.callback;

import com.neo.duan.AppConfig;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.view.BaseView;

/**
 * The callback every page hands to a model. With a view, onStart shows loading, onSuccess and the
 * failures hide it again, and an error's message is shown as a toast. An expired token marks the
 * login expired and lets the view offer to log in again (onRetry). The view may be null.
 */
public class BaseCallback<T> implements Callback<T> {
    private final BaseView view;

    public BaseCallback(BaseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onSuccess(T data) {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.hideLoading();
            view.showToast(message);
        }
        onFailure();
    }

    @Override
    public void onFailure(String message) {
        onError(message);
    }

    public void onFailure() {
    }

    @Override
    public void onTokenExpired() {
        onLoginExpired();
    }

    public void onLoginExpired() {
        AppConfig.application.setLoginExpired();
        if (view != null) {
            view.hideLoading();
            view.onRetry();
        }
    }

    @Override
    public void onFinish() {
    }

    /** Called by the request layer last: onFinish, then the view's onRequestFinished (false when the request failed). */
    public void finished(boolean success) {
        onFinish();
        if (view != null) {
            view.onRequestFinished(success);
        }
    }
}
