package com.neo.duan.mvp.model.http.request;

import com.neo.duan.entity.base.BaseInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call of the app's server: the API name, its parameters and the entity its reply is parsed
 * into. A parameter added with a null value is left out.
 */
public abstract class BaseRequest {
    private final Map<String, String> params = new LinkedHashMap<>();

    public BaseRequest() {
    }

    protected void add(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    protected void add(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    protected void add(String key, long value) {
        params.put(key, String.valueOf(value));
    }

    protected void add(String key, boolean value) {
        params.put(key, String.valueOf(value));
    }

    public Map<String, String> getParams() {
        return params;
    }

    public abstract String getApi();

    public abstract Class<? extends BaseInfo> getResponseClazz();

    /**
     * 1 for a plain call, 0 for an upload; both are sent as a form POST.
     */
    public int getMethodType() {
        return 1;
    }
}
