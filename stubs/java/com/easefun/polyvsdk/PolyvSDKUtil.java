// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
// No video JSON is fetched: a lesson's info is made up from its vid (see Video).
package com.easefun.polyvsdk;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PolyvSDKUtil {

    public static String getExceptionFullMessage(Throwable e, int maxLength) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        String message = writer.toString();
        if (maxLength >= 0 && message.length() > maxLength) {
            message = message.substring(0, maxLength);
        }
        return message;
    }

    /**
     * Null for an empty vid.
     */
    public static Video loadVideoJSON2Video(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return null;
        }
        return new Video(vid);
    }
}
