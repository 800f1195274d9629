// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {

    private final String message;

    PolyvDownloaderErrorReason(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "PolyvDownloaderErrorReason{" + message + "}";
    }
}
