// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {

    public DWLiveException(String message) {
        super(message);
    }
}
