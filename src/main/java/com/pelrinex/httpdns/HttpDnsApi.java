package com.pelrinex.httpdns;

import java.util.ArrayList;

/**
 * 设置HttpDns相关功能的接口
 */
public interface HttpDnsApi {

    /**
     * 设置解析超时时间
     */
    void setTimeoutMillis(int timeoutMillis);

    /**
     * 设置缓存的有效时间
     */
    void setCacheTtl(long cacheTtl);

    /**
     * 设置默认预解析的域名列表
     */
    void setPreResolveHosts(ArrayList<String> hosts);

    /**
     * 设置是否开启HTTPS请求
     */
    void setHttpsEnabled(boolean enabled);

    /**
     * 设置是否开启域名过期ip
     */
    void setExpiredIpEnabled(boolean enabled);

    /**
     * 获取多个ip
     */
    String[] resolveHostIps(String host);

    /**
     * 获取单个ip
     */
    String getIpsByHost(String host);

    /**
     * 设置是否开启使用持久化ip
     */
    void setCachedIpEnabled(boolean enabled);

    /**
     * 设置网络状态发生变化是否触发预解析
     */
    void setPreResolveAfterNetworkChanged(boolean enabled);

    /**
     * 设置是否开启日志
     */
    void setLogEnabled(boolean enabled);

    /**
     * 获取当前httpDNS版本号
     */
    String getServiceVersion();

}
