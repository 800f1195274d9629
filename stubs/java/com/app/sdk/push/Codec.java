// Stand-in for the private cast/push SDK com.app.sdk.push, which is not available here.
// The SDK's key encoding is unknown; the stand-in passes the value through unchanged.
package com.app.sdk.push;

public class Codec {

    public static String encode(String value) {
        return value;
    }
}
