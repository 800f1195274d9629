// Stand-in for the private cast/push SDK com.app.sdk.push, which is not available here.
// The SDK's wire format is unknown: the stand-in keeps the request kind and fields in order and
// build() gives them as plain "name: value" text lines.
package com.app.sdk.push;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {

    private String kind = "";
    private final Map<String, String> fields = new LinkedHashMap<>();

    public RequestBuilder handshake() {
        kind = "HANDSHAKE";
        return this;
    }

    public RequestBuilder auth() {
        kind = "AUTH";
        return this;
    }

    public RequestBuilder withDefaults() {
        return this;
    }

    public RequestBuilder userAgent(String value) {
        return put("User-Agent", value);
    }

    public RequestBuilder deviceId(String value) {
        return put("Device-ID", value);
    }

    public RequestBuilder deviceName(String value) {
        return put("Device-Name", value);
    }

    public RequestBuilder key(String value) {
        return put("Key", value);
    }

    public RequestBuilder seq(String value) {
        return put("Seq", value);
    }

    public RequestBuilder channel(String value) {
        return put("Channel", value);
    }

    public RequestBuilder type(String value) {
        return put("Type", value);
    }

    public RequestBuilder appVersion(String value) {
        return put("App-Version", value);
    }

    public RequestBuilder platform(String value) {
        return put("Platform", value);
    }

    public RequestBuilder uid(String value) {
        return put("UID", value);
    }

    /** The request as text. What the SDK does with the flag is unknown; the text form ignores it. */
    public byte[] build(boolean flag) {
        StringBuilder sb = new StringBuilder(kind).append("\r\n");
        for (Map.Entry<String, String> e : fields.entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private RequestBuilder put(String name, String value) {
        fields.put(name, value);
        return this;
    }
}
