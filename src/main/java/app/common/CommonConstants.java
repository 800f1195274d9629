/*
 * Shared constants for request result codes, a screencode flag, version strings, a marker char,
 * media type names and a connection cap. Interface fields are implicitly public static final, so
 * implementing classes such as AbstractMirror use them without qualification.
 */
package app.common;

/**
 * 通用常量：统一的结果码、版本标识与协议约定。
 */
public interface CommonConstants {
    // 请求结果码
    String SUCCESS = "successful";
    String ENCRYPT_FAILED = "encrypt_failed";
    String FAILED = "failed";
    String CONNECTION_DISCONNECT = "connection_disconnect";

    // Screencode 处理标识
    String NEED_SCREENCODE = "need_screencode";

    // 版本标识
    String VERSION_5_0 = "5.0";
    String VERSION_PREFIX_3 = "3.";
    String VERSION_5_5 = "5.5";
    String VERSION_5_3_2_9 = "5.3.2.9";
    String VERSION_5_0_1_6 = "5.0.1.6";
    String VERSION_5_2_1_1 = "5.2.1.1";
    char VERSION_MARKER = '6';

    // 多媒体类型常量
    String MEDIA_VIDEO = "video";
    String MEDIA_TEXT = "text";
    String MEDIA_GAME = "game";

    int MAX_CONNECTIONS = 100;
}
