/*
 * Sends a page's requests through the shared HttpRequestManager and remembers each one's handler
 * and OkHttp call, so onDestroy can stop all of them together.
 */
package com.neo.duan.mvp.model;

import com.neo.duan.http.client.manager.HttpRequestManager;
import com.neo.duan.mvp.data.http.callback.Callback;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.neo.duan.mvp.net.handler.base.BaseHttpHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * A model that sends requests. onDestroy cancels what is still running, so a closed page gets no
 * more callbacks.
 */
public class BaseModelImpl implements BaseModel {
    private final List<BaseHttpHandler> handlers = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();

    public BaseModelImpl() {
    }

    public void execute(BaseRequest request, Callback callback) {
        BaseHttpHandler handler = new BaseHttpHandler(request, callback, request.getMethodType());
        handlers.add(handler);
        calls.add(HttpRequestManager.getInstance().execute(handler));
    }

    @Override
    public void onDestroy() {
        // Cancelling the handler stops replies already queued for the main thread; cancelling the
        // call stops requests still in flight.
        for (BaseHttpHandler handler : handlers) {
            handler.cancel();
        }
        for (Call call : calls) {
            call.cancel();
        }
        // Emptied so later requests start from empty lists and finished ones are not kept.
        handlers.clear();
        calls.clear();
    }
}
