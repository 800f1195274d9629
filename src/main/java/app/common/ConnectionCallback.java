package app.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Connection parameters of a cast target, kept as a key/value bag. Despite the name it is not a
 * callback. The typed getters read fixed keys: the address is "ip" and the port "lelink_port".
 */
public class ConnectionCallback {

    private final Map<String, Object> values = new HashMap<>();

    /**
     * Reads parameters given as JSON object text; throws IllegalArgumentException for anything else.
     */
    public static ConnectionCallback parse(Object source) {
        ConnectionCallback params = new ConnectionCallback();
        try {
            JSONObject json = new JSONObject(String.valueOf(source));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.opt(key);
                params.set(key, value == JSONObject.NULL ? null : value);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("not connection parameters: " + source, e);
        }
        return params;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    /**
     * The value as text, or null when the key is absent.
     */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    /**
     * The value as a number; defaultValue when the key is absent or not a number.
     */
    public int getValue(String key, int defaultValue) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public String getIp() {
        return getString("ip");
    }

    /**
     * 0 when no port is set.
     */
    public int getPort() {
        return getValue("lelink_port", 0);
    }

    public String getUid() {
        return getString("uid");
    }

    public String getHexId() {
        return getString("hexid");
    }

    public String getChannel() {
        return getString("channel");
    }

    public String getPlatform() {
        return getString("platform");
    }

    /**
     * Empty rather than null when no version is set, so version checks simply fail to match.
     */
    public String getVersion() {
        String version = getString("version");
        return version == null ? "" : version;
    }
}
