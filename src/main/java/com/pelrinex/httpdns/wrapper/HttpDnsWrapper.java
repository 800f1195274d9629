/*
 * Adapts the object returned by c_2.a(context, accountId) to HttpDnsApi: each interface method
 * forwards its argument to one call on that object and returns that call's result unchanged.
 */
package com.pelrinex.httpdns.wrapper;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.c_2;
import com.alibaba.sdk.android.httpdns.d_2;
import com.pelrinex.httpdns.HttpDnsApi;

import java.util.ArrayList;

/**
 * HttpDnsWrapper包装器包装HttpDns原生功能的API
 */
public class HttpDnsWrapper implements HttpDnsApi {

    /**
     * Set once in the constructor and used by every method.
     */
    private d_2 httpDnsService;

    public HttpDnsWrapper(Context context, String accountId) {
        this.httpDnsService = c_2.a(context, accountId);
    }

    @Override
    public void setPreResolveHosts(ArrayList<String> hosts) {
        httpDnsService.a(hosts);
    }

    @Override
    public String[] resolveHostIps(String host) {
        return httpDnsService.b(host);
    }

    @Override
    public void setCachedIpEnabled(boolean enabled) {
        httpDnsService.c(enabled);
    }

    @Override
    public void setPreResolveAfterNetworkChanged(boolean enabled) {
        httpDnsService.d(enabled);
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        httpDnsService.setLogEnabled(enabled);
    }

    @Override
    public String getIpsByHost(String host) {
        return httpDnsService.a(host);
    }

    @Override
    public void setExpiredIpEnabled(boolean enabled) {
        httpDnsService.b(enabled);
    }

    @Override
    public void setHttpsEnabled(boolean enabled) {
        httpDnsService.a(enabled);
    }

    @Override
    public void setCacheTtl(long cacheTtl) {
        // Several setters call methods that share the name a and differ only by argument type
        // (ArrayList, boolean, long, int). The declared parameter type decides which overload
        // runs, so changing a type here can send the value to another setter's call.
        httpDnsService.a(cacheTtl);
    }

    @Override
    public void setTimeoutMillis(int timeoutMillis) {
        httpDnsService.a(timeoutMillis);
    }

    @Override
    public String getServiceVersion() {
        return httpDnsService.a();
    }
}
