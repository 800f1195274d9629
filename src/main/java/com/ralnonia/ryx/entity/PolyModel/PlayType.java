/*
 * Maps the integer codes 1 and 2 to the vid and url play types, and maps a code back to its
 * constant.
 */
package com.ralnonia.ryx.entity.PolyModel;

public enum PlayType {
    vid(1),
    url(2);
    private final int code;
    PlayType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PlayType getPlayType(int code) {
        switch (code) {
            case 1:
                return vid;
            case 2:
                return url;

        }
        // Codes other than 1 or 2 give null.
        return null;
    }
}
