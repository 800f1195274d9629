// Stand-in for the Aliyun HTTPDNS SDK (com.aliyun.ams:alicloud-android-httpdns), kept under the
// obfuscated name the app uses: c_2 hands out the service (d_2). The service cannot be reached
// here, so it has no address for any host.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.ArrayList;

public class c_2 {

    public static d_2 a(Context context, String accountId) {
        return new NoAddressService();
    }

    private static class NoAddressService implements d_2 {

        @Override
        public void a(int timeoutMillis) {
        }

        @Override
        public void a(long cacheTtl) {
        }

        @Override
        public void a(ArrayList<String> hosts) {
        }

        @Override
        public void a(boolean enabled) {
        }

        @Override
        public void b(boolean enabled) {
        }

        @Override
        public void c(boolean enabled) {
        }

        @Override
        public void d(boolean enabled) {
        }

        @Override
        public void setLogEnabled(boolean enabled) {
        }

        @Override
        public String a(String host) {
            return null;
        }

        @Override
        public String[] b(String host) {
            return new String[0];
        }

        @Override
        public String a() {
            return "stand-in";
        }
    }
}
