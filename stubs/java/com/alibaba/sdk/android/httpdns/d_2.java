// Stand-in for the Aliyun HTTPDNS SDK (com.aliyun.ams:alicloud-android-httpdns), kept under the
// obfuscated name the app uses: d_2 is the HTTPDNS service. Only the members the wrapper calls.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public interface d_2 {

    /** Timeout in milliseconds. */
    void a(int timeoutMillis);

    /** Cache time-to-live. */
    void a(long cacheTtl);

    /** Hosts to resolve ahead of time. */
    void a(ArrayList<String> hosts);

    /** HTTPS for resolve requests. */
    void a(boolean enabled);

    /** Expired addresses may be returned. */
    void b(boolean enabled);

    /** Persisted addresses may be used. */
    void c(boolean enabled);

    /** Resolve again after a network change. */
    void d(boolean enabled);

    void setLogEnabled(boolean enabled);

    /** One address for the host, or null when there is none. */
    String a(String host);

    /** All addresses for the host; empty when there are none. */
    String[] b(String host);

    /** Version of the service. */
    String a();
}
