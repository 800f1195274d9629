package com.ralnonia.ryx.utils.error;

/**
 * Text for a video player error code. The caller appends the code itself, e.g.
 * "视频播放失败，请稍后重试(error code 1234)".
 */
public class ErrorMessageHelper {
    /**
     * The network codes the player page also handles itself (see CustomPolyvView).
     */
    private static final int CODE_NETWORK_FAILED = 20003;
    private static final int CODE_NO_NETWORK = 30017;

    private ErrorMessageHelper() {
        throw new AssertionError();
    }

    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case CODE_NETWORK_FAILED:
                return "网络连接失败，请检查网络";
            case CODE_NO_NETWORK:
                return "当前网络不可用，请检查网络";
            default:
                return "视频播放失败，请稍后重试";
        }
    }
}
