/*
 * Maps the integer codes 3 and 4 to the landscape and portrait play modes, and maps a code back to
 * its constant.
 */
package com.ralnonia.ryx.entity.PolyModel;

public enum PlayMode {
    landScape(3),    //横屏
    portrait(4);    //竖屏

    private final int code;
    PlayMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PlayMode getPlayMode(int code) {
        switch (code) {
            case 3:
                return landScape;
            case 4:
                return portrait;

        }
        // Any code other than 3 or 4 gives null, so callers must check the result before using it.
        return null;
    }
}
