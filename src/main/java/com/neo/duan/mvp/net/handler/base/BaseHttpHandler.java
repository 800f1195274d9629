/*
 * Bridges one BaseRequest to OkHttp: HttpRequestManager calls onStart, sends buildRequest's form
 * and passes this object to enqueue, so onFailure and onResponse run on OkHttp's threads.
 * onResponse reads and parses the reply there, then deliver posts the outcome to the main looper,
 * where a cancelled handler drops it. Each outcome runs one Callback method followed by the
 * finishing call, which carries the success flag when the callback is a BaseCallback.
 */
package com.neo.duan.mvp.net.handler.base;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.neo.duan.AppConfig;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.net.response.BaseResponse;
import com.neo.duan.util.config.AppConstants;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns a BaseRequest into a form POST to baseUrl + api (with the stored token), and the reply's
 * envelope (Status, Message, Return) into the callback's calls on the main thread. The base URL
 * is the system property ryx.baseUrl, else AppConstants.baseUrl. Plain calls and uploads go the
 * same way, so the handler's type does not change the request.
 */
public class BaseHttpHandler implements okhttp3.Callback {
    /**
     * Static, so every handler posts to the same main-thread queue.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BaseRequest request;
    private final Callback callback;
    /**
     * Written by cancel on the caller's thread and read by the posted runnable on the main thread,
     * hence volatile.
     */
    private volatile boolean cancelled;

    public BaseHttpHandler(BaseRequest request, Callback callback, int type) {
        this.request = request;
        this.callback = callback;
    }

    public static String getBaseUrl() {
        return System.getProperty("ryx.baseUrl", AppConstants.baseUrl);
    }

    public Request buildRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        // The stored token is added only when the request set no token parameter of its own; with
        // no token stored nothing is added.
        if (AppConfig.token != null && !request.getParams().containsKey("token")) {
            body.add("token", AppConfig.token);
        }
        // The API name is appended directly to the base URL, with no separator added.
        return new Request.Builder().url(getBaseUrl() + request.getApi()).post(body.build()).build();
    }

    /** Drops the callback: nothing is reported after this. */
    public void cancel() {
        cancelled = true;
    }

    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network errors and unreadable replies both end here and pass false as the success flag.
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("网络连接失败，请检查网络");
            }
        }, false);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final BaseResponse<?> reply;
        final Object data;
        try {
            // The body is read in full before the status check; it can be read only once, and the
            // close in finally releases the connection on every path.
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The envelope is parsed first; only on success is Return turned back into JSON text
            // and parsed again into the request's response class.
            reply = JSON.parseObject(body, BaseResponse.class);
            data = reply.isSuccess() ? JSON.parseObject(JSON.toJSONString(reply.getReturn()),
                    request.getResponseClazz()) : null;
        } catch (Exception e) {
            // A non-2xx status, a body that is not JSON or a payload that does not fit the
            // response class all go through onFailure, so the callback sees them like a network
            // failure.
            onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
            return;
        } finally {
            response.close();
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                // Success is checked before expiry, so an envelope marked both is reported as
                // success; any other reply hands the server's message to onError.
                if (reply.isSuccess()) {
                    callback.onSuccess(data);
                } else if (reply.isExpired()) {
                    callback.onTokenExpired();
                } else {
                    callback.onError(reply.getMessage());
                }
            }
        }, reply.isSuccess());
    }

    private void deliver(final Runnable report, final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread right before reporting, so a cancel made after the
                // reply arrived still stops it.
                if (cancelled || callback == null) {
                    return;
                }
                report.run();
                // BaseCallback.finished calls onFinish itself and also tells the view whether the
                // request succeeded; other callbacks get only onFinish.
                if (callback instanceof BaseCallback) {
                    ((BaseCallback) callback).finished(success);
                } else {
                    callback.onFinish();
                }
            }
        });
    }
}
