package com.neo.duan.mvp.data.http.callback;

/**
 * What a request reports, on the main thread: onStart, then one of onSuccess (the parsed
 * entity), onError (the server refused, with its message), onFailure (no reply or an unreadable
 * one) or onTokenExpired (the server no longer knows the token), then onFinish.
 */
public interface Callback<T> {

    void onStart();

    void onSuccess(T data);

    void onError(String message);

    void onFailure(String message);

    void onTokenExpired();

    void onFinish();
}
