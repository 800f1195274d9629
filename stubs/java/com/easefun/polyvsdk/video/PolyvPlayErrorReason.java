// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {

    /**
     * Marks an int that is a play error code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
