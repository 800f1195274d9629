package com.neo.duan.http.client.manager;

import com.neo.duan.mvp.net.handler.base.BaseHttpHandler;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Sends the app's requests. One client for the whole app; each call runs on OkHttp's threads and
 * its handler reports on the main thread.
 */
public class HttpRequestManager {
    private static HttpRequestManager instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static synchronized HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    public Call execute(BaseHttpHandler handler) {
        handler.onStart();
        Call call = client.newCall(handler.buildRequest());
        call.enqueue(handler);
        return call;
    }
}
